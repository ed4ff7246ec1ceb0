/*
 * Checks DownLoadManager.getFileSize at each unit boundary from bytes up to gigabytes.
 */
package com.jalvelix.app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownLoadManagerTest {

    @Test
    public void fileSizeTakesTheLargestUnitBelow1024() {
        assertEquals("0B", DownLoadManager.getFileSize(0));
        assertEquals("1000B", DownLoadManager.getFileSize(1000));
        assertEquals("1023B", DownLoadManager.getFileSize(1023));
        assertEquals("1KB", DownLoadManager.getFileSize(1024));
        // One byte short of 1 MB drops the fraction and reads 1023KB rather than rounding up.
        assertEquals("1023KB", DownLoadManager.getFileSize(1024 * 1024 - 1));
        assertEquals("1MB", DownLoadManager.getFileSize(1024 * 1024));
        assertEquals("1023MB", DownLoadManager.getFileSize(1024 * 1024 * 1024 - 1));
        assertEquals("1G", DownLoadManager.getFileSize(1024 * 1024 * 1024));
        // Integer.MAX_VALUE is about 1.99999 G and reads "2G", so the G unit rounds, while the
        // lower units truncate.
        assertEquals("2G", DownLoadManager.getFileSize(Integer.MAX_VALUE));
    }
}
