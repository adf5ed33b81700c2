/*
 * Links a wallet address to the user's account by one of three routes: a WalletConnect deep link
 * to MetaMask, a typed address, or an ENS name. Each route ends in updateAddressOnServer, which
 * sends the address for "polygon" and waits for the view model's response before moving to the
 * dashboard with the keyboard onboarding on top. For the MetaMask route, connectMetaMask registers
 * this fragment on the shared NFTApp session, and onStatus hands an approval to sessionApproved.
 * That method stores the address, ends the session and uploads the address. onDestroy removes the
 * session callback.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.alnonor.kboard.utili.KSessionManager
import com.alnonor.nft.nftkeyboard.NFTApp
import com.alnonor.nft.nftkeyboard.databinding.FragmentOnboardingEtherumBinding
import com.alnonor.nft.nftkeyboard.interfaces.AddressInputDialogCallback
import com.alnonor.nft.nftkeyboard.interfaces.ENSInputDialogCallback
import com.alnonor.nft.nftkeyboard.main.viewmodel.MainViewModel
import com.alnonor.nft.nftkeyboard.main.viewmodel.ViewModelFactory
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity
import com.alnonor.nft.nftkeyboard.ui.dialog.ConnectENSDialogFragment
import com.alnonor.nft.nftkeyboard.ui.dialog.EnterAddressDialogFragment
import com.alnonor.nft.nftkeyboard.util.Constants
import com.alnonor.nft.nftkeyboard.util.SessionManager
import com.alnonor.nft.nftkeyboard.util.Status
import com.alnonor.nft.nftkeyboard.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.walletconnect.Session

@AndroidEntryPoint
class OnboardingEtherumFragment : MasterFragment(), Session.Callback {
    /**
     * Set in onCreateView. The companion handlers and onViewCreated read it, so the view must
     * exist before any of them runs.
     */
    lateinit var fragmentOnboardingEtherumBinding: FragmentOnboardingEtherumBinding
    private lateinit var viewModel: MainViewModel
    /**
     * Holds the coroutine waiting on the current upload's answer, so that a later submission can
     * cancel it.
     */
    private var uploadJob: Job? = null
    private var sessionManager: SessionManager? = null

    companion object {
        @JvmStatic
        fun getInstance(): OnboardingEtherumFragment {
            return OnboardingEtherumFragment()
        }

        // Static entry points invoked by EtherumClickListener
        @JvmStatic
        fun onLogoutHideClicked(fragment: OnboardingEtherumFragment, view: View) {
            fragment.fragmentOnboardingEtherumBinding.layoutLogout.visibility = View.GONE
        }

        @JvmStatic
        fun onMetaMaskClicked(fragment: OnboardingEtherumFragment, view: View) {
            (fragment.activity as MainActivity).logEventTracker.logConnectMetamaskEvent()
            fragment.connectMetaMask()
        }

        @JvmStatic
        fun onEnterAddressClicked(fragment: OnboardingEtherumFragment, view: View) {
            (fragment.activity as MainActivity).logEventTracker.logConnectEnterAddressEvent()
            fragment.showDialog()
        }

        @JvmStatic
        fun onConnectEnsClicked(fragment: OnboardingEtherumFragment, view: View) {
            (fragment.activity as MainActivity).logEventTracker.logENSConnectEnterAddressEvent()
            fragment.showConnectENSDialog()
        }
    }

    /**
     * The fragment is added as a callback before the wallet app opens, so the approval reaches
     * onStatus. If no app can handle the WalletConnect URI, startActivity throws and the Play
     * Store page is opened instead.
     */
    private fun connectMetaMask() {
        NFTApp.resetSession()
        NFTApp.session.addCallback(this)
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(NFTApp.config.toWCUri())
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openPlayStore()
        }
    }

    private fun disconnectSession() {
        NFTApp.session.kill()
    }

    /**
     * The market: URI needs a store app to handle it. Without one, ActivityNotFoundException sends
     * the same listing to the web URL instead.
     */
    private fun openPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=io.metamask")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=io.metamask"
                    )
                )
            )
        }
    }

    /**
     * Runs on the main dispatcher because it shows toasts. It returns early, with a toast, when
     * the account list is empty or its first entry is empty. With two approved accounts, only the
     * one at index 0 is used. The address is written under the same key to both session managers.
     * The WalletConnect session is then killed before the upload starts, so the wallet link ends
     * as soon as the address is stored.
     */
    private fun sessionApproved() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            val accounts = NFTApp.session.approvedAccounts()
            if (accounts?.size == 0) {
                Toast.makeText(requireContext(), "Not able to get address", Toast.LENGTH_SHORT)
                    .show()
                return@launch
            }

            val address = NFTApp.session.approvedAccounts()!![0]
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(requireContext(), "Not able to get address", Toast.LENGTH_SHORT)
                    .show()
                return@launch
            }

            Toast.makeText(requireContext(), address, Toast.LENGTH_SHORT).show()

            mSessionManager.putString(SessionManager.ADDRESS_NFT, address)
            val kSessionManager = KSessionManager.getInstance(context)
            kSessionManager.putString(SessionManager.ADDRESS_NFT, address)

            disconnectSession()
            updateAddressOnServer(address)
        }
    }

    private fun sessionClosed() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {

        }
    }

    /**
     * The dialog is shown on the activity's fragment manager, and the !! throws if the fragment
     * has no activity. The callback is set after show. It uploads the ENS name, not the resolved
     * address, with isENS set to true.
     */
    private fun showConnectENSDialog() {
        val connectENSDialogFragment = ConnectENSDialogFragment.getInstance()
        connectENSDialogFragment.show(
            activity?.getFragmentManager()!!,
            "ConnectENSDialogFragment"
        )

        connectENSDialogFragment.setCallback(object : ENSInputDialogCallback {
            override fun onAddressUpdate(ens: String, address: String) {
                updateAddressOnServer(ens, true)
            }
        })
    }

    /**
     * Same pattern as the ENS dialog, but the typed address is uploaded with isENS left false.
     */
    private fun showDialog() {
        val enterAddressDialogFragment = EnterAddressDialogFragment.getInstance()
        enterAddressDialogFragment.show(activity?.getFragmentManager()!!, "EnterAddressDialogFragment")
        enterAddressDialogFragment.setCallback(object : AddressInputDialogCallback {
            override fun onAddressUpdate(address: String) {
                updateAddressOnServer(address)
            }
        })
    }

    /**
     * The request is sent before the wait starts. first skips every status other than SUCCESS and
     * ERROR, and both of those lead to the same toast and navigation. Because the wait runs in
     * lifecycleScope, it stops if the fragment is destroyed.
     */
    private fun updateAddressOnServer(address: String, isENS: Boolean = false) {
        viewModel.uploadNFTAddress(address, "polygon", isENS)
        // A submission replaces the wait of an earlier one still unanswered.
        uploadJob?.cancel()
        uploadJob = lifecycleScope.launch {
            // Once the upload has answered, the toast shows and the screen switches to the
            // dashboard with the keyboard onboarding on top, one time: switching again would pop
            // the onboarding.
            viewModel.response.first { it.status == Status.SUCCESS || it.status == Status.ERROR }
            Utils.showMessageInToast("You are connected.", requireContext())
            (activity as MainActivity).showFragment(DashboardFragment.getInstance())
            (activity as MainActivity).addFragment(OnboardingKeyboardFragment.getInstance())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view model is scoped to this fragment through the factory and is fetched again each
        // time the view is created.
        viewModel =
            ViewModelProviders.of(this, ViewModelFactory()).get(MainViewModel::class.java)
        // Inflated without a parent; the framework attaches the returned root.
        fragmentOnboardingEtherumBinding = FragmentOnboardingEtherumBinding.inflate(layoutInflater, null, false)
        // The or keeps the existing paint flags and adds underlining.
        fragmentOnboardingEtherumBinding.tvNewtoWallets.paintFlags = fragmentOnboardingEtherumBinding.tvNewtoWallets.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Each option gets its own listener, built with this fragment and a distinct number. The
        // companion functions are the handlers those listeners call.
        fragmentOnboardingEtherumBinding.layoutMetamask.setOnClickListener(EtherumClickListener(this, 1))
        fragmentOnboardingEtherumBinding.layoutEnterAddress.setOnClickListener(EtherumClickListener(this, 2))
        fragmentOnboardingEtherumBinding.layoutConnectENS.setOnClickListener(EtherumClickListener(this, 3))
        fragmentOnboardingEtherumBinding.tvNewtoWallets.setOnClickListener {

        }
        return fragmentOnboardingEtherumBinding.getRoot()
    }

    /**
     * Detaches from the shared session so that later status changes do not call into a destroyed
     * fragment. Any exception is printed and destruction continues.
     */
    override fun onDestroy() {
        try {
            NFTApp.session.removeCallback(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Only Approved and Closed lead to any work; every other status is ignored.
     */
    override fun onStatus(status: Session.Status) {
        when (status) {
            Session.Status.Connected -> {
            }
            Session.Status.Disconnected -> {
            }
            Session.Status.Approved -> {
                sessionApproved()
            }
            Session.Status.Closed -> {
                sessionClosed()
            }
            is Session.Status.Error -> {
            }
        }
    }

    /**
     * Requests coming from the wallet are ignored; only status changes are handled.
     */
    override fun onMethodCall(call: Session.MethodCall) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check is on null, not on the value: the banner appears whenever the fragment was
        // given arguments, even if the flag is false.
        val fromLogout = arguments?.getBoolean(Constants.BUNDLE_FROM_LOGOUT, false)
        if (fromLogout != null) {
            fragmentOnboardingEtherumBinding.layoutLogout.visibility = View.VISIBLE
            fragmentOnboardingEtherumBinding.icCancel.setOnClickListener(EtherumClickListener(this, 0))
        }
    }

}
