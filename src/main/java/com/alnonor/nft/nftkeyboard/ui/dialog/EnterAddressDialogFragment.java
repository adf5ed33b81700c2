/*
 * Bottom-anchored dialog that asks for an address and saves it. onCreate fetches the
 * SessionManager, onCreateDialog shapes a full-width dialog at the bottom that the user cannot
 * cancel, and onCreateView inflates the binding and hooks the submit button to
 * ScreenClickListener. Submitting stores the trimmed address under SessionManager.ADDRESS_NFT in
 * both SessionManager and KSessionManager, dismisses the dialog, and passes the address to the
 * optional callback.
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
import com.alnonor.nft.nftkeyboard.databinding.FragmentAddressInputBinding;
import com.alnonor.nft.nftkeyboard.interfaces.AddressInputDialogCallback;
import com.alnonor.nft.nftkeyboard.util.SessionManager;
import com.alnonor.nft.nftkeyboard.util.Utils;

public class EnterAddressDialogFragment extends DialogFragment {
    private final String LOG_TAG = EnterAddressDialogFragment.class.getName();
    private FragmentAddressInputBinding binding;
    private SessionManager sessionManager;
    private AddressInputDialogCallback mCallback;

    public EnterAddressDialogFragment() {

    }

    /**
     * Static entry that lets outside code trigger the same dismiss as the back key.
     */
    public static void performBackPress(EnterAddressDialogFragment fragment) {
        fragment.onBackPressEvent();
    }

    public static EnterAddressDialogFragment getInstance() {
        return new EnterAddressDialogFragment();
    }

    private void init() {
        // id 1 tells ScreenClickListener to call performSubmit on this fragment. A different id
        // would dispatch to another screen's handler and fail its cast.
        binding.btnSubmit.setOnClickListener(new ScreenClickListener(this, 1));
    }

    private void onSubmitClick(View view) {
        // Runs ahead of the empty check, so the soft keyboard is hidden even when the toast is
        // shown.
        Utils.hideSoftKeyboard(getDialog());
        // After trimming, a blank or all-space entry is rejected, and " 0xabc " is saved as
        // "0xabc".
        String address = binding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Utils.showMessageInToast("Please enter address.", getContext());
            return;
        }
        // The same key and address go to both the app's SessionManager and KSessionManager.
        sessionManager.putString(SessionManager.ADDRESS_NFT, address);
        KSessionManager.getInstance(getContext()).putString(SessionManager.ADDRESS_NFT, address);
        // Dismiss happens before the callback is told. A null callback is skipped.
        dismiss();
        if (mCallback != null) {
            mCallback.onAddressUpdate(address);
        }
    }

    private void onBackPressEvent() {
        dismiss();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onSubmitClick writes through this manager, so it must be in place before any submit.
        sessionManager = SessionManager.getInstance(getContext());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Placeholder content only. DialogFragment installs the view from onCreateView into this
        // dialog.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.setContentView(relativeLayout);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the window's existing attributes first, so only size, gravity and animation
        // change.
        params.copyFrom(alertDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogAnimation;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_21));

        // Because cancel is disabled, back would not close the dialog by itself. The key listener
        // below provides that.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting on ACTION_UP alone means one press dismisses once. Returning true marks
                // the key as handled.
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
        // With attachToParent false, the root is returned for the fragment to display rather than
        // added to the container.
        binding = FragmentAddressInputBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    /**
     * Optional. Without it, submit still saves and dismisses.
     */
    public void setCallback(AddressInputDialogCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Static bridge invoked by ScreenClickListener for id 1.
     */
    public static void performSubmit(EnterAddressDialogFragment fragment, View view) {
        fragment.onSubmitClick(view);
    }
}
