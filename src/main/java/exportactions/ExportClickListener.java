package exportactions;

import android.view.View;

import com.velreza.pixelart.pages.export.ExportActivity;

import export.SaveClickListener;

/** The export button's listener as ExportActivity wires it: the save of export.SaveClickListener. */
public final class ExportClickListener implements View.OnClickListener {
    private final SaveClickListener save;

    public ExportClickListener(ExportActivity activity) {
        this.save = new SaveClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        save.onClick(v);
    }
}
