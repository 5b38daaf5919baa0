/*
 * Shows a dialog with the given title and message. Its "取消" button just closes it, and its "设置"
 * button opens the system details settings page for this app's own package, showing a toast if the
 * launch fails.
 */
package com.lanralin.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.zalnetec.widget.Toaster;

/**
 * 弹窗提示语，引导用户打开本应用的设置界面
 */
public class AlterLocation {


    /**
     * ctx must be able to show a dialog, typically an Activity, and its package name builds the
     * "package:" URI.
     */
    public static void popAlterDialog(final Context ctx, String msgFlg, String msgInfo){
        new AlertDialog.Builder(ctx)
                .setTitle(msgFlg)
                .setMessage(msgInfo)
                //负面按钮
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                //正面按钮
                .setPositiveButton("设置",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // 根据包名打开对应的设置界面
                                    Uri packUri = Uri.parse("package:" + ctx.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packUri);
                                    // NEW_TASK lets the launch work even when ctx is not an
                                    // Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ctx.startActivity(intent);
                                } catch (Exception e) {
                                    // Any exception from building or starting the intent ends
                                    // here, such as no activity handling the settings action, and
                                    // the dialog is still dismissed below.
                                    Toaster.show(ctx,"跳转失败");
                                }
                                dialog.dismiss();
                            }
                        }).create().show();
    }

}
