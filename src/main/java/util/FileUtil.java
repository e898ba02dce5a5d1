package util;

import java.io.File;

import com.blankj.utilcode.util.FileUtils;

/** The art storage's file helpers: utilcode's FileUtils. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The file at the path, or null for a blank path. */
    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** Deletes the file, or the directory with everything in it; true when nothing is left. */
    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }
}
