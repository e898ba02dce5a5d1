/*
 * Runs when the custom-size dialog is confirmed. It reads the width and height fields and, if both
 * are positive, launches canvas creation in the view model scope the same way a preset size does.
 * The upper limit of 512 comes from the watchers on the fields, not from this class.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.velreza.pixelart.pages.main.MainActivity;

import databinding.CustomCanvasBinding;
import androidx.lifecycle.ViewModelKt;
import app.draw.model.NewPixelArtContinuation;
import app.draw.model.PixelCacheViewModel;

public final class CustomSizeConfirmListener implements DialogInterface.OnClickListener {

    public final CustomCanvasBinding dialogBinding;

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Text that is empty or not a whole number becomes 0; for example, an empty width field
        // gives 0.
        Integer width = kotlin.text.StringsKt.toIntOrNull(String.valueOf(dialogBinding.etWidth.getText()));
        if (width == null) {
            width = 0;
        }
        Integer height = kotlin.text.StringsKt.toIntOrNull(String.valueOf(dialogBinding.etHeight.getText()));
        if (height == null) {
            height = 0;
        }
        // A zero or negative side launches nothing, so the dialog closes without creating a
        // canvas.
        if (width > 0 && height > 0) {
            PixelCacheViewModel viewModel = activity.getViewModel();
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NewPixelArtContinuation(width, height, viewModel, null));
        }
    }

    public CustomSizeConfirmListener(CustomCanvasBinding dialogBinding, MainActivity activity) {
        this.dialogBinding = dialogBinding;
        this.activity = activity;
    }
}
