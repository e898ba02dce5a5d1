/*
 * Draws one palette cell: a shared outline drawable first, then this view's selected or unselected
 * drawable on top, with an add icon shown only for empty slots. setData stores the slot data,
 * recolors the per-view drawables and requests a redraw; onDraw then chooses the top drawable from
 * the stored selection flag. The item layout and both per-view drawables are created lazily on
 * first use.
 */
package app.palette;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import databinding.ColorSelectItemBinding;
import drawable.ColorDecorateDrawable;
import util.DimenUtils;

public final class ColorSelectView extends FrameLayout {

    /**
     * Cell width and height in pixels, used by all three drawable factories.
     */
    public static final float cellSize = DimenUtils.dpToPx(30);
    /**
     * Resolves on the first setData call, which is when the item layout gets inflated into this
     * view.
     */
    public final Lazy bindingLazy;
    public final Lazy selectDecorateLazy;
    /**
     * Kept per view because setData recolors it; one shared instance would give every cell the
     * last color set.
     */
    public final Lazy unselectDecorateLazy;
    /**
     * Null for an empty slot.
     */
    public ColorSelectData colorData;

    private final ColorSelectItemBinding getBinding() {
        return (ColorSelectItemBinding) this.bindingLazy.getValue();
    }

    private final ColorDecorateDrawable getSelectDecorate() {
        return (ColorDecorateDrawable) this.selectDecorateLazy.getValue();
    }

    private final ColorDecorateDrawable getUnselectDecorate() {
        return (ColorDecorateDrawable) this.unselectDecorateLazy.getValue();
    }

    public ColorSelectView(Context context) {
        super(context, null, 0);

        // Initialize lazy properties
        this.bindingLazy = LazyKt.lazy(new ColorSelectBindingFactory(context, this));
        this.unselectDecorateLazy = LazyKt.lazy(UnselectDecorateFactory.INSTANCE);
        this.selectDecorateLazy = LazyKt.lazy(SelectDecorateFactory.INSTANCE);

        // ViewGroups skip onDraw by default; without this none of the decorations would be
        // painted.
        this.setWillNotDraw(false);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            // Draw the shared base decoration
            ((ColorDecorateDrawable) outlineDecorateLazy.getValue()).draw(canvas);

            // Determine which decoration to draw based on selection state
            ColorSelectData data = this.colorData;
            // Empty slots and unselected slots both use the unselected drawable.
            ColorDecorateDrawable decorate = (data != null && data.isSelected)
                    ? this.getSelectDecorate()
                    : this.getUnselectDecorate();

            // Draw the selected or unselected decoration
            decorate.draw(canvas);
        }
    }

    public final void setData(ColorSelectData data) {
        this.colorData = data;

        if (data == null) {
            // Empty slot: show the add icon
            this.getUnselectDecorate().color = Color.WHITE;
            ImageView ivAdd = getBinding().ivAdd;

            ivAdd.setVisibility(View.VISIBLE);
        } else {
            // Slot holds a color: hide the add icon
            this.getSelectDecorate().color = data.color;
            this.getUnselectDecorate().color = data.color;
            ImageView ivAdd = getBinding().ivAdd;

            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            ivAdd.setVisibility(View.INVISIBLE);
        }

        // Invalidate the view to trigger a redraw
        this.invalidate();
    }

    /**
     * One instance for all cells, since no shown code recolors it.
     */
    public static final Lazy outlineDecorateLazy = LazyKt.lazy(OutlineDecorateFactory.INSTANCE);
}
