/*
 * Shared base for screens built on a view binding: onCreate calls the superclass first, stores the
 * binding from createBinding, makes its root the content view, then calls five hooks that do
 * nothing unless a subclass overrides them.
 */
package base;

import android.os.Bundle;

/**
 * The one base of the app's screens: creates the binding, shows its root, then runs the hooks in
 * the order setupViews, initView, setListeners, initListener, initData.
 */
public abstract class BaseActivity<VB extends androidx.viewbinding.ViewBinding> extends app.ui.EditorActivity {
    private VB binding;

    public abstract VB createBinding();

    public VB getBinding() {
        return binding;
    }

    public void setupViews() {
    }

    public void initView() {
    }

    public void setListeners() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding returns null until this line runs, so nothing may read the binding before
        // onCreate.
        binding = createBinding();
        setContentView(binding.getRoot());
        setupViews();
        initView();
        setListeners();
        initListener();
        initData();
    }
}
