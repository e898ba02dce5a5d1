package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.CustomCanvasBinding;

public final class HeightLimitWatcher implements TextWatcher {

    public final CustomCanvasBinding dialogBinding;

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            // Values above 512, and numbers too long to parse, are replaced with 512; an empty
            // field stays empty, so a new value can be typed.
            if (Integer.parseInt(s.toString()) > 512) {
                dialogBinding.etHeight.setText(String.valueOf(512));
            }
        } catch (Exception e) {
            if (s.length() > 0) {
                dialogBinding.etHeight.setText(String.valueOf(512));
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public HeightLimitWatcher(CustomCanvasBinding dialogBinding) {
        this.dialogBinding = dialogBinding;
    }
}
