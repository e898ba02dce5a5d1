package storage;

/** The art storage root under the name the file code reads: app.config.StoragePaths.rootDir. */
public final class StoragePaths {
    public static final Companion Companion = new Companion();
    public static final String rootDir = app.config.StoragePaths.rootDir;

    private StoragePaths() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
