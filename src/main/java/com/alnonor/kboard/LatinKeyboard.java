package com.alnonor.kboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

/**
 * A keyboard from an xml layout that knows its enter key (code 10) and its language switch key
 * (code -101).
 */
public class LatinKeyboard extends Keyboard {

    /**
     * These are set from createKeyFromXml while the super constructor parses the layout; an
     * initializer here would run afterwards and erase them.
     */
    private Key mEnterKey;
    private Key mLanguageSwitchKey;
    private int mLanguageSwitchWidth;
    private CharSequence mLanguageSwitchLabel;

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        Key key = super.createKeyFromXml(res, parent, x, y, parser);
        // Only the first code counts; if several keys match, the last one parsed wins.
        if (key.codes[0] == 10) {
            mEnterKey = key;
        } else if (key.codes[0] == -101) {
            mLanguageSwitchKey = key;
            mLanguageSwitchWidth = key.width;
            mLanguageSwitchLabel = key.label;
        }
        return key;
    }

    /**
     * Labels the enter key with the editor's action; with no action, or with actions turned off
     * by IME_FLAG_NO_ENTER_ACTION, it stays "Enter".
     */
    void applyImeOptions(Resources res, EditorInfo ei) {
        String label;
        // The flag is part of the mask, so with IME_FLAG_NO_ENTER_ACTION set no action case
        // matches.
        switch (ei.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                label = "Go";
                break;
            case EditorInfo.IME_ACTION_NEXT:
                label = "Next";
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                label = "Search";
                break;
            case EditorInfo.IME_ACTION_SEND:
                label = "Send";
                break;
            case EditorInfo.IME_ACTION_DONE:
                label = "Done";
                break;
            default:
                label = "Enter";
                break;
        }
        // The icon is cleared so the label is drawn. Requires a key with code 10 in the layout.
        mEnterKey.icon = null;
        mEnterKey.label = label;
    }

    /**
     * A hidden switch key keeps its place but has no width and no label, so it can't be hit.
     */
    void setLanguageSwitchKeyVisibility(boolean visible) {
        // Requires a key with code -101; showing it again restores the width and label read from
        // the xml.
        mLanguageSwitchKey.width = visible ? mLanguageSwitchWidth : 0;
        mLanguageSwitchKey.label = visible ? mLanguageSwitchLabel : null;
    }
}
