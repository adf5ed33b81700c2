/*
 * Forwards dashboard button clicks to static DashboardFragment handlers, passing the stored
 * fragment and the clicked view. One class serves four buttons, each built with its own action
 * code.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import android.view.View;

// Dispatches clicks to the dashboard handler selected by action
public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int action) {
        this.action = action;
        this.fragment = dashboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 2 pick profile, search and logout; every other value, such as 3 or a negative
        // number, reaches the keyboard-enable handler.
        switch (this.action) {
            case 0:
                DashboardFragment.onProfileClick(this.fragment, view);
                return;
            case 1:
                DashboardFragment.onSearchClick(this.fragment, view);
                return;
            case 2:
                DashboardFragment.onLogoutClick(this.fragment, view);
                return;
            default:
                DashboardFragment.onEnableKeyboardClick(this.fragment, view);
                return;
        }
    }
}
