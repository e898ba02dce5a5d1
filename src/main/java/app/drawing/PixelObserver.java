/*
 * Reacts to two different results, chosen by role. In DrawActivity, a saved PixelArt is published
 * as a PixelRefreshEvent and the activity is finished. In MainActivity, a deleted item's wrapper
 * is removed from the adapter by id and the empty view is refreshed, while a null result shows a
 * failure toast.
 */
package app.drawing;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.velreza.pixelart.R;
import com.velreza.pixelart.event.PixelRefreshEvent;
import com.velreza.pixelart.pages.draw.DrawActivity;
import com.velreza.pixelart.pages.main.MainActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.pixelart.data.PixelArt;
import app.pixelart.data.PixelArtWrap;
import base.BaseActivity;
import events.EventHub;
import ui.pixel.PixelArtAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Objects;

/**
 * role picks the job: 0 handles a saved PixelArt in DrawActivity, and any other value
 * handles a deletion result in MainActivity.
 */
public final class PixelObserver implements Observer {
    public final int role;
    public final BaseActivity owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.role) {
            case 0: {
                DrawActivity drawActivity = (DrawActivity) owner;
                PixelArt pixelArt = (PixelArt) value;
                Intrinsics.checkNotNullParameter(drawActivity, "this$0");
                // A null PixelArt does nothing, so the activity stays open.
                if (pixelArt != null) {
                    EventHub eventHub = EventHub.instance();
                    PixelRefreshEvent event = new PixelRefreshEvent(pixelArt);
                    // The event is stored in stickyEvents under its class before it is posted, and
                    // the put happens while holding that map's lock.
                    synchronized (eventHub.stickyEvents) {
                        eventHub.stickyEvents.put(PixelRefreshEvent.class, event);
                    }
                    eventHub.post(event);
                    ActivityUtils.finishActivity(drawActivity, true);
                }
                return;
            }

            default: {
                MainActivity mainActivity = (MainActivity) owner;
                PixelArtWrap pixelArtWrap = (PixelArtWrap) value;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (pixelArtWrap != null) {
                    PixelArtAdapter adapter = mainActivity.getAdapter();
                    Objects.requireNonNull(adapter);
                    // Linear search for the first wrapper with an equal pixelArtId; for example,
                    // searching ids 5, 9 for 9 gives index 1, and searching for 7 runs off the end
                    // and gives -1.
                    Iterator<PixelArtWrap> it = adapter.pixelArts.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        } else if (Intrinsics.areEqual(it.next().pixelArtId, pixelArtWrap.pixelArtId)) {
                            break;
                        } else {
                            index++;
                        }
                    }

                    // Removal and notifyItemRemoved use the same index so the adapter's notice
                    // matches the removed item; a missing id removes nothing, but updateEmptyView
                    // still runs.
                    if (index >= 0) {
                        adapter.pixelArts.remove(index);
                        adapter.notifyItemRemoved(index);
                    }

                    mainActivity.updateEmptyView();
                    return;
                }

                // A null wrapper is treated as a failed delete.
                ToastUtils.showShort(mainActivity.getString(R.string.pixel_delete_fail));
                return;
            }
        }
    }

    public PixelObserver(BaseActivity owner, int role) {
        this.role = role;
        this.owner = owner;
    }
}
