/*
 * Wires the toolbar buttons to the activity-scoped DrawViewModel. Each click posts a tool event,
 * and ToolIconObserver, registered on the same eventLiveData, updates the icons in response.
 */
package app.editor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseComponent;
import app.databinding.ToolbarBinding;
import app.draw.model.DrawViewModel;
import kotlin.jvm.internal.Reflection;

public final class ToolbarComponent extends BaseComponent {

    public final ViewModelLazy viewModel;

    public ToolbarComponent(ToolbarBinding toolbarBinding, FragmentActivity activity) {
	super(activity);
	this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DrawViewModel.class),
		new ToolbarViewModelStore(activity), new ToolbarViewModelFactory(activity),
		new ToolbarCreationExtras(activity));
	// Observed with the component's lifecycleOwner, so icon updates are delivered only while that
	// owner is active.
	Observer observer = new ToolIconObserver(toolbarBinding);
	((DrawViewModel) viewModel.getValue()).eventLiveData.observe(lifecycleOwner, observer);

	toolbarBinding.btnPen.setOnClickListener(new ToolClickListener(this, 0));
	// Kind 0 selects the toolbar branch of each listener, which casts this component to
	// ToolbarComponent.
	toolbarBinding.btnEraser.setOnClickListener(new ActionClickListener(this, 0));
	toolbarBinding.btnBucket.setOnClickListener(new BucketClickListener(this));
	toolbarBinding.btnStraw.setOnClickListener(new StrawClickListener(this));
	toolbarBinding.btnDrawShape.setOnClickListener(new ShapeClickListener(this));
    }

    /**
     * Resolves the DrawViewModel on the first call; later calls return the same instance.
     */
    public final DrawViewModel getViewModel() {
	return (DrawViewModel) viewModel.getValue();
    }
}
