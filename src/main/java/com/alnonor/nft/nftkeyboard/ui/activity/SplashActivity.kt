/*
 * Shows a splash layout and hands control to SplashStepRunnable. Step 0 is posted 2000 ms after
 * onCreate on a Handler for the current thread's looper, and postLaunchMainActivity runs step 1 on
 * the UI thread.
 */
package com.alnonor.nft.nftkeyboard.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.alnonor.nft.nftkeyboard.R

class SplashActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        Handler().postDelayed(SplashStepRunnable(this, 0), 2000L)
    }

    companion object {

        @JvmStatic
        fun launchMainActivity(activity: SplashActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing removes the splash, so back from MainActivity does not return to it.
            activity.finish()
        }

        @JvmStatic
        fun postLaunchMainActivity(activity: SplashActivity) {
            activity.runOnUiThread(SplashStepRunnable(activity, 1))
        }
    }

}
