/*
 * Stand-in for StyledDialog (com.hss01248.dialog), which no registry here serves: builds the
 * loading dialog and the custom-view dialog that the app shows.
 */
package com.hss01248.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.hss01248.dialog.config.ConfigBean;

public class StyledDialog {

    public static Context context = Utils.getApp();

    public static ConfigBean buildLoading() {
        return new ConfigBean(null, 0);
    }

    public static ConfigBean buildCustom(View contentView, int gravity) {
        return new ConfigBean(contentView, gravity);
    }
}
