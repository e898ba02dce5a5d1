package picker;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/** The colour picker's listener with the dialog id left out, as the palette implements it. */
public interface ColorPickerListener extends ColorPickerDialogListener {
    void onColorSelected(int color);

    void onDialogDismissed();

    @Override
    default void onColorSelected(int dialogId, int color) {
        onColorSelected(color);
    }

    @Override
    default void onDialogDismissed(int dialogId) {
        onDialogDismissed();
    }
}
