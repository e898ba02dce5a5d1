package app.palette;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.y_2;
import androidx.lifecycle.j0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import com.velreza.pixelart.R;

import common.Lazy;
import common.Unit;
import databinding.PaletteBinding;
import decoration.SpaceItemDecoration;
import app.draw.model.DrawViewModel;
import drawable.ColorDecorateDrawable;
import functions.NoArgFunction;
import functions.OneArgFunction;
import helper.AndroidUtils;
import observers.IndexedObserver;
import picker.ColorPickerListener;
import runtime.Lambda;
import runtime.Reflection;
import support.CoroutineLauncher;
import support.ItemClickListener;
import ui.BaseComponent;
import util.DimenUtils;

import java.util.Objects;

/**
 * Wires the palette grid, the current-color preview and the picker dialog to the activity-scoped
 * view models.
 */
public final class ColorPaletteController extends BaseComponent {

    public final Lazy viewModel;
    public final j0_2 activityViewModel;
    public final j0_2 pickerViewModel;
    public final ItemClickListener itemListener;

    public ColorPaletteController(PaletteBinding binding, androidx.fragment.app.q_2 activity) {
        super(activity);

        // The adapter is built only on first access. That read of itemListener must come after
        // itemListener is assigned below.
        final class ColorSelectAdapterFactory extends Lambda implements NoArgFunction {
            public final Object invoke() {
                return new ColorSelectAdapter(ColorPaletteController.this.itemListener);
            }

            public ColorSelectAdapterFactory() {
                super(0);
            }
        }

        ColorSelectAdapterFactory factory = new ColorSelectAdapterFactory();
        this.viewModel = new Lazy(factory);
        ActivityViewModelFactoryGetter factoryGetter = new ActivityViewModelFactoryGetter(activity);
        // Activity-scoped, so one ColorSelectViewModel is shared with anything else using this
        // activity's store.
        this.activityViewModel = new j0_2(Reflection.kotlinClass(ColorSelectViewModel.class),
                new ActivityViewModelStoreGetter(activity),
                factoryGetter,
                new ActivityExtrasGetter(activity));
        PickerViewModelFactoryGetter pickerFactoryGetter = new PickerViewModelFactoryGetter(activity);
        // Also activity-scoped, so color changes made here reach every other user of this
        // DrawViewModel.
        this.pickerViewModel = new j0_2(Reflection.kotlinClass(DrawViewModel.class),
                new PickerViewModelStoreGetter(activity),
                pickerFactoryGetter,
                new PickerExtrasGetter(activity));
        this.itemListener = new ItemClickListener() {
            @Override
            public final void onItemClick(Object o, int position) {
                ColorSelectData colorData = (ColorSelectData) o;
                // Null data marks an empty slot.
                if (colorData == null) {
                    ColorPaletteController controller = ColorPaletteController.this;
                    Objects.requireNonNull(controller);
                    // Only a color actually picked fills this position. Dismissing the picker
                    // leaves the slot empty.
                    controller.showColorPicker(new SetColorLambda(controller, position));
                } else {
                    ColorPaletteController controller = ColorPaletteController.this;
                    int selectedColor = colorData.color;
                    // Pushes the color to the picker model first so the preview follows, then
                    // marks the cell selected. Selection is not persisted.
                    controller.getPickerViewModel().setColor(selectedColor);
                    controller.getViewModel().selectItem(position, selectedColor);
                }
            }

            @Override
            public final void onItemLongClick(Object o, int position) {
                ColorSelectData item = (ColorSelectData) o;
                ColorPaletteController controller = ColorPaletteController.this;
                // Builds the confirm dialog. Deletion happens only on the positive button.
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(controller.activity);

                AlertController.b_2 confirmTip = builder.a;
                confirmTip.f = confirmTip.a.getText(R.string.pixel_delete_confirm_tip);

                DeleteColorListener deleteListener = new DeleteColorListener(controller, position);
                AlertController.b_2 confirmButton = builder.a;
                confirmButton.g = confirmButton.a.getText(R.string.pixel_confirm);
                confirmButton.h = deleteListener;

                EmptyDialogClickListener emptyListener = EmptyDialogClickListener.EMPTY;
                AlertController.b_2 cancelButton = builder.a;
                cancelButton.i = cancelButton.a.getText(R.string.pixel_cancel);
                cancelButton.j = emptyListener;

                builder.d();
            }
        };

        RecyclerView recyclerView = binding.recyclerView;

        RecyclerView.j_2 animator = recyclerView.getItemAnimator();
        b0_2 simpleAnimator = null;
        // Only an animator of the expected type is adjusted. A null or different animator is left
        // unchanged.
        if (animator instanceof androidx.recyclerview.widget.l_2) {
            simpleAnimator = (androidx.recyclerview.widget.l_2) animator;
        }
        if (simpleAnimator != null) {
            simpleAnimator.g = false;
        }

        // Two rows that scroll horizontally (span count 2, orientation 0).
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, 0));
        // Leaves a 3 dp gap between cells.
        recyclerView.g(new SpaceItemDecoration(DimenUtils.dpToIntPx(3)));
        recyclerView.setAdapter(this.getViewModel());

        // Tied to this component's lifecycle owner, so updates to the stored colors stop with it.
        this.getActivityViewModel().colors.e(this.lifecycleOwner, new IndexedObserver(this, 2));

        // Two 45 dp preview drawables: a background, and a foreground with a 1 dp stroke that the
        // observer recolors.
        ColorDecorateDrawable backgroundBorder = new ColorDecorateDrawable(-1, 0, 0.0F, DimenUtils.dpToPx(6), DimenUtils.dpToPx(45), DimenUtils.dpToPx(45));
        ColorDecorateDrawable foregroundDecorate = new ColorDecorateDrawable(0, -1, DimenUtils.dpToPx(1), DimenUtils.dpToPx(6), DimenUtils.dpToPx(45), DimenUtils.dpToPx(45));
        // Keeps foregroundDecorate in step with the picker color.
        this.getPickerViewModel().colorLiveData.e(this.lifecycleOwner, new ColorSelectObserver(foregroundDecorate, binding));
        View colorView = binding.colorView;
        colorView.setBackground(backgroundBorder);
        colorView.setForeground(foregroundDecorate);
        colorView.setOnClickListener(new OpenColorPickerListener(this));

        ColorSelectViewModel model = this.getActivityViewModel();
        // Saved colors load in the view model's scope, so the work is cancelled when that view
        // model is cleared.
        CoroutineLauncher.runCoroutine(AndroidUtils.viewModelScope(model), null, new LoadColorsContinuation(model, null), 3);
    }

    /**
     * Shows the picker dialog. Each picked color is stored in the picker model first and then
     * handed to onColorSelect.
     */
    public final void showColorPicker(OneArgFunction<? super Integer, Unit> onColorSelect) {
        int[] presets = com.jaredrummler.android.colorpicker.d_2.K0;
        com.jaredrummler.android.colorpicker.d_2.j_2 builder = new com.jaredrummler.android.colorpicker.d_2.j_2();
        builder.e = true;
        com.jaredrummler.android.colorpicker.d_2 pickerFragment = builder.a();

        pickerFragment.q0 = new ColorPickerListener() {
            @Override
            public final void onColorSelected(int color) {
                // This order makes the preview update before the callback runs.
                ColorPaletteController.this.getPickerViewModel().setColor(color);
                onColorSelect.invoke(color);
            }

            @Override
            public final void onDialogDismissed() {
            }
        };

        y_2 fragmentManager = this.activity.p();
        pickerFragment.n0 = false;
        pickerFragment.o0 = true;

        androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
        // The fixed tag "color-picker-dialog" identifies the dialog fragment in the fragment
        // manager.
        transaction.f(0, pickerFragment, "color-picker-dialog", 1);
        transaction.e(false);
    }

    /**
     * The first call creates the adapter, and later calls return the same instance.
     */
    public final ColorSelectAdapter getViewModel() {
        return (ColorSelectAdapter) this.viewModel.getValue();
    }

    /**
     * Resolved through the activity's store, so every call sees the same instance while that store
     * lives.
     */
    public final ColorSelectViewModel getActivityViewModel() {
        return (ColorSelectViewModel) this.activityViewModel.a();
    }

    public final DrawViewModel getPickerViewModel() {
        return (DrawViewModel) this.pickerViewModel.a();
    }
}
