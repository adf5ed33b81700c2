/*
 * Forwards a dialog's show event to one of two DetailDialogs callbacks. The listener holds nothing
 * but its action code, so the two shared static instances can be set on any number of dialogs.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import android.content.DialogInterface;

// Dispatches dialog show events to the handler selected by action
public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Action 0 routes to the long-press callback; action 1, like any other value, routes to the
     * detail-dialog callback.
     */
    public static final DialogShowListener firstShowListener = new DialogShowListener(0);
    public static final DialogShowListener secondShowListener = new DialogShowListener(1);
    public final int action;

    public DialogShowListener(int action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                DetailDialogs.onLongPressDialogShow(dialogInterface);
                return;
            default:
                DetailDialogs.onDetailDialogShow(dialogInterface);
                return;
        }
    }
}
