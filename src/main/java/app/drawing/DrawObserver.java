/*
 * Observes LiveData values, with role choosing the handler. For a DrawActivity, a shape event
 * locks most of the menu, and any other event unlocks every item and restores the icons from the
 * current draw state. For a ShapeSelectView, a shape event first resets every shape button to
 * black and then passes the button matching the event to ColorUtils.highlight. The owner must be
 * of the type the role expects, because it is cast without a check.
 */
package app.drawing;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
 * role picks the job: 0 handles DrawEvent updates for a DrawActivity, and any other
 * value highlights the selected button in a ShapeSelectView.
 */
public final class DrawObserver implements Observer {
    public final int role;
    public final Object owner;

    public DrawObserver(Object owner, int role) {
        this.role = role;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int index;
        Drawable undoIcon;
        Drawable redoIcon;
        int size;
        switch (this.role) {
            case 0:
                // Both casts throw ClassCastException if role 0 is paired with an owner that is
                // not a DrawActivity or a value that is not a DrawEvent.
                DrawActivity drawActivity = (DrawActivity) this.owner;
                DrawEvent drawEvent = (DrawEvent) value;
                Intrinsics.checkNotNullParameter(drawActivity, "this$0");
                // Any ShapeEvent subtype takes this branch; every other DrawEvent falls through to
                // the unlock path below.
                if (drawEvent instanceof DrawEvent.ShapeEvent) {
                    MenuItem undoItem = drawActivity.undoItem;
                    if (undoItem != null) {
                        undoIcon = undoItem.getIcon();
                    } else {
                        undoIcon = null;
                    }
                    if (undoIcon != null) {
                        // Alpha 76 in Drawable's 0 to 255 range dims the icon to about 30 percent
                        // opacity; the items are also disabled below so the dimmed look matches
                        // their state.
                        undoIcon.setAlpha(76);
                    }
                    MenuItem redoItem = drawActivity.redoItem;
                    if (redoItem != null) {
                        redoIcon = redoItem.getIcon();
                    } else {
                        redoIcon = null;
                    }
                    if (redoIcon != null) {
                        redoIcon.setAlpha(76);
                    }
                    MenuItem undoToDisable = drawActivity.undoItem;
                    if (undoToDisable != null) {
                        undoToDisable.setEnabled(false);
                    }
                    MenuItem redoToDisable = drawActivity.redoItem;
                    if (redoToDisable != null) {
                        redoToDisable.setEnabled(false);
                    }
                    Menu menu = drawActivity.menu;
                    if (menu != null) {
                        size = menu.size();
                        index = 0;
                        while (index < size) {
                            MenuItem item = menu.getItem(index);
                            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
                            // Grid and background color items keep their current enabled state;
                            // all other items, undo and redo included, are disabled.
                            if (!Intrinsics.areEqual(item, drawActivity.gridsItem) && !Intrinsics.areEqual(item, drawActivity.bgColorItem)) {
                                item.setEnabled(false);
                            }
                            index++;
                        }
                        return;
                    }
                    return;
                }
                // Re-enables every item, grids and background color included; this does not reset
                // the icon alpha set in the branch above.
                Menu menu = drawActivity.menu;
                if (menu != null) {
                    size = menu.size();
                    for (index = 0; index < size; index++) {
                        MenuItem item = menu.getItem(index);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
                        item.setEnabled(true);
                    }
                }
                // Icon restoration is left to updateMenuIcons, which is skipped while the view
                // model holds no draw state, so dimmed icons stay dimmed until a state exists.
                DrawState drawState = drawActivity.getViewModel().drawStateLiveData.getValue();
                if (drawState != null) {
                    drawActivity.updateMenuIcons(drawState);
                    return;
                }
                return;
            default:
                // The owner cast throws ClassCastException when this role is paired with anything
                // other than a ShapeSelectView.
                ShapeSelectView shapeSelectView = (ShapeSelectView) this.owner;
                // Unlike role 0, a null value fails here: checkNotNullExpressionValue throws a
                // NullPointerException before any tint is touched.
                DrawEvent.ShapeEvent shapeEvent = (DrawEvent.ShapeEvent) value;
                Intrinsics.checkNotNullParameter(shapeSelectView, "this$0");
                Intrinsics.checkNotNullExpressionValue(shapeEvent, "it");
                LinearLayout llShape = shapeSelectView.binding.llShape;
                Intrinsics.checkNotNullExpressionValue(llShape, "binding.llShape");
                // Reset the tint of every shape button before highlighting the selected one
                Iterator<View> iterator = ViewGroupKt.getChildren(llShape).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    View next = iterator.next();
                    ImageView childView;
                    // Only ImageView children are retinted; any other child view in llShape is
                    // skipped.
                    if (next instanceof ImageView) {
                        childView = (ImageView) next;
                    } else {
                        childView = null;
                    }
                    if (childView != null) {
                        // If the event matches no known shape below,
                        // every button is left black and nothing is highlighted.
                        childView.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                    }
                }

                ImageView selectedButton;
                // Matching uses equality against each event's shared instance, tested in the order
                // line, rectangle, circle.
                if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.StraightLineSelectedEvent.instance)) {
                    selectedButton = shapeSelectView.binding.btnStraightLine;
                    Intrinsics.checkNotNullExpressionValue(selectedButton, "binding.btnStraightLine");

                } else if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.RectangleSelectedEvent.instance)) {
                    selectedButton = shapeSelectView.binding.btnRectangle;
                    Intrinsics.checkNotNullExpressionValue(selectedButton, "binding.btnRectangle");

                } else if (Intrinsics.areEqual(shapeEvent, DrawEvent.ShapeEvent.CircleSelectedEvent.instance)) {
                    selectedButton = shapeSelectView.binding.btnCircle;
                    Intrinsics.checkNotNullExpressionValue(selectedButton, "binding.btnCircle");
                } else {
                    return;
                }
                ColorUtils.highlight(selectedButton);
        }
    }
}
