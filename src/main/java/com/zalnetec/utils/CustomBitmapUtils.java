package com.zalnetec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnetec.utils.CacheTool.LocalCacheUtils;
import com.zalnetec.utils.CacheTool.MD5Util;

import java.io.File;

/**
 * Shows pictures kept on disk in a folder, one file per URL named by the MD5 of the URL. A picture
 * not yet on disk is downloaded into the folder once, for the next display.
 */
public class CustomBitmapUtils {
    private LocalCacheUtils mLocalCacheUtils = new LocalCacheUtils();
    private NetCacheUtils mNetCacheUtils = new NetCacheUtils();

    public void display(ImageView ivPic, String url, Context context, File folder) {
        Bitmap bitmap = mLocalCacheUtils.getBitmapFromLocal(url, context, folder);
        if (bitmap != null) {
            ivPic.setImageBitmap(bitmap);
            return;
        }
        folder.mkdirs();
        mNetCacheUtils.getBitmapFromNet(url, new File(folder, MD5Util.encode(url)));
    }
}
