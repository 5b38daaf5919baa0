/*
 * Builds and caches a per-app directory tree and reports on external storage. initAppDir must run
 * first. It picks the external storage root if it exists, else the app's internal files directory,
 * and creates <root>/<package>/Default there. It then creates Image, Voice, Video and Cache inside
 * it and keeps all five in static fields, which the getters return; before that call every getter
 * returns null. The other methods query storage state, free space and path directly on each call.
 */
package cn.trinea.android.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SDCardUtils {

    /**
     * Base for every type folder; createFileTypeDir resolves against it, so it must be assigned
     * before those calls.
     */
    private static File mUserDir;
    private static File mImageDir;
    private static File mVoiceDir;
    private static File mVideoDir;
    private static File mCacheDir;

    public static void initAppDir(Context mContext) {
        File mAppDir = null;
        if (Environment.getExternalStorageDirectory().exists()) {
            mAppDir = Environment.getExternalStorageDirectory();
        } else {
            mAppDir = mContext.getFilesDir();
        }

        // For example, package com.app on external storage gives <external root>/com.app/Default.
        mUserDir = new File(mAppDir, mContext.getPackageName() + File.separator + "Default");
        if (!mUserDir.exists()) {
            // mkdirs also creates missing parents; its result is ignored, so on failure the field
            // still holds a File that does not exist.
            mUserDir.mkdirs();
        }
        mImageDir = createFileTypeDir("Image");
        mVoiceDir = createFileTypeDir("Voice");
        mVideoDir = createFileTypeDir("Video");
        mCacheDir = createFileTypeDir("Cache");
    }

    private static File createFileTypeDir(String mTypeDirName) {
        // Depends on mUserDir; initAppDir calls this only after assigning it.
        File dir = new File(mUserDir + File.separator + mTypeDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getUserDir() {
        return mUserDir;
    }

    public static File getImageDir() {
        return mImageDir;
    }

    public static File getVoiceDir() {
        return mVoiceDir;
    }

    public static File getVideoDir() {
        return mVideoDir;
    }

    public static File getCacheDir() {
        return mCacheDir;
    }

    /**
     * 判断手机是否有已挂载的SD卡。
     * 
     * @return 有SD卡返回true，没有返回false。
     */
    public static boolean isExternalStorageAvailable() {

        // Only a read-write mount counts; a read-only mount reports a different state string and
        // yields false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

    }

    /**
     * 获取SD卡的剩余空间大小
     * 
     * @return 单位MB
     */
    public static long getSDFreeSize() {
        // 取得SD卡文件路径
        File path = Environment.getExternalStorageDirectory();
        // Free size is available blocks times block size in bytes, divided by 1024 twice. For
        // example, 2,000,000 blocks of 4096 bytes give 8,192,000,000 bytes, which is reported as
        // 7812 MB because integer division drops the .5.
        StatFs sf = new StatFs(path.getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        // 空闲的数据块的数量
        long freeBlocks = sf.getAvailableBlocks();
        // 返回SD卡空闲大小
        return (freeBlocks * blockSize) / 1024 / 1024; // 单位MB

    }

    /**
     * 获取SD卡路径
     * 
     * @return SDCardPath
     */
    public static String getSDCardPath() {
        // The trailing separator lets callers append a file name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

}
