/*
 * Wraps a Dialog in the loading style around the loading_dialog_new layout.
 */
package com.zalnetec.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanralin.R;

/**
 * Modal loading dialog: a spinner with an optional message under it.
 */
public class LoadDialog {
    private Dialog mDialog;

    public LoadDialog(Context context, String msg) {
        mDialog = new Dialog(context, R.style.loading_dialog);
        View v = View.inflate(context, R.layout.loading_dialog_new, null);
        TextView tvMsg = (TextView) v.findViewById(R.id.tv_loading_msg);
        // TextUtils.isEmpty is true for both null and "", and in either case the message view is
        // removed from the layout rather than left blank.
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
        }
        mDialog.setContentView(v);
    }

    /**
     * Both methods forward to the same Dialog, so the instance can be shown and dismissed
     * repeatedly.
     */
    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
