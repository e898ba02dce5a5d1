/*
 * Deletes one pixel art after the user confirms. It launches a coroutine in the activity's view
 * model scope that runs the delete continuation with the view model and the art. The button index
 * is ignored, so this listener belongs only on the confirm button.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.velreza.pixelart.pages.main.MainActivity;

import app.pixelart.data.PixelArtWrap;
import androidx.lifecycle.ViewModelKt;
import app.draw.model.DeletePixelArtContinuation;
import app.draw.model.PixelCacheViewModel;

public final class DeletePixelArtListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final PixelArtWrap pixelArt;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PixelCacheViewModel viewModel = activity.getViewModel();
        // The deletion runs asynchronously; onClick returns before it is done.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeletePixelArtContinuation(viewModel, pixelArt, null));
    }

    public DeletePixelArtListener(MainActivity activity, PixelArtWrap pixelArt) {
        this.activity = activity;
        this.pixelArt = pixelArt;
    }
}
