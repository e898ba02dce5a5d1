/*
 * Handles a choice in the new-canvas size list. A preset entry such as "64×64" is split into width
 * and height, and a coroutine is launched in the activity's view model scope to create the canvas.
 * The last entry instead opens a second dialog with height and width fields. That dialog limits
 * each field with a text watcher and passes the typed values to CustomSizeConfirmListener when the
 * user confirms.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.velreza.pixelart.R;
import com.velreza.pixelart.pages.main.MainActivity;

import java.util.List;

import databinding.CustomCanvasBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.draw.model.NewPixelArtContinuation;
import app.draw.model.PixelCacheViewModel;

public final class CanvasSizeClickListener implements DialogInterface.OnClickListener {

    public final String[] items;

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 9 is the last entry of the list built by NewCanvasClickListener, the localized
        // custom label; the nine presets sit at indices 0 to 8.
        if (which == 9) {
            dialog.dismiss();
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_custom_canvas, null, false);
            // missingId is set to each view's id just before looking it up, so a failed lookup
            // leaves it naming the missing view for the exception below.
            int missingId = R.id.et_height;
            TextInputEditText heightInput = ViewBindings.findChildViewById(view, R.id.et_height);
            if (heightInput != null) {
                missingId = R.id.et_width;
                TextInputEditText widthInput = ViewBindings.findChildViewById(view, R.id.et_width);
                if (widthInput != null) {
                    LinearLayout layout = (LinearLayout) view;
                    CustomCanvasBinding dialogBinding = new CustomCanvasBinding(layout, heightInput, widthInput);
                    // Each watcher gets the whole binding because it resets its own field through
                    // it when the typed value is too large.
                    widthInput.addTextChangedListener(new WidthLimitWatcher(dialogBinding));
                    heightInput.addTextChangedListener(new HeightLimitWatcher(dialogBinding));
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.pixel_custom));
                    builder.setView(layout);
                    builder.setPositiveButton(activity.getString(R.string.pixel_confirm), new CustomSizeConfirmListener(dialogBinding, activity));
                    builder.setNegativeButton(activity.getString(R.string.pixel_cancel), DismissClickListener.instance);
                    builder.show();
                    return;
                }
            }
            // Reached only when one of the two fields is absent from the inflated layout.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            int width, height;
            // Example: "128×128" splits on the multiplication sign into ["128", "128"], giving
            // width 128 and height 128; a preset not in exactly this form makes parseInt throw.
            List<String> sides = kotlin.text.StringsKt.split(items[which], new String[]{"×"}, false, 0);
            width = Integer.parseInt(sides.get(0));
            height = Integer.parseInt(sides.get(1));
            PixelCacheViewModel viewModel = activity.getViewModel();
            // Creation runs asynchronously in the view model scope, so it is cancelled along with
            // the view model and the click handler returns at once.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NewPixelArtContinuation(width, height, viewModel, null));
        }
    }

    public CanvasSizeClickListener(String[] items, MainActivity activity) {
        this.items = items;
        this.activity = activity;
    }
}
