package ui;

import androidx.fragment.app.FragmentActivity;

/** app.base.BaseComponent under the name the palette uses. */
public abstract class BaseComponent extends app.base.BaseComponent {
    public BaseComponent(FragmentActivity activity) {
        super(activity);
    }
}
