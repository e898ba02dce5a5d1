/*
 * Shows the palette as a grid of square color cells in a RecyclerView, with one cell marked
 * selected. The public items list is filled from outside this class. selectItem writes a color
 * into a slot and moves the selection mark. onBindViewHolder gives each cell its entry plus click
 * and long-click listeners built from this adapter, that entry and its position.
 */
package app.palette

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support.RemoteCallHelper

class ColorSelectAdapter(@JvmField val itemClickListener: RemoteCallHelper) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val items = arrayListOf<ColorSelectData?>()
    /**
     * Index in items of the entry marked selected; it starts at 0, which matches the first entry
     * that loadColors marks selected.
     */
    @JvmField var selectedPosition = 0

    class ColorSelectViewHolder(view: ColorSelectView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * Width and height both use cellSize, so each cell is square.
         */
        val itemView = ColorSelectView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ColorSelectView.cellSize.toInt(),
                ColorSelectView.cellSize.toInt()
            )
        }

        return ColorSelectViewHolder(itemView)
    }

    fun selectItem(position: Int, color: Int) {
        try {
            // The slot is overwritten before any flags change, so an out-of-range position throws
            // here and is caught below with nothing changed. When position equals
            // selectedPosition, the new entry is cleared and then set again, so it ends up
            // selected.
            items[position] = ColorSelectData(color, false)
            val item = items.getOrNull(position)
            if (item != null) {
                items.getOrNull(selectedPosition)?.let {
                    it.isSelected = false
                }
                item.isSelected = true
                // Both the old and the new cell are redrawn, and the old one must be notified
                // before selectedPosition is reassigned.
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshItem(position: Int) = notifyItemChanged(position)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView as ColorSelectView
        val item = items.getOrNull(position)
        itemView.setData(item)
        // The listeners capture the entry and position at bind time, so they are rebuilt on every
        // bind.
        itemView.setOnClickListener(ColorItemClickListener(this, item, position))
        itemView.setOnLongClickListener(ColorItemLongClickListener(item, this, position))
    }
}
