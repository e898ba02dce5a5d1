package app.draw.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The shape overlay's signals between the overlay and the shape panel: a shape is drawn (show
 * Done), and Done is pressed (commit the shape). Each is one LiveData under two names.
 */
public class ColorViewModel extends ViewModel {
    public final MutableLiveData<Boolean> colorDoneVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> doneVisible = colorDoneVisible;

    public final MutableLiveData<Boolean> drawTempDone = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tempLiveData = drawTempDone;
}
