/*
 * AutoCompleteTextView whose filter always receives an empty string, so typed text never narrows
 * the suggestions it asks the adapter for. While the suggestion popup is showing, Back first tries
 * to hide the soft keyboard.
 */
package com.alnonor.kboard.utili;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

@SuppressLint("AppCompatCustomView")
public class CustomAutoCompleteTextView extends AutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context) {
        super(context);

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Back is consumed only when the popup is showing and the keyboard was actually hidden;
        // every other case falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPopupShowing()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.hideSoftInputFromWindow(findFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)) {
                    return true;
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        // The typed text is replaced by an empty string before it reaches the adapter's filter.
        super.performFiltering("", keyCode);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

}
