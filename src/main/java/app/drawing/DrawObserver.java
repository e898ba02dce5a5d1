package app.drawing;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.draw.model.DrawEvent;
import app.draw.shape.ShapeSelectView;
import app.draw.state.DrawState;
import app.support.ColorUtils;
import com.velreza.pixelart.pages.draw.DrawActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

/**
 * switching_field picks the role: 0 handles DrawEvent updates for a DrawActivity, and any other
 * value highlights the selected button in a ShapeSelectView.
 */
public final class DrawObserver implements Observer {
    public final int switching_field;
    public final Object obj;

    public DrawObserver(Object obj, int i) {
        this.switching_field = i;
        this.obj = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i$iv$iv;
        Drawable icon;
        Drawable icon2;
        int size;
        switch (this.switching_field) {
            case 0:
                DrawActivity drawActivity = (DrawActivity) this.obj;
                DrawEvent drawEvent = (DrawEvent) obj;
                DrawActivity.Companion companion = DrawActivity.companion;
                Intrinsics.checkNotNullParameter(drawActivity, "this$0");
                // While a shape is being drawn, undo and redo are dimmed and disabled, and every
                // other menu item except grids and background color is disabled too.
                if (drawEvent instanceof DrawEvent.ShapeEvent) {
                    MenuItem menuItem = drawActivity.undoItem;
                    if (menuItem != null) {
                        icon = menuItem.getIcon();
                    } else {
                        icon = null;
                    }
                    if (icon != null) {
                        // An alpha of 76 out of 255 is about 30% opacity.
                        icon.setAlpha(76);
                    }
                    MenuItem menuItem2 = drawActivity.redoItem;
                    if (menuItem2 != null) {
                        icon2 = menuItem2.getIcon();
                    } else {
                        icon2 = null;
                    }
                    if (icon2 != null) {
                        icon2.setAlpha(76);
                    }
                    MenuItem menuItem3 = drawActivity.undoItem;
                    if (menuItem3 != null) {
                        menuItem3.setEnabled(false);
                    }
                    MenuItem menuItem4 = drawActivity.redoItem;
                    if (menuItem4 != null) {
                        menuItem4.setEnabled(false);
                    }
                    Menu menu = drawActivity.menu;
                    if (menu != null) {
                        size = menu.size();
                        i$iv$iv = 0;
                        while (i$iv$iv < size) {
                            MenuItem item = menu.getItem(i$iv$iv);
                            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
                            // Grids and background color stay usable during shape drawing.
                            if (!Intrinsics.areEqual(item, drawActivity.gridsItem) && !Intrinsics.areEqual(item, drawActivity.bgColorItem)) {
                                item.setEnabled(false);
                            }
                            i$iv$iv++;
                        }
                        return;
                    }
                    return;
                }
                // Any event that is not a shape event re-enables every menu item.
                Menu menu2 = drawActivity.menu;
                if (menu2 != null) {
                    size = menu2.size();
                    for (i$iv$iv = 0; i$iv$iv < size; i$iv$iv++) {
                        MenuItem item2 = menu2.getItem(i$iv$iv);
                        Intrinsics.checkNotNullExpressionValue(item2, "getItem(index)");
                        item2.setEnabled(true);
                    }
                }
                // Icons are refreshed from the current draw state and are left alone until that
                // state has been set.
                DrawState drawState = (DrawState) drawActivity.getViewModel().drawStateLiveData.getValue();
                if (drawState != null) {
                    drawActivity.updateMenuIcons(drawState);
                    return;
                }
                return;
            default:
                ShapeSelectView shapeSelectView = (ShapeSelectView) this.obj;
                DrawEvent.ShapeEvent shapeEvent = (DrawEvent.ShapeEvent) obj;
                Intrinsics.checkNotNullParameter(shapeSelectView, "this$0");
                Intrinsics.checkNotNullExpressionValue(shapeEvent, "it");
                LinearLayout linearLayout = shapeSelectView.binding.llShape;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llShape");
                // Reset the tint of every shape button before highlighting the selected one
                Iterator<View> iterator = ViewGroupKt.getChildren(linearLayout).iterator();
                while (true) {
                    Iterator<View> childIterator = iterator;
                    if (!childIterator.hasNext()) {
                        break;
                    }
                    View next = (View) childIterator.next();
                    ImageView childView;
                    // Children that are not ImageViews are skipped.
                    if (next instanceof ImageView) {
                        childView = (ImageView) next;
                    } else {
                        childView = null;
                    }
                    if (childView != null) {
                        // Opaque black, 0xFF000000. If the event matches no known shape below,
                        // every button is left black and nothing is highlighted.
                        childView.setImageTintList(ColorStateList.valueOf(-16777216));
                    }
                }

                ImageView imageView;
                if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.StraightLineSelectedEvent.instance)) {
                    imageView = shapeSelectView.binding.btnStraightLine;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnStraightLine");

                } else if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.RectangleSelectedEvent.instance)) {
                    imageView = shapeSelectView.binding.btnRectangle;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnRectangle");

                } else if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.CircleSelectedEvent.instance)) {
                    imageView = shapeSelectView.binding.btnCircle;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnCircle");
                } else {
                    return;
                }
                ColorUtils.highlight(imageView);
        }
    }
}
