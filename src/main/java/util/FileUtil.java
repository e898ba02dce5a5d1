package util;

import java.io.File;

import d2.h_2;

/** The art storage's file helpers: utilcode's FileUtils, the same as d2.h_2. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The file at the path, or null for a blank path. */
    public static File getFileByPath(String path) {
        return h_2.d(path);
    }

    /** Deletes the file, or the directory with everything in it; true when nothing is left. */
    public static boolean delete(String path) {
        return h_2.b(path);
    }
}
