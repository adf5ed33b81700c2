/*
 * Forwards clicks on the GIF detail screen's action buttons to static DetailDialogs handlers, each
 * given the activity, the selected GIF detail and the clicked view. One class covers four buttons,
 * told apart by the action code passed in.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import android.view.View;

import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail;
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity;

// Dispatches GIF detail clicks to the handler selected by action
public final class GifDetailClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final SearchGIFDetail detail;

    public GifDetailClickListener(MainActivity mainActivity, SearchGIFDetail searchGIFDetail, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.detail = searchGIFDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 downloads, 1 goes to the generic share handler and 2 to the next handler; any other
        // value, such as 3 or 9, goes to the last one.
        switch (this.action) {
            case 0:
                DetailDialogs.onDownloadClick(this.activity, this.detail, view);
                return;
            case 1:
                DetailDialogs.onShareClick(this.activity, this.detail, view);
                return;
            case 2:
                DetailDialogs.onTwitterClick(this.activity, this.detail, view);
                return;
            default:
                DetailDialogs.onTelegramClick(this.activity, this.detail, view);
                return;
        }
    }
}
