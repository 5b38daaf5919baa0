/*
 * Wraps a Dialog that asks for an amount and returns it through OnMoneyListener. The constructor
 * inflates the layout, keeps the view references and wires both buttons. Left dismisses. Right
 * parses the text, rounds it to an int, passes it to the listener, clears the field and dismisses.
 * Setters return this so they can be chained before show(), which hides an empty title, shows the
 * dialog and toggles the soft keyboard.
 */
package com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnetec.R;
import com.zalnetec.utils.MToast;

/**
 * 带输入框的对话框
 */
public class RewardDialog {
    private Dialog mDialog;
    private InputMethodManager mInputMgr;
    private TextView mTvEtTitle;
    private TextView mTvHint;
    private EditText mEtMoney;
    private TextView mTvLeftBtn;
    private TextView mTvRightBtn;

    public RewardDialog(Context context, final OnMoneyListener listener) {
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.loading_dialog_num);
            View v = View.inflate(context, R.layout.dialog_edittext, null);
            // 对话框标题、输入框、提示文字、左按钮、右按钮
            mTvEtTitle = (TextView) v.findViewById(R.id.tv_dialog_et_title);
            mEtMoney = (EditText) v.findViewById(R.id.et_dialog_money);
            mTvHint = (TextView) v.findViewById(R.id.tv_dialog_hint);
            mTvLeftBtn = (TextView) v.findViewById(R.id.tv_dialog_left_btn);
            mTvRightBtn = (TextView) v.findViewById(R.id.tv_dialog_right_btn);
            mDialog.setContentView(v);
            // Asks for the soft keyboard to be shown when the dialog window gains focus.
            mDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mInputMgr = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        mTvLeftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvRightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String number = mEtMoney.getText().toString();
                // Whitespace-only text gets the same toast as unparsable text, and the dialog
                // stays open.
                if (!TextUtils.isEmpty(number.trim())) {
                    int money;
                    try {
                        // Parsed as a float and then rounded. For example, "12.5" becomes 13 and
                        // "12.4" becomes 12, while "abc" throws, shows the toast and returns with
                        // the dialog still open.
                        money = Math.round(Float.valueOf(mEtMoney.getText()
                                .toString()));
                    } catch (NumberFormatException e) {
                        MToast.shortToast(mEtMoney.getContext(), "请输入数量");
                        return;
                    }
                    listener.onMoneySet(money);
                    // Cleared after the callback, so the next show starts with an empty field.
                    mEtMoney.setText("");
                    dismiss();
                } else {
                    MToast.shortToast(mEtMoney.getContext(), "请输入数量");
                }
            }
        });
    }

    public RewardDialog setEditTextText(String hintTxt) {
        mEtMoney.setText(hintTxt);
        // Puts the caret after the last character so further typing appends.
        mEtMoney.setSelection(mEtMoney.getText().length());// 将光标移至文字末尾
        return this;
    }

    public RewardDialog setTitleText(String title) {
        mTvEtTitle.setVisibility(View.VISIBLE);
        mTvEtTitle.setText(title);
        return this;
    }

    public RewardDialog setHinttext(String hintTxt) {
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setText(hintTxt);
        return this;
    }

    /**
     * A non-null listener replaces the default dismiss handler, so it has to dismiss the dialog
     * itself if that is wanted. A null text or listener keeps the current one. The call also
     * dismisses the dialog if it is showing.
     */
    public RewardDialog setLeftTxt(String txt, View.OnClickListener listener) {
        if (txt != null) {
            mTvLeftBtn.setText(txt);
        }
        if (listener != null) {
            mTvLeftBtn.setOnClickListener(listener);
        }
        dismiss();
        return this;
    }

    /**
     * Same rules as setLeftTxt: a non-null listener replaces the parse-and-callback handler, so
     * OnMoneyListener is no longer called from this button.
     */
    public RewardDialog setRightTxt(String txt, View.OnClickListener listener) {
        if (txt != null) {
            mTvRightBtn.setText(txt);
        }
        if (listener != null) {
            mTvRightBtn.setOnClickListener(listener);
        }
        dismiss();
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null) {
            // The title is hidden only if it is still empty at show time; setTitleText makes it
            // visible again.
            if (mTvEtTitle.getText().toString().isEmpty()) {
                mTvEtTitle.setVisibility(View.GONE);
            }

            mDialog.show();
            // toggleSoftInput flips the keyboard's current state rather than forcing it open.
            mInputMgr
                    .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // Sizes the window to its content after it has been shown.
            mDialog.getWindow().setLayout(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Receives the entered amount rounded to the nearest int.
     */
    public interface OnMoneyListener {
        public void onMoneySet(int money);
    }
}
