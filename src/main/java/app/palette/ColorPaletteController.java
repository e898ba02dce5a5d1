/*
 * Wires the palette panel: a two-row horizontal grid of color slots, a preview swatch of the
 * current drawing color, and a color picker dialog. Taps and long presses on the grid flow into
 * one item listener, which sets the draw model's color, fills or selects slots, or asks to delete
 * them. Slot changes are saved through the activity-scoped ColorSelectViewModel, whose colors are
 * observed for the grid. The draw model's color live data drives the swatch and hex label, and
 * loading of saved colors is started in a coroutine at the end of construction.
 */
package app.palette;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.velreza.pixelart.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import databinding.PaletteBinding;
import decoration.SpaceItemDecoration;
import app.draw.model.DrawViewModel;
import drawable.ColorDecorateDrawable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import observers.IndexedObserver;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.support.DbHelper;
import app.support.RemoteCallHelper;
import app.base.BaseComponent;
import util.DimenUtils;

import java.util.Objects;

public final class ColorPaletteController extends BaseComponent {

    /**
     * Built on the first getAdapter call, which must come after itemListener is assigned; the
     * factory reads that field when it runs and would pass null any earlier.
     */
    public final Lazy adapter;
    /**
     * Scoped to the activity's store, so other components of the same activity get the same
     * ColorSelectViewModel instance.
     */
    public final ViewModelLazy activityViewModel;
    public final ViewModelLazy drawViewModel;
    public final RemoteCallHelper itemListener;

    public ColorPaletteController(PaletteBinding binding, androidx.fragment.app.FragmentActivity activity) {
        super(activity);

        final class ColorSelectAdapterFactory extends Lambda implements Function0 {
            public final Object invoke() {
                return new ColorSelectAdapter(ColorPaletteController.this.itemListener);
            }

            public ColorSelectAdapterFactory() {
                super(0);
            }
        }

        // Nothing is created here; the adapter is first built by the setAdapter call further down,
        // once itemListener exists.
        this.adapter = LazyKt.lazy(new ColorSelectAdapterFactory());
        ActivityViewModelFactoryGetter factoryGetter = new ActivityViewModelFactoryGetter(activity);
        this.activityViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ColorSelectViewModel.class),
                new ActivityViewModelStoreGetter(activity),
                factoryGetter,
                new ActivityExtrasGetter(activity));
        DrawViewModelFactoryGetter drawFactoryGetter = new DrawViewModelFactoryGetter(activity);
        this.drawViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DrawViewModel.class),
                new DrawViewModelStoreGetter(activity),
                drawFactoryGetter,
                new DrawViewModelExtrasGetter(activity));
        this.itemListener = new RemoteCallHelper() {
            @Override
            public final void onItemClick(Object item, int position) {
                ColorSelectData colorData = (ColorSelectData) item;
                // A null item is an empty slot: the picker opens, and SetColorLambda writes the
                // chosen color into this position and saves the list.
                if (colorData == null) {
                    ColorPaletteController controller = ColorPaletteController.this;
                    Objects.requireNonNull(controller);
                    controller.showColorPicker(new SetColorLambda(controller, position));
                } else {
                    ColorPaletteController controller = ColorPaletteController.this;
                    int selectedColor = colorData.color;
                    // Pushes the color to the draw model first so the preview follows, then
                    // marks the cell selected. Selection is not persisted.
                    controller.getDrawViewModel().setColor(selectedColor);
                    controller.getAdapter().selectItem(position, selectedColor);
                }
            }

            @Override
            public final void onItemLongClick(Object item, int position) {
                ColorPaletteController controller = ColorPaletteController.this;
                // Asks for confirmation; only the positive button removes the slot, while the
                // negative one just lets the dialog close.
                AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);

                builder.setMessage(R.string.pixel_delete_confirm_tip);

                DeleteColorListener deleteListener = new DeleteColorListener(controller, position);
                builder.setPositiveButton(R.string.pixel_confirm, deleteListener);

                EmptyDialogClickListener emptyListener = EmptyDialogClickListener.EMPTY;
                builder.setNegativeButton(R.string.pixel_cancel, emptyListener);

                builder.show();
            }
        };

        RecyclerView recyclerView = binding.recyclerView;

        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        SimpleItemAnimator simpleAnimator = null;
        // Only a DefaultItemAnimator is adjusted; any other animator, or none, is left as it is.
        if (animator instanceof androidx.recyclerview.widget.DefaultItemAnimator) {
            simpleAnimator = (androidx.recyclerview.widget.DefaultItemAnimator) animator;
        }
        if (simpleAnimator != null) {
            // Turning off change animations keeps rows redrawn by refreshItem from cross-fading
            // when a slot is filled, selected or emptied.
            simpleAnimator.setSupportsChangeAnimations(false);
        }

        // Two rows that scroll horizontally (span count 2).
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DimenUtils.dpToIntPx(3)));
        // First getAdapter call, which creates the adapter with the listener assigned above.
        recyclerView.setAdapter(this.getAdapter());

        // Tied to lifecycleOwner, so updates stop reaching the grid once that owner is destroyed.
        this.getActivityViewModel().getColors().observe(this.lifecycleOwner, new IndexedObserver(this, 2));

        // Both swatch drawables share the 6 dp and 45 dp values; only the foreground one is
        // recolored later, the background stays as built.
        ColorDecorateDrawable backgroundBorder = new ColorDecorateDrawable(Color.WHITE, Color.TRANSPARENT, 0.0F, DimenUtils.dpToPx(6), DimenUtils.dpToPx(45), DimenUtils.dpToPx(45));
        ColorDecorateDrawable foregroundDecorate = new ColorDecorateDrawable(Color.TRANSPARENT, Color.WHITE, DimenUtils.dpToPx(1), DimenUtils.dpToPx(6), DimenUtils.dpToPx(45), DimenUtils.dpToPx(45));
        // Keeps foregroundDecorate in step with the drawing color.
        this.getDrawViewModel().colorLiveData.observe(this.lifecycleOwner, new ColorSelectObserver(foregroundDecorate, binding));
        View colorView = binding.colorView;
        colorView.setBackground(backgroundBorder);
        colorView.setForeground(foregroundDecorate);
        // Tapping the swatch opens the picker without tying the result to any slot.
        colorView.setOnClickListener(new OpenColorPickerListener(this));

        ColorSelectViewModel model = this.getActivityViewModel();
        // Runs on the view model's scope, so the load is cancelled when the model is cleared
        // rather than with this controller.
        DbHelper.runCoroutine(ViewModelKt.getViewModelScope(model), null, new LoadColorsContinuation(model, null), 3);
    }

    /**
     * Shows the picker dialog. Each picked color is stored in the draw model first and then
     * handed to onColorSelect.
     */
    public final void showColorPicker(Function1<? super Integer, Unit> onColorSelect) {
        com.jaredrummler.android.colorpicker.ColorPickerDialog.Builder builder = com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder();
        // Lets picked colors carry any alpha, not only opaque ones.
        builder.setShowAlphaSlider(true);
        com.jaredrummler.android.colorpicker.ColorPickerDialog pickerFragment = builder.create();

        pickerFragment.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public final void onColorSelected(int dialogId, int color) {
                ColorPaletteController.this.getDrawViewModel().setColor(color);
                onColorSelect.invoke(color);
            }

            @Override
            public final void onDialogDismissed(int dialogId) {
            }
        });

        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();

        // Shown as a fragment under this tag in the activity's fragment manager.
        pickerFragment.show(fragmentManager, "color-picker-dialog");
    }

    public final ColorSelectAdapter getAdapter() {
        // The first call creates the adapter through the factory defined in the constructor.
        return (ColorSelectAdapter) this.adapter.getValue();
    }

    public final ColorSelectViewModel getActivityViewModel() {
        // The first call fetches or creates the model in the activity's store.
        return (ColorSelectViewModel) this.activityViewModel.getValue();
    }

    public final DrawViewModel getDrawViewModel() {
        // The first call resolves the model through the draw-model store, factory and extras
        // getters.
        return (DrawViewModel) this.drawViewModel.getValue();
    }
}
