/*
 * Downloads a URL into a fixed local file, feeding kilobyte progress to an optional
 * ProgressDialog, and turns byte counts into short size labels.
 */
package com.jalvelix.app.common;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadManager {
    /**
     * Returns null without connecting when external storage is not mounted; otherwise any network
     * or file error is thrown to the caller. The connect timeout is 5 seconds.
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception{
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            URL url = new URL(path);
            HttpURLConnection conn =  (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            if (pd!=null){
                pd.setProgressNumberFormat("%1dKB/%2dKB");
                // getContentLength gives -1 when the server sends no length, and -1/1024 truncates
                // to 0, so the bar then has no maximum.
                pd.setMax(conn.getContentLength()/1024);
            }

            InputStream is = conn.getInputStream();
            // The name is fixed, so every download overwrites the same live.apk.
            File file = new File(Utile.downloadPath + "live.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len ;
            int total=0;
            // The streams are closed even when a read or write fails, and the exception still
            // reaches the caller.
            try {
                while((len =bis.read(buffer))!=-1){
                    fos.write(buffer, 0, len);
                    total+= len;
                    if (pd!=null){
                        pd.setProgress(total/1024);
                    }
                }
            } finally {
                fos.close();
                bis.close();
                is.close();
            }
            return file;
        }
        else{
            return null;
        }
    }
    public static String getFileSize(int size){
        // Negative sizes also land here, so -5 gives -5B.
        if (size < 1024) {
            return  size+"B";
        }
        else if (size/1024 < 1024) {
            return  size /1024 +"KB";
        }
        else if(size/1024/1024 < 1024){
            return size/1024/1024+"MB";
        }else {
            // Reached from 1,073,741,824 bytes up. This branch divides by 1000 rather than 1024,
            // so that value gives 1G and the int maximum 2,147,483,647 gives 2G.
            return size/1000/1000/1000+"G";
        }
    }
}
