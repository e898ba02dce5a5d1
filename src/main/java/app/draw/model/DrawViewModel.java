/*
 * Holds the drawing screen's state in LiveData that the screen's parts observe, together with the
 * operation stack and the loaded art. Undo and redo change the stack, publish a new DrawState
 * through refresh, and then post an EditorEvent that tells the canvas how to redraw. The
 * constructor registers a ViewStateObserver on the tool LiveData with observeForever, and
 * onCleared removes it, so that observer lives exactly as long as the model.
 */
package app.draw.model;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velreza.pixelart.db.PixelArtDatabase;

import app.color.cam16.ParcelUtils;
import app.draw.state.DrawState;
import app.drawing.FrameManager;
import app.drawing.FrameMeta;
import app.editor.ViewStateObserver;
import app.pixelart.data.PixelArt;
import app.support.ColorUtils;
import common.AppSettings;
import operate.BaseOperate;
import operate.OperateStack;

/**
 * The drawing screen's model: the art being drawn and its loaded frames, the current tool, colour
 * and widths, the operation stack, and the screen's one-off requests.
 */
public class DrawViewModel extends ViewModel {

    /** The current tool. A shape panel choice (DrawEvent.ShapeMode.X) is stored as its shape tool. */
    public final MutableLiveData<DrawEvent> eventLiveData = new MutableLiveData<DrawEvent>(DrawEvent.PenEvent.instance) {
        // Every setValue passes through ShapeEvent.of, so observers of the tool never see a bare
        // ShapeMode choice. The initial pen value skips this override, which changes nothing,
        // since of would return the pen unchanged.
        @Override
        public void setValue(DrawEvent value) {
            super.setValue(DrawEvent.ShapeEvent.of(value));
        }
    };

    /** The last shape tool chosen (null before the first). */
    public final MutableLiveData<DrawEvent.ShapeEvent> shapeEvent = new MutableLiveData<>();

    /** The drawing colour. */
    public final MutableLiveData<Integer> colorLiveData = new MutableLiveData<>(Color.BLACK);

    /** The pen's (and the straight line's) width in canvas pixels. */
    public final MutableLiveData<Integer> lineWidth = new MutableLiveData<>(1);

    /** The eraser's (and the circle's) width in canvas pixels. */
    public final MutableLiveData<Integer> circleWidth = new MutableLiveData<>(1);

    /** Whether the pixel grid shows. */
    public final MutableLiveData<Boolean> viewState = new MutableLiveData<>(AppSettings.INSTANCE.getShowGrids());
    /** The colour behind transparent pixels. */
    public final MutableLiveData<Integer> backgroundColor = new MutableLiveData<>();

    /** Requests to the canvas: clear it, redraw it after undo/redo, apply an operation, export it. */
    public final MutableLiveData<Boolean> reset = new MutableLiveData<>();
    public final MutableLiveData<EditorEvent> pixelDraw = new MutableLiveData<>();
    public final MutableLiveData<BaseOperate> action = new MutableLiveData<>();
    public final MutableLiveData<Boolean> export = new MutableLiveData<>();

    /** The operations drawn so far, and what undo/redo can do with them. */
    public final OperateStack operateStack = new OperateStack();
    /**
     * Starts with both undo and redo off. refresh replaces it after each change to the stack.
     */
    public final MutableLiveData<DrawState> drawStateLiveData = new MutableLiveData<>(new DrawState(false, false));

    public final MutableLiveData<Integer> shapeType = new MutableLiveData<>();
    public boolean shapeChanged;

    /** The art and its frames, once initPixelArt has loaded them. */
    public PixelArt pixelArt;
    /**
     * initLayers fills this. frameSize and saveBitmap read it, so they need a successful load
     * first.
     */
    public final FrameManager frameState = new FrameManager();
    public final MutableLiveData<Boolean> ready = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pixelArtLoaded = new MutableLiveData<>();

    /** Save and leave: true while saving, then the saved art (null when it could not be saved). */
    public final MutableLiveData<Boolean> savingState = new MutableLiveData<>();
    public final MutableLiveData<PixelArt> savedPixelArt = new MutableLiveData<>();
    private boolean saving;

    /**
     * It is registered with observeForever, so no lifecycle stops it. Only the removal in
     * onCleared detaches it from the tool LiveData.
     */
    private final Observer<DrawEvent> shapeRecorder = new ViewStateObserver(this, 1);

    public DrawViewModel() {
        eventLiveData.observeForever(shapeRecorder);
    }

    @Override
    protected void onCleared() {
        eventLiveData.removeObserver(shapeRecorder);
    }

    public void setColor(int color) {
        colorLiveData.setValue(color);
    }

    /** A straw pick ends by going back to the pen. */
    public void sendEvent(DrawEvent event) {
        // Example: sendEvent(ColorPicked.CLEAR) stores the pen.
        // sendEvent(ShapeMode.Rectangle.INSTANCE) is stored as RectangleSelectedEvent by the
        // setValue override.
        eventLiveData.setValue(event instanceof DrawEvent.ColorPicked ? DrawEvent.PenEvent.instance : event);
    }

    /** Publishes what undo and redo can do now. */
    public void refresh() {
        drawStateLiveData.setValue(new DrawState(operateStack.canUndo(), operateStack.canRedo()));
    }

    /** Takes back the last operation: the canvas is redrawn from its layer with the ones left. */
    public void undo() {
        // Only a non-null result means something was undone; an empty stack leaves the state and
        // the canvas untouched. The remaining operations are copied into a new list, so later
        // stack changes don't alter what the canvas replays.
        if (operateStack.undo() != null) {
            refresh();
            pixelDraw.setValue(new EditorEvent.DrawOperatesEvent(new ArrayList<>(operateStack.operates)));
        }
    }

    /** Draws the operation undone last again. */
    public void redo() {
        BaseOperate operate = operateStack.redo();
        // Drawing the one redone operation on top of the current image is enough. Undo, by
        // contrast, must rebuild the image from the layer.
        if (operate != null) {
            refresh();
            pixelDraw.setValue(new EditorEvent.DrawOperateEvent(operate));
        }
    }

    /** Shows or hides the grid; the choice is kept for the next opened art. */
    public void switchGrids() {
        // A null value counts as hidden. So the first toggle from an unset value shows the grid
        // and stores true in the settings.
        boolean show = !Boolean.TRUE.equals(viewState.getValue());
        AppSettings.INSTANCE.setShowGrids(show);
        viewState.setValue(show);
    }

    /** The colour behind transparent pixels, stored with the art when it is saved. */
    public void changeBackgroundColor(int color) {
        // This needs pixelArt to be loaded, because it writes into it. The hex string is what gets
        // saved; the LiveData is what triggers the redraw.
        pixelArt.bgColor = ColorUtils.toHexString(color);
        backgroundColor.setValue(color);
    }

    /** Loads the art's frames; false when its detail file can't be read. */
    public boolean initLayers(PixelArt pixelArt) {
        // Any exception is caught, not only read errors, and is reported as false. frameState is
        // then left as far as loadPixelArt got.
        try {
            frameState.loadPixelArt(pixelArt);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public int frameSize() {
        return frameState.frames.size();
    }

    public boolean getSaving() {
        return saving;
    }

    /** Saving starts and ends the loading dialog (set on the main thread, where the save job starts and ends). */
    public void setSaving(boolean saving) {
        // The field is set before the LiveData, so an observer reacting to the change reads the
        // same value from getSaving.
        this.saving = saving;
        savingState.setValue(saving);
    }

    /** Writes the bitmap as the current layer's PNG (the autosave). */
    public void saveBitmap(Bitmap bitmap) {
        // Writes to whichever frame and layer are current at the time of the call, under the
        // loaded art.
        FrameMeta meta = frameState.getFrameMeta();
        ParcelUtils.saveLayerBitmap(pixelArt, bitmap, meta.curFrame.id, meta.curLayer.id);
    }

    /**
     * Each call builds a new saver. As an inner class, it reads the model's pixelArt when save
     * runs, not when it is created.
     */
    public PixelArtSaver pixelArtSaver() {
        return new PixelArtSaver();
    }

    /** Stores a drawn layer and the art's new update time. */
    public final class PixelArtSaver {
        /** The saved art, or null when the layer PNG could not be written. */
        public PixelArt save(Bitmap bitmap, int frameSize, String frameId, String layerId) {
            // The database is updated only after the PNG write succeeds, so a failed write leaves
            // the stored update time as it was.
            if (!ParcelUtils.saveLayerBitmap(pixelArt, bitmap, frameId, layerId)) {
                return null;
            }
            // The time is set on the model's own pixelArt object, so the model sees the new time
            // as well.
            pixelArt.updateTime = System.currentTimeMillis();
            PixelArtDatabase.companion.getDatabase().pixelArtDao().update(pixelArt);
            return pixelArt;
        }
    }
}
