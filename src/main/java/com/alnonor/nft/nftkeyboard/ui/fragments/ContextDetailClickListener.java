/*
 * Routes a click to one of two DetailDialogs handlers, each given the activity, the GIF detail,
 * the context and the clicked view. The handler is fixed when the listener is built.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import android.content.Context;
import android.view.View;

import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail;
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity;

// The constructor's argument order selects the action
public final class ContextDetailClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;
    public final MainActivity activity;
    public final SearchGIFDetail detail;

    /**
     * Activity, detail, then context selects action 0, the share-URL copy. Both constructors take
     * the same three types, so swapping the argument order switches the handler.
     */
    public ContextDetailClickListener(MainActivity mainActivity, SearchGIFDetail searchGIFDetail, Context context) {
        this.action = 0;
        this.activity = mainActivity;
        this.detail = searchGIFDetail;
        this.context = context;
    }

    /**
     * Context first selects action 1, which onClick sends through the default branch.
     */
    public ContextDetailClickListener(Context context, MainActivity mainActivity, SearchGIFDetail searchGIFDetail) {
        this.action = 1;
        this.context = context;
        this.activity = mainActivity;
        this.detail = searchGIFDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailDialogs.copyShareUrl(this.activity, this.detail, this.context, view);
                return;
            default:
                DetailDialogs.onWhatsappClick(this.context, this.activity, this.detail, view);
                return;
        }
    }
}
