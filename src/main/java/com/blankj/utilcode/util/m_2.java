package com.blankj.utilcode.util;

import android.net.Uri;

import java.io.File;

/** utilcode's string, file and uri helpers under the names the compiled code calls. */
public final class m_2 {
    private m_2() {
    }

    public static boolean e(File file) {
        return FileUtils.isFileExists(file);
    }

    public static boolean g(String text) {
        return StringUtils.isSpace(text);
    }

    public static File j(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
