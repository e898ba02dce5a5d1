package d2;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** utilcode's {@link FileUtils} under the name the compiled code calls. */
public final class h_2 {
    private h_2() {
    }

    public static boolean b(String path) {
        return FileUtils.delete(path);
    }

    public static File d(String path) {
        return FileUtils.getFileByPath(path);
    }
}
