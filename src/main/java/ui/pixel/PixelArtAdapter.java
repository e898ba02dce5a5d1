/*
 * RecyclerView adapter over an in-memory list of pixel arts, with a single row layout. Creating a
 * holder inflates that layout and wraps it in a binding. Binding a row loads a thumbnail sized to
 * the row's image view; when the view has no size yet, the load waits for a
 * PixelLayoutChangeListener. Binding also attaches click and long-click listeners that pass the
 * art and its position to the shared RemoteCallHelper. updateItem changes the list by replacing an
 * art with the same id or inserting a new one.
 */
package ui.pixel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.main.MainActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.pixelart.data.PixelArtWrap;
import app.support.RemoteCallHelper;

import databinding.ItemPixelBinding;

import androidx.viewbinding.ViewBindings;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PixelArtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. getItemCount and getCount both read its size, so every change must be followed
     * by a notify call to keep the view in step.
     */
    public final ArrayList<PixelArtWrap> pixelArts;

    public final RemoteCallHelper itemClickListener;

    public PixelArtAdapter(RemoteCallHelper clickListener) {
        itemClickListener = clickListener;
        pixelArts = new ArrayList<>();
    }

    /**
     * The layout resource id doubles as the only view type, which lets onCreateViewHolder check
     * it.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.layout_item_pixel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any other view type is rejected because only one row layout exists.
        if (viewType != getItemViewType(0)) {
            throw new IllegalStateException("Unknown viewHolder");
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_pixel, parent, false);
        int viewId = R.id.iv_pixel;
        // The image view is required; when the inflated layout lacks it, the error names the
        // missing resource instead of failing later.
        ShapeableImageView ivPixelView = ViewBindings.findChildViewById(view, viewId);
        if (ivPixelView == null) {
            final String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        ConstraintLayout root = (ConstraintLayout) view;

        ItemPixelBinding binding = new ItemPixelBinding(root, ivPixelView);
        return new PixelViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return pixelArts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left untouched.
        if (!(viewHolder instanceof PixelViewHolder)) {
            return;
        }

        PixelViewHolder holder = (PixelViewHolder)viewHolder;

        PixelArtWrap pixelArt = pixelArts.get(position);
        Intrinsics.checkNotNullExpressionValue(pixelArt, "pixelList[position]");

        RemoteCallHelper itemClickAdapter = itemClickListener;

        Intrinsics.checkNotNullParameter(itemClickAdapter, "itemClickAdapter");

        ShapeableImageView thumbView = holder.binding.ivPixel;
        int maxWidth = thumbView.getWidth();
        int maxHeight = thumbView.getHeight();

        // A view that already has a size, for example 300 by 300, is loaded at once with those
        // bounds.
        if (maxWidth > 0 && maxHeight > 0) {
            holder.loadThumbnail(pixelArt, maxWidth, maxHeight);
        } else {
            View ivPixelView = holder.binding.ivPixel;

            Intrinsics.checkNotNullExpressionValue(ivPixelView, "binding.ivPixel");

            // Wait for `ivPixelView` to be laid out
            if (!ViewCompat.isLaidOut(ivPixelView) || ivPixelView.isLayoutRequested()) {
                // The listener removes itself after the first layout change, so the thumbnail is
                // loaded once, with the measured size.
                ivPixelView.addOnLayoutChangeListener(new PixelLayoutChangeListener(holder, pixelArt, thumbView));
            } else {
                // The view is laid out with no layout pending, so its current size is used as it
                // is.
                holder.loadThumbnail(pixelArt, thumbView.getWidth(), thumbView.getHeight());
            }
        }

        // 设置点击事件
        holder.binding.root.setOnClickListener(new PixelItemClickListener(itemClickAdapter, pixelArt, position));
        // Long clicks go to the same helper. The position passed is the one captured at bind time.
        holder.binding.root.setOnLongClickListener(new PixelItemLongClickListener(itemClickAdapter, pixelArt, position));
    }


    /** The number of arts listed. */
    public final int getCount() {
        return pixelArts.size();
    }

    /**
     * Replaces the art with the same pixelArtId and redraws it; an art not listed yet is inserted at
     * MainActivity.DEFAULT_INDEX.
     */
    public final void updateItem(PixelArtWrap pixelArt) {
        // Linear search by id. areEqual is null-safe, so two null ids count as a match.
        for (int i = 0; i < pixelArts.size(); i++) {
            if (Intrinsics.areEqual(pixelArts.get(i).pixelArtId, pixelArt.pixelArtId)) {
                pixelArts.set(i, pixelArt);
                notifyItemChanged(i);
                return;
            }
        }
        // With no match, the art is inserted and notified at that index, so the rows after it
        // shift down.
        pixelArts.add(MainActivity.DEFAULT_INDEX, pixelArt);
        notifyItemInserted(MainActivity.DEFAULT_INDEX);
    }
}
