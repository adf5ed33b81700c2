/*
 * Routes a View click to a static handler on one of five screen classes, chosen by id. Id 0 goes
 * to ConnectENSDialogFragment submit, 1 to EnterAddressDialogFragment submit, 2 to
 * OnboardingKeyboardFragment2 permission, 3 to SearchFragment cancel, and any other id to
 * SearchResultsFragment back. target is kept as Object and cast only at click time, so it must be
 * an instance of the class its id selects, or onClick throws ClassCastException.
 */
package com.alnonor.nft.nftkeyboard.ui.dialog;

import android.view.View;

import com.alnonor.nft.nftkeyboard.ui.fragments.OnboardingKeyboardFragment2;
import com.alnonor.nft.nftkeyboard.ui.fragments.SearchFragment;
import com.alnonor.nft.nftkeyboard.ui.fragments.SearchResultsFragment;

// Shared click listener; id selects which screen's handler receives the click.
public final class ScreenClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ScreenClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0:
                ConnectENSDialogFragment.performSubmit((ConnectENSDialogFragment) this.target, v);
                return;
            case 1:
                EnterAddressDialogFragment.performSubmit((EnterAddressDialogFragment) this.target, v);
                return;
            case 2:
                OnboardingKeyboardFragment2.onPermissionClick((OnboardingKeyboardFragment2) this.target, v);
                return;
            case 3:
                SearchFragment.handleCancelClick((SearchFragment) this.target, v);
                return;
            // Catches every unlisted id, so 4 and also values such as -1 or 9 all go to
            // SearchResultsFragment.
            default:
                SearchResultsFragment.onBackClick((SearchResultsFragment) this.target, v);
                return;
        }
    }
}
