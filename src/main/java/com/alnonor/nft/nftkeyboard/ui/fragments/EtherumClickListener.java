/*
 * Forwards clicks on the onboarding screen's buttons to static handlers on
 * OnboardingEtherumFragment, handing over the stored fragment and the clicked view. The action
 * code set at construction decides which handler runs.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import android.view.View;

// Dispatches clicks to the Ethereum onboarding handler selected by action
public final class EtherumClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingEtherumFragment fragment;

    public EtherumClickListener(OnboardingEtherumFragment onboardingEtherumFragment, int action) {
        this.action = action;
        this.fragment = onboardingEtherumFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1 and 2 map to the first three handlers in order; any other value, for example
        // 3 or 10, reaches the last handler.
        switch (this.action) {
            case 0:
                OnboardingEtherumFragment.onLogoutHideClicked(this.fragment, view);
                return;
            case 1:
                OnboardingEtherumFragment.onMetaMaskClicked(this.fragment, view);
                return;
            case 2:
                OnboardingEtherumFragment.onEnterAddressClicked(this.fragment, view);
                return;
            default:
                OnboardingEtherumFragment.onConnectEnsClicked(this.fragment, view);
                return;
        }
    }
}
