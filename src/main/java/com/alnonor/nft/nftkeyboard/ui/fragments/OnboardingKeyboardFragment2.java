/*
 * Onboarding step for storage access. It checks READ_EXTERNAL_STORAGE when the view is created and
 * again on a button press, and shows a toast when the permission is already granted. When the
 * permission is missing, the press hands a one-entry list to the inherited
 * checkForMultiplePermissions. A result for request code 901 shows the granted toast after 100 ms.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alnonor.nft.nftkeyboard.R;
import com.alnonor.nft.nftkeyboard.databinding.FragmentOnboardingKeyboard2Binding;
import com.alnonor.nft.nftkeyboard.ui.dialog.ScreenClickListener;
import com.alnonor.nft.nftkeyboard.util.Utils;

import java.util.ArrayList;

public class OnboardingKeyboardFragment2 extends MasterFragment {

    private FragmentOnboardingKeyboard2Binding binding;

    public static OnboardingKeyboardFragment2 getInstance() {
        return new OnboardingKeyboardFragment2();
    }

    private void init() {

        // Runs on each view creation and only reports the grant; the button is wired either way.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Utils.showMessageInToast(getString(R.string.permission_granted), getContext());
        }

        // Action 2 of the listener calls onPermissionClick
        binding.btnEnablePermission.setOnClickListener(new ScreenClickListener(this, 2));
    }

    /**
     * Static so ScreenClickListener can call it with the fragment as an argument.
     */
    public static void onPermissionClick(OnboardingKeyboardFragment2 fragment, View v) {
        // Delegates straight to the private check, passing the clicked view through.
        fragment.checkStoragePermission(v);
    }

    private void changeButtonState(boolean isEnabled, Button button) {
        button.setEnabled(isEnabled);
        if (isEnabled) {
            button.setBackground(getResources().getDrawable(R.drawable.btn_rounded_white));
            button.setTextColor(getResources().getColor(R.color.status_bar_color));
        } else {
            button.setBackground(getResources().getDrawable(R.drawable.btn_rounded_off_white));
            button.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * When access is granted, the press only repeats the toast. Otherwise asking for the
     * permission and handling the outcome are left to the inherited helper.
     */
    private void checkStoragePermission(View v) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Utils.showMessageInToast(getString(R.string.permission_granted), getContext());
        } else {
            // A single-entry list, so the helper that accepts several permissions is reused for
            // just this one.
            ArrayList<String> permissionWithJustification = new ArrayList<>();
            permissionWithJustification.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            checkForMultiplePermissions(permissionWithJustification);
        }
    }

    /**
     * Posts to the calling thread's looper and then to the activity's UI thread, showing the toast
     * after 100 ms. getActivity is read without a null check, so the call relies on the fragment
     * still being attached when the runnable fires.
     */
    private void takeAction() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.showMessageInToast(getString(R.string.permission_granted), getContext());
                    }
                });
            }
        }, 100L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // Request code 901 leads to the delayed toast; every other code is passed to the
            // parent.
            case 901:
                takeAction();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent before init runs, since init reads binding to wire the button.
        binding = FragmentOnboardingKeyboard2Binding.inflate(getLayoutInflater(), null, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
