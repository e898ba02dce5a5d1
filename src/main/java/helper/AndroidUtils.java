package helper;

import android.view.View;

import androidx.lifecycle.ViewModel;

import k3.co0;
import kotlinx.coroutines.CoroutineScope;

/** The view-binding lookup and the view-model scope (k3.co0) under the names the palette calls. */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    public static View findChildViewById(View root, int id) {
        return co0.b(root, id);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return co0.c(viewModel);
    }
}
