package app.draw.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

/**
 * The shape overlay's signals between the overlay and the shape panel: a shape is drawn (show
 * Done), and Done is pressed (commit the shape). Each is one LiveData under two names.
 */
public class ColorViewModel extends ViewModel {
    public final t_2<Boolean> colorDoneVisible = new t_2<>();
    public final t_2<Boolean> doneVisible = colorDoneVisible;

    public final t_2<Boolean> drawTempDone = new t_2<>();
    public final t_2<Boolean> tempLiveData = drawTempDone;
}
