/*
 * The title bar of a screen. It inflates its own layout into itself, keeps the title TextView so
 * setTitleText can change it, and listens to the back view. A tap on the back view calls the host
 * activity's onBackPressed, so it behaves exactly like the back key.
 */
package com.eltevio.dgc.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ibuger.kuailexuexiabc.R;

/**
 * The title bar of a screen: a back button that acts as the back key, and the title.
 */
public class OCTitleLayout extends LinearLayout implements View.OnClickListener {
    private final TextView titleText;

    public OCTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.oc_title_layout, this, true);
        titleText = (TextView) findViewById(R.id.title_text);
        findViewById(R.id.title_back).setOnClickListener(this);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    @Override
    public void onClick(View v) {
        ((Activity) getContext()).onBackPressed();
    }
}
