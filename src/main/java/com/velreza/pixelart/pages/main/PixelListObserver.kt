/*
 * Copies each published list into the main screen's adapter and replaces the loading state with
 * the content.
 */
package com.velreza.pixelart.pages.main

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import app.pixelart.data.PixelArtWrap

/** Shows the stored arts once the list has been read: the loading view goes, the list and the fab show. */
class PixelListObserver(val activity: MainActivity) : Observer<List<PixelArtWrap>> {

    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(value: List<PixelArtWrap>) {
        activity.binding.loadingStatus.root.visibility = View.GONE
        activity.binding.fab.visibility = View.VISIBLE
        val adapter = activity.adapter
        // The adapter's list is replaced in place, clear then addAll. A full notifyDataSetChanged
        // follows because no per-item diff is computed, and the lint warning about it is
        // suppressed.
        adapter.pixelArts.clear()
        adapter.pixelArts.addAll(value)
        adapter.notifyDataSetChanged()
        // This runs after the adapter holds the new items, so an empty list shows the empty view.
        activity.updateEmptyView()
    }
}
