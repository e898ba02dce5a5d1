/*
 * Forwards a tap on a palette cell to the adapter's item listener with the cell's data, which is
 * null for an empty slot, and its position.
 */
package app.palette;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemClickListener implements View.OnClickListener {

    public final ColorSelectAdapter adapter;
    public final ColorSelectData colorData;
    /**
     * The row position as it was when this listener was built.
     */
    public final int position;

    public ColorItemClickListener(ColorSelectAdapter colorSelectAdapter, ColorSelectData colorSelectData, int position) {
        this.adapter = colorSelectAdapter;
        this.colorData = colorSelectData;
        this.position = position;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.itemClickListener.onItemClick(colorData, position);
    }
}
