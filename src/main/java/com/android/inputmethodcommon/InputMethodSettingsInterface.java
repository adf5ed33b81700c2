/*
 * Declares setters for the title of an input-method settings category and for the icon and title
 * of the subtype enabler, each overloaded to take a resource ID or a ready value.
 */
package com.android.inputmethodcommon;

import android.graphics.drawable.Drawable;

public interface InputMethodSettingsInterface {
    void setInputMethodSettingsCategoryTitle(int resId);

    void setInputMethodSettingsCategoryTitle(CharSequence title);

    void setSubtypeEnablerIcon(int resId);

    void setSubtypeEnablerIcon(Drawable drawable);

    void setSubtypeEnablerTitle(int resId);

    void setSubtypeEnablerTitle(CharSequence title);
}
