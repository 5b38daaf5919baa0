/*
 * Asks the server whether a newer build exists for this platform and, if so, shows a
 * non-cancelable dialog offering the update. Choosing to update downloads the package into the
 * cache directory with a percentage progress bar, writing on the download callback's thread and
 * posting progress and the result to OkHttp.uiHandler, then starts the system installer.
 * Declining, a failed download or a failed save all run goOn, which releases the splash page
 * through EventBus; only a manual check reports being up to date or a check error.
 */
package com.lanralin.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.trinea.android.common.util.SDCardUtils;

import com.alibaba.fastjson.JSON;
import com.app.MApplication;
import com.lanralin.app.UrlPool;
import com.lanralin.upgrade.bean.UpdateCheckBean;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.DownLoadCallback;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.widget.Toaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

import org.simple.eventbus.EventBus;

/**
 * 检查更新、下载并安装新版本；强制更新时没有“以后再说”。
 * 提示框弹出时发 "e-StopTime"(true) 让启动页停住；选择以后再说或下载失败时发 "e-StopTime"(false)
 * 和 "e-StopDismiss" 让启动页继续倒计时。
 */
public class UpgradeMechanism {

    /**
     * @param tag      请求的tag
     * @param type     1 自动检查，已是最新时不提示；0 手动检查
     * @param activity 显示提示框的页面
     */
    public static void UpgradeData(final Context context, Object tag, final int type, final Activity activity) {
        Params params = new Params();
        params.add("Platform", MApplication.PLATFORM);
        AuzHttp.get(UrlPool.UPDATE_CHECK, params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                UpdateCheckBean bean = JSON.parseObject(data, UpdateCheckBean.class);
                // A null parse result is handled like no update, so a manual check then reports
                // being up to date.
                if (bean != null && bean.isIsNeedUpdate()) {
                    // No dialog is shown on an activity that is already finishing, and then no
                    // event is posted either.
                    if (!activity.isFinishing()) {
                        showUpdateDialog(activity, bean);
                    }
                } else if (type == 0) {
                    Toaster.show(context, "当前已是最新版本");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (type == 0) {
                    Toaster.show(context, msg);
                }
            }
        }, tag);
    }

    private static void showUpdateDialog(final Activity activity, final UpdateCheckBean bean) {
        // Posted before the dialog appears, so the splash countdown is held while the user
        // decides.
        EventBus.getDefault().post(true, "e-StopTime");
        final KAlertDialog dialog = new KAlertDialog(activity,
                bean.getRemark() + "\n安装包大小：" + bean.getPackageSize());
        dialog.setTitleText("发现新版本 V" + bean.getVersion());
        // Back cannot dismiss it, so the user must pick a button, and each button runs goOn or
        // download.
        dialog.setCancelable(false);
        dialog.setLeftTxt("以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goOn();
            }
        });
        dialog.setRightTxt("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                download(activity, bean);
            }
        });
        if (bean.isIsForceUpdate()) {
            // With the left button gone, a forced update leaves downloading as the only choice.
            dialog.leftTxtGone();
        }
        dialog.show();
    }

    /**
     * 不更新，启动页继续
     */
    private static void goOn() {
        // Two events in this order: first lifting the hold posted when the dialog opened, then
        // StopDismiss.
        EventBus.getDefault().post(false, "e-StopTime");
        EventBus.getDefault().post(true, "e-StopDismiss");
    }

    private static void download(final Activity activity, final UpdateCheckBean bean) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载新版本");
        progress.setCancelable(false);
        progress.setMax(100);
        progress.show();
        // Named by version in the cache directory; a file left by an earlier attempt for the same
        // version is overwritten.
        final File apk = new File(SDCardUtils.getCacheDir(), "upgrade_" + bean.getVersion() + ".apk");
        OkHttp.downloadFileFromUrl(bean.getDownLoadUrl(), new DownLoadCallback.DownLoadCallBackListener() {
            @Override
            public void onFailure(int code, String msg) {
                progress.dismiss();
                Toaster.show(activity, msg);
                goOn();
            }

            @Override
            public void onResponse(Response response) {
                // 在下载线程里写文件，进度和结果回到主线程
                final boolean saved = save(response, apk, progress);
                OkHttp.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        if (saved) {
                            install(activity, apk);
                        } else {
                            Toaster.show(activity, "下载失败");
                            goOn();
                        }
                    }
                });
            }
        });
    }

    private static boolean save(Response response, File apk, final ProgressDialog progress) {
        // A non-success HTTP status writes nothing and is reported as a failed download.
        if (!response.isSuccessful()) {
            response.close();
            return false;
        }
        // contentLength is -1 when the server sends no length; total then fails the total > 0 test
        // below and the bar stays at 0 until the dialog closes.
        long total = response.body().contentLength();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = response.body().byteStream();
            out = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            long done = 0;
            int shown = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                done += len;
                // Posts only when the whole percent grows: with total 1,000,000 and full 8192-byte
                // reads, the first read gives 0 and posts nothing, the second gives 1 and posts 1,
                // so at most 100 updates are posted.
                if (total > 0 && done * 100 / total > shown) {
                    // percent is a fresh final copy, so each posted runnable shows the value from
                    // its own moment.
                    final int percent = shown = (int) (done * 100 / total);
                    OkHttp.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.setProgress(percent);
                        }
                    });
                }
            }
            return true;
        } catch (IOException e) {
            apk.delete();
            return false;
        } finally {
            // Only the output stream is closed here; response.close below also closes the body the
            // input came from.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            response.close();
        }
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
