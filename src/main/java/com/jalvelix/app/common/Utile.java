package com.jalvelix.app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public class Utile {

    /**
     * Folder that downloads are written to, ending in a separator.
     */
    public static String downloadPath = Environment.getExternalStorageDirectory().getPath() + "/";

    /**
     * The build's "open_live" switch from the manifest's meta-data ("1" shows the live entry), or
     * null when the build sets none.
     */
    public static String getOpenLive(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("open_live");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
