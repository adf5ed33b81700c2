/*
 * Forwards to MainActivity with a boolean extra set to true under the key from Constants'
 * LANGUAGE_SETTINGS_OPEN_KEYBOARD. It then calls finish, so this activity is removed and pressing
 * back from MainActivity does not return to it.
 */
package com.alnonor.nft.nftkeyboard.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alnonor.nft.nftkeyboard.util.Constants;

public class KeyboardSettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = new Intent(this, MainActivity.class);
        i.putExtra(Constants.Companion.getLANGUAGE_SETTINGS_OPEN_KEYBOARD(), true);
        startActivity(i);
        finish();
    }
}
