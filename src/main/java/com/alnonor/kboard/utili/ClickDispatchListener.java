package com.alnonor.kboard.utili;

import android.view.View;

import com.alnonor.nft.nftkeyboard.ui.fragments.DashboardFragment;

// Dispatches a click that carries a text to the dashboard handler; action 2 is the wallet address
public final class ClickDispatchListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;
    public final String text;

    /**
     * The text is fixed here, when the listener is set, not read at click time.
     */
    public ClickDispatchListener(DashboardFragment dashboardFragment, String text, int action) {
        this.action = action;
        this.fragment = dashboardFragment;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is passed along with the fragment and the text.
        DashboardFragment.onWalletAddressClick(this.fragment, this.text, view);
    }
}
