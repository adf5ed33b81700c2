package com.alnonor.kboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

/**
 * The key view of input.xml; its space key shows the current subtype's name.
 */
public class LatinKeyboardView extends KeyboardView {

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null subtype (none reported yet) leaves the space key blank.
     */
    void setSubtypeOnSpaceKey(InputMethodSubtype subtype) {
        // getDisplayName resolves the subtype's name resource against this package.
        CharSequence name = subtype == null ? null : subtype.getDisplayName(getContext(),
                getContext().getPackageName(), getContext().getApplicationInfo());
        // Needs a keyboard already set; every key with code 32 (space) gets the name.
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            if (key.codes[0] == 32) {
                key.label = name;
            }
        }
        // Changing labels alone doesn't redraw; this draws every key again.
        invalidateAllKeys();
    }
}
