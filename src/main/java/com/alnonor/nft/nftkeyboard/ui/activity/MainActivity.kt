/*
 * Hosts the app's fragments in one container and picks the first screen from stored session state.
 * onCreate reads the saved NFT address from SessionManager. With none, it shows the Ethereum
 * onboarding fragment; otherwise it shows the dashboard, plus the keyboard onboarding fragment
 * over it when Utils allows. showFragment and addFragment tag each fragment with its class simple
 * name and push it on the back stack. A second request for the same class therefore returns to the
 * existing instance and hands it the new arguments instead of creating a copy. onBackPressed uses
 * that back stack count to choose between popping and finishing.
 */
package com.alnonor.nft.nftkeyboard.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alnonor.nft.nftkeyboard.R
import com.alnonor.nft.nftkeyboard.databinding.MainActivityBinding
import com.alnonor.nft.nftkeyboard.ui.fragments.DashboardFragment
import com.alnonor.nft.nftkeyboard.ui.fragments.DetailDialogs
import com.alnonor.nft.nftkeyboard.ui.fragments.MasterFragment
import com.alnonor.nft.nftkeyboard.ui.fragments.OnboardingEtherumFragment
import com.alnonor.nft.nftkeyboard.ui.fragments.OnboardingKeyboardFragment
import com.alnonor.nft.nftkeyboard.util.Constants
import com.alnonor.nft.nftkeyboard.util.LogEventTracker
import com.alnonor.nft.nftkeyboard.util.SessionManager
import com.alnonor.nft.nftkeyboard.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainActivityBinding

    lateinit var logEventTracker: LogEventTracker

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        logEventTracker = LogEventTracker(this)


        // TextUtils.isEmpty treats both null and "" as no stored address, and either case sends
        // the user to onboarding.
        if (TextUtils.isEmpty(SessionManager.getInstance(applicationContext).getString(SessionManager.ADDRESS_NFT))) {
            val etherumFragment: Fragment = OnboardingEtherumFragment.getInstance()
            // The flag is passed on only when the launching intent's extras contain
            // BUNDLE_FROM_LOGOUT; its boolean value is copied into fresh arguments for the
            // onboarding fragment.
            if (intent.extras != null && intent.extras!!.containsKey(Constants.BUNDLE_FROM_LOGOUT)) {
                val bundle = Bundle()
                bundle.putBoolean(Constants.BUNDLE_FROM_LOGOUT, intent.extras!!.getBoolean(Constants.BUNDLE_FROM_LOGOUT))
                etherumFragment.arguments= bundle
            }
            showFragment(etherumFragment)
        }
        else {
            showFragment(DashboardFragment.getInstance())
            if (Utils.canOpenKeyboardFragment(this)) {
                val dialogFragment = OnboardingKeyboardFragment.getInstance()
                // The fragment is added rather than replaced, so the dashboard stays in the
                // container beneath it and back returns to the dashboard.
                addFragment(dialogFragment)
            }
        }

    }

    fun showFragment(newFragment: Fragment) {
        try {
            if (!isFinishing) {
                val fragmentName = newFragment.javaClass.simpleName
                val currentFragement = supportFragmentManager.findFragmentByTag(fragmentName)

                // Tags are class simple names, so at most one fragment per class is found here; on
                // a hit, newFragment itself is never attached and only its arguments are used.
                if (currentFragement == null) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.container, newFragment, fragmentName)
                    if (!isFinishing) {
                        fragmentTransaction.addToBackStack(fragmentName)
                        // commitAllowingStateLoss does not throw if the activity state was already
                        // saved, but the transaction may then be lost when state is restored.
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                } else {
                    if (!isFinishing) {
                        // Flag 0 pops only the entries above the tagged one and keeps that entry,
                        // which brings the existing fragment back to the top.
                        supportFragmentManager.popBackStack(fragmentName, 0)
                        (currentFragement as MasterFragment).updateArguments(newFragment.arguments)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun addFragment(newFragment: Fragment) {
        try {
            if (!isFinishing) {
                val fragmentName = newFragment.javaClass.simpleName
                val currentFragment = supportFragmentManager.findFragmentByTag(fragmentName)

                if (currentFragment == null) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    // add keeps the current fragment underneath, unlike the replace in
                    // showFragment.
                    fragmentTransaction.add(R.id.container, newFragment, fragmentName)
                    if (!isFinishing) {
                        fragmentTransaction.addToBackStack(fragmentName)
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                } else {
                    if (!isFinishing) {
                        supportFragmentManager.popBackStack(fragmentName, 0)
                        (currentFragment as MasterFragment).updateArguments(newFragment.arguments)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            DetailDialogs.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE ->
                // If request is cancelled, the result arrays are empty.
                if (grantResults.size != 0) {
                    val grantResult = grantResults[0]
                }
        }
    }
    override fun onBackPressed() {
        val fs = supportFragmentManager.backStackEntryCount
        // Every shown fragment goes on the back stack, so one entry means the first screen;
        // popping it would leave an empty container, so the activity finishes instead. For
        // example, dashboard plus keyboard onboarding gives 2 entries: back pops to 1, and back
        // again finishes.
        if (fs <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

}
