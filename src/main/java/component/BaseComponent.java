package component;

import androidx.fragment.app.FragmentActivity;

/** app.base.BaseComponent typed by its binding and its activity. */
public abstract class BaseComponent<B, A extends FragmentActivity> extends app.base.BaseComponent {
    public BaseComponent(A activity) {
        super(activity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public A getActivity() {
        return (A) activity;
    }
}
