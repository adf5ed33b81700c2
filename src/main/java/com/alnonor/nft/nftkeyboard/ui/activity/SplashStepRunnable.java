/*
 * Lets a SplashActivity step run wherever a Runnable is accepted. id 0 calls
 * SplashActivity.postLaunchMainActivity, and every other id, negative ones included, falls to
 * launchMainActivity.
 */
package com.alnonor.nft.nftkeyboard.ui.activity;

// Runs one of the splash screen steps, selected by id.
public final class SplashStepRunnable implements Runnable {
    public final int id;
    public final SplashActivity activity;

    public SplashStepRunnable(SplashActivity splashActivity, int id) {
        this.id = id;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                SplashActivity.postLaunchMainActivity(this.activity);
                return;
            default:
                SplashActivity.launchMainActivity(this.activity);
                return;
        }
    }
}
