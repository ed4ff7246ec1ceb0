/*
 * Static factory that returns a configured ProgressDialog that has not been shown yet. The
 * two-argument form makes it non-cancelable; the caller must call show().
 */
package com.jalvelix.app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {
    /**
     * 获取进度条
     */
    public static ProgressDialog getDialog(Context context, String msg){
        return getDialog(context, msg, false);
    }

    /**
     * 获取进度条
     */
    public static ProgressDialog getDialog(Context context, String msg, boolean cancelable){
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage(msg);
        // When false, the back key and outside touches do not close the dialog.
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }
}
