/*
 * Bottom-anchored dialog that asks for an ENS name and saves it. onCreate fetches the
 * SessionManager, onCreateDialog builds a full-width dialog pinned to the bottom that the user
 * cannot cancel, and onCreateView inflates the binding and wires the submit button through
 * ScreenClickListener. On submit, the trimmed text is stored under SessionManager.ADDRESS_NFT in
 * both SessionManager and KSessionManager, the dialog is dismissed, and the optional callback
 * receives the name.
 */
package com.alnonor.nft.nftkeyboard.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnonor.kboard.utili.KSessionManager;
import com.alnonor.nft.nftkeyboard.R;
import com.alnonor.nft.nftkeyboard.databinding.FragmentConnectEnsBinding;
import com.alnonor.nft.nftkeyboard.interfaces.ENSInputDialogCallback;
import com.alnonor.nft.nftkeyboard.util.SessionManager;
import com.alnonor.nft.nftkeyboard.util.Utils;

public class ConnectENSDialogFragment extends DialogFragment {
    private final String LOG_TAG = ConnectENSDialogFragment.class.getName();
    private FragmentConnectEnsBinding binding;
    private SessionManager sessionManager;
    private ENSInputDialogCallback mCallback;

    public ConnectENSDialogFragment() {

    }

    /**
     * Static entry that runs the same dismiss as the back key from outside the instance.
     */
    public static void performBackPress(ConnectENSDialogFragment fragment) {
        fragment.onBackPressEvent();
    }

    public static ConnectENSDialogFragment getInstance() {
        return new ConnectENSDialogFragment();
    }

    private void init() {
        // id 0 makes ScreenClickListener call performSubmit on this fragment. Any other id would
        // route the click to another screen's handler and a failing cast.
        binding.btnSubmit.setOnClickListener(new ScreenClickListener(this, 0));
    }

    private void onSubmitClick(View view) {
        // Runs before validation, so the soft keyboard is hidden even when the empty-input toast
        // is shown.
        Utils.hideSoftKeyboard(getDialog());
        // Trimming means input of only spaces counts as empty, and " abc.eth " is stored as
        // "abc.eth".
        String ens = binding.etEns.getText().toString().trim();
        if (TextUtils.isEmpty(ens)) {
            Utils.showMessageInToast("Please enter ENS.", getContext());
            return;
        }
        // The same key and value are written to both the app's SessionManager and KSessionManager.
        sessionManager.putString(SessionManager.ADDRESS_NFT, ens);
        KSessionManager.getInstance(getContext()).putString(SessionManager.ADDRESS_NFT, ens);
        // The dialog is dismissed before the callback fires. A null callback simply skips the
        // notification.
        dismiss();
        if (mCallback != null) {
            // The second argument is always an empty string on this path.
            mCallback.onAddressUpdate(ens, "");
        }
    }

    private void onBackPressEvent() {
        dismiss();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before submit, since onSubmitClick writes through it.
        sessionManager = SessionManager.getInstance(getContext());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the initial content. DialogFragment places the view returned by onCreateView into
        // this dialog.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.setContentView(relativeLayout);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only width, height, gravity and
        // animation are overridden.
        params.copyFrom(alertDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogAnimation;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_21));

        // With cancel disabled, back would not close the dialog on its own. The key listener below
        // supplies that.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP is acted on, so one back press dismisses once rather than on both
                // down and up. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    onBackPressEvent();
                    return true;
                }

                return false;
            }
        });

        return alertDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false, so the root is not added to the container here. The fragment
        // shows the returned root.
        binding = FragmentConnectEnsBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    /**
     * May be left unset. Submit then saves and dismisses without notifying anyone.
     */
    public void setCallback(ENSInputDialogCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Static bridge that ScreenClickListener calls for id 0.
     */
    public static void performSubmit(ConnectENSDialogFragment fragment, View view) {
        fragment.onSubmitClick(view);
    }
}
