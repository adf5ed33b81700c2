/*
 * WebView whose constructors do no setup; callers must call initView. That call paints the
 * keyboard key background colour, enables JavaScript and lays pages out in overview mode.
 */
package com.alnonor.kboard.utili;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.alnonor.kboard.R;

public class CustomWebView extends WebView {

    public CustomWebView(Context mContext) {
        super(mContext);
    }

    public CustomWebView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public void initView() {
        setBackgroundColor(getResources().getColor(R.color.kboard_key_background));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
    }
}
