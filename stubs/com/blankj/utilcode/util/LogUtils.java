/*
 * Stand-in for utilcode's LogUtils: the first argument is the tag when there are several.
 */
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(tag(contents), message(contents));
    }

    public static void i(Object... contents) {
        Log.i(tag(contents), message(contents));
    }

    public static void w(Object... contents) {
        Log.w(tag(contents), message(contents));
    }

    public static void e(Object... contents) {
        Log.e(tag(contents), message(contents));
    }

    /**
     * With several arguments the first becomes the tag; utilcode logs all under its global tag.
     */
    private static String tag(Object[] contents) {
        return contents.length > 1 ? String.valueOf(contents[0]) : "LogUtils";
    }

    private static String message(Object[] contents) {
        return contents.length > 1 ? Arrays.toString(Arrays.copyOfRange(contents, 1, contents.length))
                : Arrays.toString(contents);
    }
}
