/*
 * Keeps the toolbar icons in step with the current DrawEvent. On each change it tints every
 * ImageView child of the toolbar root black, then calls ViewUtils.show on the button that matches
 * the event. For shape events it also swaps the shape button's icon to the line, rectangle or
 * circle drawable. An event that matches none of the branches leaves every icon in its reset
 * state.
 */
package app.editor;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.Observer;

import com.velreza.pixelart.R;

import java.util.Iterator;

import app.databinding.ToolbarBinding;
import app.draw.model.DrawEvent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class ToolIconObserver implements Observer {
    public final ToolbarBinding binding;

    public ToolIconObserver(ToolbarBinding toolbarBinding) {
        this.binding = toolbarBinding;
    }

    @Override
    public final void onChanged(Object value) {
        DrawEvent drawEvent = (DrawEvent) value;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        LinearLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Reset every tool icon to black before marking the active one.
        Iterator it = ViewGroupKt.getChildren(root).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else {
                Object next = it.next();
                ImageView imageView = null;
                // Children that are not ImageViews are skipped. getChildren yields only direct
                // children, so ImageViews nested deeper are not reset.
                if (next instanceof ImageView) {
                    imageView = (ImageView) next;
                }
                if (imageView != null) {
                    imageView.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                }
            }
        }
        // At most one branch applies to a given event, so at most one button is marked active. For
        // example, EraserEvent reaches the second branch, and only btnEraser is passed to show.
        if (Intrinsics.areEqual(drawEvent, DrawEvent.PenEvent.instance)) {
            ImageView btnPen = binding.btnPen;
            Intrinsics.checkNotNullExpressionValue(btnPen, "binding.btnPen");
            ViewUtils.show(btnPen);
        } else if (Intrinsics.areEqual(drawEvent, DrawEvent.EraserEvent.instance)) {
            ImageView btnEraser = binding.btnEraser;
            Intrinsics.checkNotNullExpressionValue(btnEraser, "binding.btnEraser");
            ViewUtils.show(btnEraser);
        } else if (Intrinsics.areEqual(drawEvent, DrawEvent.BucketEvent.instance)) {
            ImageView btnBucket = binding.btnBucket;
            Intrinsics.checkNotNullExpressionValue(btnBucket, "binding.btnBucket");
            ViewUtils.show(btnBucket);
        } else if (Intrinsics.areEqual(drawEvent, DrawEvent.StrawEvent.instance)) {
            ImageView btnStraw = binding.btnStraw;
            Intrinsics.checkNotNullExpressionValue(btnStraw, "binding.btnStraw");
            ViewUtils.show(btnStraw);
        } else if (drawEvent instanceof DrawEvent.ShapeEvent) {
            ImageView btnDrawShape = binding.btnDrawShape;
            Intrinsics.checkNotNullExpressionValue(btnDrawShape, "binding.btnDrawShape");
            ViewUtils.show(btnDrawShape);
            Intrinsics.checkNotNullExpressionValue(drawEvent, "it");
            DrawEvent.ShapeEvent shapeEvent = (DrawEvent.ShapeEvent) drawEvent;
            int iconRes;
            if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.StraightLineSelectedEvent.instance)) {
                iconRes = R.drawable.ic_line;
            } else if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.RectangleSelectedEvent.instance)) {
                iconRes = R.drawable.ic_outline_rectangle;
            } else if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.CircleSelectedEvent.instance)) {
                iconRes = R.drawable.ic_outline_circle;
            } else {
                // A ShapeEvent other than the three listed throws here, after btnDrawShape has
                // already been shown but before its icon changes.
                throw new NoWhenBranchMatchedException();
            }
            // Nothing resets this icon when leaving shape mode, so the button keeps showing the
            // last shape chosen; only its tint is reset.
            btnDrawShape.setImageResource(iconRes);
        }
    }
}
