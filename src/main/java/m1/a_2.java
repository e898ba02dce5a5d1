package m1;

import android.view.View;

/** A view binding: the root of the inflated layout it holds the views of. */
public interface a_2 {
    View getRoot();
}
