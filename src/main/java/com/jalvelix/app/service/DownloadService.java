package com.jalvelix.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.common.DownLoadManager;

/**
 * Downloads the file of the "url" extra off the main thread, then allows the next download.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            DownLoadManager.getFileFromServer(intent.getStringExtra("url"), null);
        } catch (Exception e) {
            LogUtils.e("DownloadService", e);
        } finally {
            SPUtils.getInstance().remove("hasDownload");
        }
    }
}
