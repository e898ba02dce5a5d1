/*
 * Builds the arts' root path once, when the class loads, from the app's files directory plus a
 * pixels folder.
 */
package app.config;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** The one storage root of the arts, inside the app's files directory and ending in a separator. */
public final class StoragePaths {
    public static final String rootDir =
            Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "pixels" + File.separator;

    private StoragePaths() {
    }
}
