// Stand-in for Android-SpinKit's SpinKitView (not served by any registry here): the layouts and
// bindings use it only as a loading view, so a plain indeterminate ProgressBar does.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        // This ignores SpinKit_Style and SpinKit_Color, which the library reads to draw its
        // animation.
        super(context, attrs);
        setIndeterminate(true);
    }
}
