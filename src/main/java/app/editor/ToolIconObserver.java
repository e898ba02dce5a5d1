package app.editor;

import android.content.res.ColorStateList;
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

/**
 * Tints the toolbar so only the active tool's button is marked, and swaps the shape button's icon
 * to the chosen shape.
 */
public final class ToolIconObserver implements Observer {
    public final ToolbarBinding binding;

    public ToolIconObserver(ToolbarBinding toolbarBinding) {
        this.binding = toolbarBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        ToolbarBinding toolbarBinding = this.binding;
        DrawEvent drawEvent = (DrawEvent) obj;
        Intrinsics.checkNotNullParameter(toolbarBinding, "$binding");
        LinearLayout linearLayout = toolbarBinding.root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        // Reset every tool icon to black before marking the active one.
        Iterator it = ViewGroupKt.getChildren(linearLayout).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else {
                Object next = it.next();
                ImageView imageView = null;
                // Only ImageView children are tinted; other child views are skipped.
                if (next instanceof ImageView) {
                    imageView = (ImageView) next;
                }
                if (imageView != null) {
                    imageView.setImageTintList(ColorStateList.valueOf(-16777216));
                }
            }
        }
        // Tool events are singletons, so equality picks the matching button. An event matching no
        // branch leaves every icon black.
        if (Intrinsics.areEqual(drawEvent, DrawEvent.PenEvent.instance)) {
            ImageView imageView2 = toolbarBinding.btnPen;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnPen");
            ViewUtils.show(imageView2);
        } else if (Intrinsics.areEqual(drawEvent, DrawEvent.EraserEvent.instance)) {
            ImageView imageView3 = toolbarBinding.btnEraser;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.btnEraser");
            ViewUtils.show(imageView3);
        } else if (Intrinsics.areEqual(drawEvent, DrawEvent.BucketEvent.instance)) {
            ImageView imageView4 = toolbarBinding.btnBucket;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.btnBucket");
            ViewUtils.show(imageView4);
        } else if (Intrinsics.areEqual(drawEvent, DrawEvent.StrawEvent.instance)) {
            ImageView imageView5 = toolbarBinding.btnStraw;
            Intrinsics.checkNotNullExpressionValue(imageView5, "binding.btnStraw");
            ViewUtils.show(imageView5);
        } else if (drawEvent instanceof DrawEvent.ShapeEvent) {
            ImageView imageView6 = toolbarBinding.btnDrawShape;
            Intrinsics.checkNotNullExpressionValue(imageView6, "binding.btnDrawShape");
            ViewUtils.show(imageView6);
            ImageView imageView7 = toolbarBinding.btnDrawShape;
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
                throw new NoWhenBranchMatchedException();
            }
            // The icon follows the shape, so the button keeps showing the last chosen shape.
            imageView7.setImageResource(iconRes);
        }
    }
}
