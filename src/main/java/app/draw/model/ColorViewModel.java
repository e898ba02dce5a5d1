/*
 * Two LiveData flags shared by the shape overlay and the shape panel. Neither holds a value until
 * one side sets it, so observers only hear of a signal once it has been sent.
 */
package app.draw.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The shape overlay's signals between the overlay and the shape panel: a shape is drawn (show
 * Done), and Done is pressed (commit the shape).
 */
public class ColorViewModel extends ViewModel {
    public final MutableLiveData<Boolean> doneVisible = new MutableLiveData<>();

    public final MutableLiveData<Boolean> drawTempDone = new MutableLiveData<>();
}
