/*
 * Inflates the palette cell layout into a ColorSelectView and wraps it with its add icon in a
 * binding; it runs lazily the first time the view needs the binding.
 */
package app.palette;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.velreza.pixelart.R;

import java.util.Objects;

import databinding.ColorSelectItemBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;

public final class ColorSelectBindingFactory extends Lambda implements Function0 {

    public final Context context;
    public final ColorSelectView parent;

    @Override
    public final Object invoke() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ColorSelectView rootView = this.parent;

        Objects.requireNonNull(rootView, "parent");
        // Passing the view as root attaches the inflated layout as its children, so the binding's
        // root is the view itself.
        inflater.inflate(R.layout.color_select_item, rootView);

        int viewId = R.id.iv_add;
        // Searches only this view's descendants for the add icon.
        ImageView ivAdd = ViewBindings.findChildViewById(rootView, viewId);

        if (ivAdd == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            // A layout without the add icon fails here with the resource name in the message,
            // rather than handing back a binding with a null icon.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ColorSelectItemBinding(rootView, ivAdd);
    }

    public ColorSelectBindingFactory(Context context, ColorSelectView colorSelectView) {
        super(0);
        this.context = context;
        this.parent = colorSelectView;
    }
}
