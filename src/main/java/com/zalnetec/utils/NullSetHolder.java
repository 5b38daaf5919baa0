/*
 * Shows an empty-state block inside a given view. The constructor looks up the text, button, image
 * and container by id, then makes the container visible. Each init method reveals one child and
 * fills it, so any child not initialised keeps the visibility its layout gave it.
 */
package com.zalnetec.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetec.R;

public class NullSetHolder {

    TextView mNullText;
    TextView mNullBtn;
    ImageView mNullImg;
    View mNull;

    public NullSetHolder(View view) {

        mNullText = (TextView) view.findViewById(R.id.nullset_tv);
        mNullBtn = (TextView) view.findViewById(R.id.nullset_btn);
        mNullImg = (ImageView) view.findViewById(R.id.nullset_img);
        mNull = view.findViewById(R.id.nullset);
        mNull.setVisibility(View.VISIBLE);
    }

    public void initText(String txt) {
        mNullText.setVisibility(View.VISIBLE);
        mNullText.setText(txt);
    }

    public void initImg(int resource) {
        mNullImg.setVisibility(View.VISIBLE);
        mNullImg.setImageResource(resource);
    }

    public void initBtn(String btn, View.OnClickListener click) {
        mNullBtn.setVisibility(View.VISIBLE);
        mNullBtn.setText(btn);
        mNullBtn.setOnClickListener(click);
    }
}
