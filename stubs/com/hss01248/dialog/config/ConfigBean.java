/*
 * Stand-in for StyledDialog's ConfigBean: what a dialog shows, and where; show() makes it.
 */
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;

public class ConfigBean {

    private final View contentView;
    private final int gravity;
    private Activity activity;

    public ConfigBean(View contentView, int gravity) {
        this.contentView = contentView;
        this.gravity = gravity;
    }

    public ConfigBean setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * A loading bean (no view of its own) shows a spinner; a custom one shows its view.
     */
    public Dialog show() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(contentView != null ? contentView : new ProgressBar(activity));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (contentView != null) dialog.getWindow().setGravity(gravity);
        dialog.show();
        return dialog;
    }
}
