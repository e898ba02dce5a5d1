/*
 * Binds the palette layout: bind casts the root to LinearLayout and looks up the grid, the colour
 * view and the text view by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velreza.pixelart.R;

/** The palette's views (layout_palette): the colour grid, the current-colour preview and its hex text. */
public final class PaletteBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final View colorView;
    public final TextView textView;

    public PaletteBinding(LinearLayout root, RecyclerView recyclerView, View colorView, TextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.colorView = colorView;
        this.textView = textView;
    }

    public static PaletteBinding bind(View root) {
        // findViewById returns null for an absent id, and that null is stored as it is. The
        // generic result takes each parameter's type, so a view of the wrong type throws
        // ClassCastException here.
        return new PaletteBinding((LinearLayout) root, root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.color_view), root.findViewById(R.id.text_view));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
