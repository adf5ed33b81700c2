/*
 * Guides the user to turning on the app's keyboard. If the keyboard is not yet enabled, the button
 * sends the user to the system input method settings. If it is enabled but not selected, the
 * button opens the input method picker. A flag set on the press carries the request across the
 * trip to settings, and onResume reads it to open the picker once the keyboard is enabled. When
 * the keyboard is both enabled and selected, the screen just shows a toast.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnonor.nft.nftkeyboard.R;
import com.alnonor.nft.nftkeyboard.databinding.FragmentOnboardingKeyboardBinding;
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity;
import com.alnonor.nft.nftkeyboard.util.Utils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class OnboardingKeyboardFragment extends MasterFragment {

    /**
     * Set on every press. It is cleared when the picker opens directly or is scheduled from
     * onResume. When the keyboard is already selected the press leaves it true, so the next resume
     * still schedules the picker.
     */
    private Boolean isEnableKeyboardClicked = false;
    private FragmentOnboardingKeyboardBinding binding;

    public static OnboardingKeyboardFragment getInstance() {
        return new OnboardingKeyboardFragment();
    }

    /**
     * Reads binding, so it runs from onCreateView after inflation. It also casts the host to
     * MainActivity, so any other host throws ClassCastException here.
     */
    private void init() {
        ((MainActivity) getActivity()).logEventTracker.logKboardSettingEvent();

        binding.btnEnableKboard.setOnClickListener(v -> {
            isEnableKeyboardClicked = true;
            // The keyboard is not yet enabled in system settings, so the user is sent there first;
            // the picker comes later from onResume. Already enabled, the picker opens now.
            if (!Utils.isAlnonorKeyboardAllowedFromSetting(getContext())) {
                Intent i = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                // 901: request code for the input method settings screen
                startActivityForResult(i, 901);
            } else if (Utils.isAlnonorKboardInputMethod(getContext())) {
                Utils.showMessageInToast(getString(R.string.enjoy_keyboard), getContext());
            } else {
                // The picker opens right away here, so the flag is cleared to keep a later
                // onResume from opening it again.
                isEnableKeyboardClicked = false;
                Utils.openInputmethodPicker(getContext());
            }
        });

        // Close pops the top entry of the activity's fragment back stack.
        binding.ivCancel.setOnClickListener(v -> {
            ((MainActivity) getActivity()).getSupportFragmentManager().popBackStack();
        });

        // When the view is created with the keyboard already enabled and selected, only a toast is
        // shown; the button keeps working afterwards.
        if (Utils.isAlnonorKeyboardAllowedFromSetting(getContext()) && Utils.isAlnonorKboardInputMethod(getContext())) {
            Utils.showMessageInToast(getString(R.string.enjoy_keyboard), getContext());
        }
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
            // Input method settings result: the state is checked again in onResume
            case 901:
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
        // Inflated with no parent and no attach; the fragment attaches the returned root itself.
        binding = FragmentOnboardingKeyboardBinding.inflate(getLayoutInflater(), null, false);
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
        // Example: a press while the keyboard is disabled sets the flag and opens settings. If the
        // user enables the keyboard and comes back, this test passes, the flag clears and the
        // picker opens 200 ms later. If the user comes back without enabling it, the flag stays
        // set for a later resume.
        if (isEnableKeyboardClicked && Utils.isAlnonorKeyboardAllowedFromSetting(getContext())) {
            isEnableKeyboardClicked = false;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment can be removed during the 200 ms wait, so both runnables check
                    // isAdded; getActivity returns null once the fragment is detached.
                    if (isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    Utils.openInputmethodPicker(getActivity());
                                }
                            }
                        });
                    }
                }
            }, 200L);
        } else if (Utils.isAlnonorKboardInputMethod(getContext())) {
            Utils.showMessageInToast(getString(R.string.enjoy_keyboard), getContext());
        }
    }
}
