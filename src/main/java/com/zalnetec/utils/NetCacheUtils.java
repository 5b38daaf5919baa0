/*
 * Downloads a URL into a given local file on a background AsyncTask. getBitmapFromNet starts the
 * task with the URL and the target File as untyped parameters. doInBackground hands the URL to
 * OkHttp.downloadFileFromUrl with a listener: onResponse passes the response and the File to
 * saveFile2Local, and onFailure only logs the message. saveFile2Local writes the body only for
 * HTTP 200, and it deletes the file on any other status or on an I/O error.
 */
package com.zalnetec.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.squareup.okhttp.DownLoadCallback;
import com.squareup.okhttp.OkHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import okhttp3.Response;

public class NetCacheUtils {

    public NetCacheUtils( ){
        super();
    }

    /**
     * 下载图片
     *    用AsyncTask 异步处理
     **/
    public void getBitmapFromNet(String url, final File f) {

        // A new task is needed on each call because an AsyncTask instance can be executed only
        // once.
        MyAsyncTask task =new MyAsyncTask();
        // The order must be String then File, because doInBackground casts params[0] and params[1]
        // by position.
        task.execute(url,f);
    }
    private class MyAsyncTask extends  AsyncTask<Object,Void,Boolean> {

        /**
         * This is the value doInBackground returns; it stays false until the listener's onResponse
         * stores the result of saveFile2Local.
         */
        boolean  isSave = false ;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(final Object... params) {
            try {
                // 1 获取服务器地址
                String Url = (String) params[0];

                OkHttp.downloadFileFromUrl(Url, new DownLoadCallback.DownLoadCallBackListener() {
                    @Override
                    public void onResponse(Response response) {

                        isSave = saveFile2Local(response,(File)params[1]);
                    }

                    @Override
                    public void onFailure(int ErrorCode, String msg) {
                        Log.e("Download File Error:", msg);
                    }
                });



             } catch (Exception e) {
                    e.printStackTrace();
            }
                return isSave;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPreExecute();

        }
    }

    // 解析输入流,将图片输出
    private Boolean saveFile2Local(Response response,File f ) {
        InputStream is = null;
        OutputStream os = null;
        // Copies at most 4096 bytes per read; for example, a 10 KB body can take reads of 4096,
        // 4096 and 2048 bytes before read returns -1.
        byte[] buf = new byte[1024 * 4];
        int len;

        try {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                is = response.body().byteStream();
                os = new FileOutputStream(f);
                while ((len = is.read(buf)) != -1) {
                    os.write(buf , 0, len);
                }
                os.flush();
                return true ;
            } else {
                // For a non-200 code, the body is closed without being read, and f is deleted so
                // no earlier file stays at that path.
                response.body().close();
                f.delete();
                return false ;
            }
        } catch (IOException e) {
           // Removes a partly written file when reading or writing fails midway.
           f.delete();
            e.printStackTrace();
            return false ;
        } finally {
            // Each stream is closed in its own try, so a failed close of the input stream does not
            // skip closing the output stream.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
