package app.drawing;

import androidx.lifecycle.Observer;

import base.BaseActivity;

/** PixelObserver under the name the main screen registers it by (role 1: a deletion result). */
public final class CacheStateObserver implements Observer {
    public final PixelObserver observer;

    public CacheStateObserver(BaseActivity owner, int i) {
        observer = new PixelObserver(owner, i);
    }

    @Override
    public void onChanged(Object obj) {
        observer.onChanged(obj);
    }
}
