/*
 * Forwards a long press on a palette cell to the adapter's item listener, but only for cells that
 * hold a color.
 */
package app.palette;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemLongClickListener implements View.OnLongClickListener {

    public final ColorSelectData colorData;
    public final ColorSelectAdapter adapter;
    public final int position;

    public ColorItemLongClickListener(ColorSelectData colorSelectData, ColorSelectAdapter colorSelectAdapter, int position) {
        this.colorData = colorSelectData;
        this.adapter = colorSelectAdapter;
        this.position = position;
    }

    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Empty slots have no data and so never reach the delete prompt; returning true consumes
        // the press either way, so no plain click follows it.
        if (colorData != null) {
            adapter.itemClickListener.onItemLongClick(colorData, position);
        }
        return true;
    }
}
