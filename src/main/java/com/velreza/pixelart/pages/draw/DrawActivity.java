/*
 * The drawing screen's activity follows BaseActivity's hook order: initListener installs the back
 * handler, and initData subscribes to the DrawViewModel's LiveData before asking for the intent's
 * art to be loaded. The components are created once, when pixelArtLoaded first reports true. Until
 * then pixelDrawComponent is null, and the back handler and the menu treat that null as not ready.
 * Menu items are kept in fields so that drawStateLiveData can enable undo and redo. Saving is
 * started through the model, and the observers react to its results.
 */
package com.velreza.pixelart.pages.draw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.velreza.pixelart.R;
import com.velreza.pixelart.databinding.ActivityDrawBinding;

import app.draw.model.DrawEvent;
import app.draw.model.DrawViewModel;
import app.draw.shape.ToolHostView;
import app.draw.state.DrawState;
import app.drawing.DrawActivityObserver;
import app.drawing.DrawDialogClickListener;
import app.drawing.DrawObserver;
import app.drawing.LoadingObserver;
import app.drawing.PixelObserver;
import app.editor.PixelDrawComponent;
import app.editor.ToolbarComponent;
import app.palette.ColorPaletteController;
import app.pixelart.data.PixelArt;
import base.BaseActivity;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * The drawing screen. It is started with the art to draw as the Parcelable extra
 * {@link #KEY_PIXEL_ART}; once the model has loaded the art it builds the canvas
 * ({@link PixelDrawComponent}), the toolbar ({@link ToolbarComponent}) and the palette
 * ({@link ColorPaletteController}). Back saves the drawing and leaves (PixelObserver role 0 then
 * tells the main list).
 */
public class DrawActivity extends BaseActivity<ActivityDrawBinding> {
    /** The intent extra holding the PixelArt to open. */
    public static final String KEY_PIXEL_ART = "key_pixel_art";

    /**
     * One shared Launcher, so callers write DrawActivity.launcher.start(context, art).
     */
    public static final Launcher launcher = new Launcher();

    /** The options menu and its items, once created. */
    public Menu menu;
    /**
     * These stay null until onCreateOptionsMenu runs. updateMenuIcon and updateGridMenuTitle skip
     * a null item, and onCreateOptionsMenu then applies the current state, so changes that arrive
     * earlier still show.
     */
    public MenuItem undoItem;
    public MenuItem redoItem;
    public MenuItem gridsItem;
    public MenuItem bgColorItem;

    /** The screen's parts, built when the art is loaded. */
    public PixelDrawComponent pixelDrawComponent;
    public ToolbarComponent toolbarComponent;
    public ToolHostView toolHostView;
    public ColorPaletteController colorPaletteController;

    public static final class Launcher {
        /** Starts the drawing screen on the given art. */
        public final void start(Context context, PixelArt pixelArt) {
            // initPixelArt reads the art back under the same key.
            Intent intent = new Intent(context, DrawActivity.class);
            intent.putExtra(KEY_PIXEL_ART, pixelArt);
            context.startActivity(intent);
        }
    }

    @Override
    public ActivityDrawBinding createBinding() {
        return ActivityDrawBinding.inflate(getLayoutInflater());
    }

    public final DrawViewModel getViewModel() {
        // A provider scoped to this activity returns the same DrawViewModel on every call and
        // keeps it across configuration changes, so every caller shares one model's state.
        return new ViewModelProvider(this).get(DrawViewModel.class);
    }

    @Override
    public void initListener() {
        // With this activity as lifecycle owner, the callback goes away on destroy. It is enabled
        // from the start, so back goes through saveAndLeave instead of finishing directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                saveAndLeave();
            }
        });
    }

    @Override
    public void initData() {
        DrawViewModel viewModel = getViewModel();
        // Observers tied to this activity get values only while it is at least started, and are
        // removed on destroy.
        viewModel.pixelArtLoaded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loaded) {
                onPixelArtLoaded(loaded);
            }
        });
        viewModel.savingState.observe(this, new LoadingObserver(this));
        viewModel.savedPixelArt.observe(this, new PixelObserver(this, 0));
        viewModel.eventLiveData.observe(this, new DrawObserver(this, 0));
        viewModel.viewState.observe(this, new DrawActivityObserver(this));
        viewModel.drawStateLiveData.observe(this, new Observer<DrawState>() {
            @Override
            public void onChanged(DrawState drawState) {
                updateMenuIcons(drawState);
            }
        });
        // This runs after every observer is registered, so the load result reaches them. When the
        // model already holds the art, as after recreation, no load starts, and LiveData hands its
        // last pixelArtLoaded value to the new observer, so the new activity still builds its
        // components.
        initPixelArt();
    }

    /** Loads the art of the intent into the model, unless the model already holds it. */
    public final void initPixelArt() {
        // A missing extra yields null, and the screen closes at once.
        PixelArt pixelArt = getIntent().getParcelableExtra(KEY_PIXEL_ART);
        DrawViewModel viewModel = getViewModel();
        if (pixelArt == null) {
            finish();
        } else if (viewModel.pixelArt == null) {
            DrawJobsKt.launchInitPixelArt(this, viewModel, pixelArt);
        }
    }

    /** Builds the screen's parts on the loaded art; an art that can't be read closes the screen. */
    private void onPixelArtLoaded(Boolean loaded) {
        // Null counts as failure as well as false, since only Boolean.TRUE passes.
        if (!Boolean.TRUE.equals(loaded)) {
            Toast.makeText(this, R.string.pixel_open_failed, Toast.LENGTH_SHORT).show();
            finish();
        } else if (pixelDrawComponent == null) {
            pixelDrawComponent = new PixelDrawComponent(getBinding().pixelDraw, this);
            toolbarComponent = new ToolbarComponent(getBinding().toolbar, this);
            toolHostView = new ToolHostView(getBinding().flToolHost, this);
            // Returning true consumes the long press, so no click follows it.
            getBinding().toolbar.btnDrawShape.setOnLongClickListener(view -> showStrokeWidthDialog());
            colorPaletteController = new ColorPaletteController(getBinding().palette, this);
        }
    }

    /** Long-press on the shape button: whose stroke width to set, the straight line's (shape type 0) or the circle's (-1). */
    private boolean showStrokeWidthDialog() {
        // DialogClickListener receives the tapped position: 0 for the first item and 1 for the
        // second.
        CharSequence[] items = {getString(R.string.pixel_line_width), getString(R.string.pixel_circle_width)};
        new AlertDialog.Builder(this)
                .setItems(items, new DrawDialogClickListener(this))
                .setOnDismissListener(dialog -> onShapeTypeChosen())
                .show();
        return true;
    }

    /** Once a choice is made, the tool state shows that shape's stroke-width panel. */
    private void onShapeTypeChosen() {
        DrawViewModel viewModel = getViewModel();
        if (viewModel.shapeChanged) {
            // The flag is cleared before the event is posted, so a later dismissal with no new
            // choice sends nothing.
            viewModel.shapeChanged = false;
            Integer shapeType = viewModel.shapeType.getValue();
            // Example: shapeType -1 sends CircleMode; 0, null or any other value sends LineMode.
            viewModel.eventLiveData.setValue(shapeType != null && shapeType == -1 ? DrawEvent.CircleMode.INSTANCE : DrawEvent.LineMode.INSTANCE);
        }
    }

    /** Saves the drawing and leaves; PixelObserver finishes the screen once it is saved. */
    public final void saveAndLeave() {
        DrawViewModel viewModel = getViewModel();
        // Before the art loads there is nothing to save, so back simply finishes.
        if (pixelDrawComponent == null) {
            finish();
        } else if (!viewModel.getSaving()) {
            // copy with isMutable false gives an immutable ARGB_8888 snapshot, so drawing that
            // goes on during the save can't change what is saved.
            Bitmap bitmap = pixelDrawComponent.pixelDrawView.getBufferBitmap().copy(Bitmap.Config.ARGB_8888, false);
            DrawJobsKt.launchSaveAndFinishPage(this, viewModel, bitmap);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_draw, menu);
        this.menu = menu;
        undoItem = menu.findItem(R.id.action_undo);
        redoItem = menu.findItem(R.id.action_redo);
        gridsItem = menu.findItem(R.id.action_grids);
        bgColorItem = menu.findItem(R.id.action_bg_color);
        // State may have changed before the menu existed, so the grid title and the undo and redo
        // icons are refreshed from the model's current values.
        updateGridMenuTitle();
        DrawState drawState = getViewModel().drawStateLiveData.getValue();
        if (drawState != null) {
            updateMenuIcons(drawState);
        }
        return true;
    }

    /** The menu's items; they act once the art is on the canvas. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DrawViewModel viewModel = getViewModel();
        int id = item.getItemId();
        // Before the art loads, every item goes to the superclass and no model action runs.
        if (pixelDrawComponent == null) {
            return super.onOptionsItemSelected(item);
        } else if (id == R.id.action_undo) {
            viewModel.undo();
        } else if (id == R.id.action_redo) {
            viewModel.redo();
        } else if (id == R.id.action_grids) {
            viewModel.switchGrids();
        } else if (id == R.id.action_bg_color) {
            showBackgroundColorPicker();
        } else if (id == R.id.action_reset) {
            // Reset and export only set a request to true on LiveData; their observers carry out
            // the work.
            viewModel.reset.setValue(true);
        } else if (id == R.id.action_export) {
            viewModel.export.setValue(true);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The colour-picker dialog, on the current background colour; the picked colour becomes the background. */
    private void showBackgroundColorPicker() {
        Integer color = getViewModel().backgroundColor.getValue();
        // With no background colour stored yet, the picker opens on white; the alpha slider allows
        // a translucent background.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(color == null ? Color.WHITE : color).setShowAlphaSlider(true).create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                getViewModel().changeBackgroundColor(color);
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        // The tag names the picker fragment in the support fragment manager.
        dialog.show(getSupportFragmentManager(), "bg-color-picker-dialog");
    }

    /** Undo and redo are enabled, and fully drawn, only when there is something to undo or redo. */
    public final void updateMenuIcons(DrawState drawState) {
        updateMenuIcon(undoItem, drawState.canUndo);
        updateMenuIcon(redoItem, drawState.canRedo);
    }

    private static void updateMenuIcon(MenuItem item, boolean enabled) {
        if (item == null) {
            return;
        }
        item.setEnabled(enabled);
        Drawable icon = item.getIcon();
        if (icon != null) {
            // 255 is fully opaque; 76 is about 30% of 255, which dims a disabled icon.
            icon.setAlpha(enabled ? 255 : 76);
        }
    }

    /** The grids item offers the opposite of what the canvas shows. */
    public final void updateGridMenuTitle() {
        if (gridsItem != null) {
            // Example: viewState true gives pixel_hide_grids; false or null gives
            // pixel_show_grids.
            gridsItem.setTitle(Boolean.TRUE.equals(getViewModel().viewState.getValue()) ? R.string.pixel_hide_grids : R.string.pixel_show_grids);
        }
    }
}
