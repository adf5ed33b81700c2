/*
 * Wraps one of three activity actions in a Runnable so it can be posted or run later. The int
 * given at construction picks which DetailDialogs or Utils call run() makes on the stored
 * activity.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import android.app.Activity;

import com.alnonor.nft.nftkeyboard.util.Utils;

// Runs the activity action selected by action
public final class ActivityActionRunnable implements Runnable {
    public final int action;
    public final Activity activity;

    public ActivityActionRunnable(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any value other than 0 or 1 falls to the default, so action 7 hides the soft keyboard
        // just as 2 would.
        switch (this.action) {
            case 0:
                DetailDialogs.showDownloadToast(this.activity);
                return;
            case 1:
                Utils.Companion.hideSoftKeyboardDialogDismiss(this.activity);
                return;
            default:
                Utils.Companion.hideSoftKeyboard(this.activity);
                return;
        }
    }
}
