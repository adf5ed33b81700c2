/*
 * Runs an input method that offers a key-based text keyboard and a media panel, which searches a
 * remote content feed and shares chosen items into the host editor. Keys from the keyboard view
 * arrive in onKey, which routes them to composing, shift, symbol, delete and search handling.
 * While the in-keyboard search box holds inputConnectionSearch, getCurrentInputConnection returns
 * that connection, so the same typing code edits the search box instead of the host field. Feed
 * pages come back through CustomAsyncTask callbacks into shared list, paging and cache fields, and
 * a tapped item is committed as content after download or sent as link text.
 */
package com.alnonor.kboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnonor.kboard.db.DBHelper;
import com.alnonor.kboard.model.SearchGIFDetail;
import com.alnonor.kboard.model.SearchResponse;
import com.alnonor.kboard.model.SearchTagDetailModel;
import com.alnonor.kboard.utili.CustomAsyncTask;
import com.alnonor.kboard.utili.CustomAutoCompleteTextView;
import com.alnonor.kboard.utili.DownloadFileTask;
import com.alnonor.kboard.utili.KBoardContentAdapter;
import com.alnonor.kboard.utili.KBoardUtility;
import com.alnonor.kboard.utili.KSessionManager;
import com.alnonor.kboard.utili.KeyboardLogEventTracker;
import com.alnonor.kboard.utili.SearchTagAdapter;
import com.alnonor.nft.nftkeyboard.util.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Serves as the input method service, as the listener for its own keyboard view (registered in
 * setUpListeners), and as the listener for the spell checker session opened in onCreate.
 */
public class SoftKeyboard extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, SpellCheckerSession.SpellCheckerSessionListener {
    private final String LOG_TAG = SoftKeyboard.class.getName();
    private static final String TAG = "MediaKeyboard";
    private static final String KEYBOARD_MEDIA = "media";
    private static final String KEYBOARD_ABC = "abc";
    private static final String AUTHORITY = "om.alnonor.fileprovider";
    private InputMethodManager mInputMethodManager;
    private LatinKeyboardView mInputView;
    private CandidateView mCandidateView;
    private CompletionInfo[] mCompletions;
    /**
     * Text typed but not yet committed. It is shown as composing text, committed by commitTyped,
     * and cleared on input start, input finish, selection moves and search box resets.
     */
    private StringBuilder mComposing = new StringBuilder();
    /**
     * When true, characters go into mComposing instead of being committed at once, and onKeyUp
     * tracks meta state.
     */
    private boolean mPredictionOn;
    /**
     * True only for auto-complete text fields in fullscreen mode; it makes onDisplayCompletions
     * show the editor's own completions and updateCandidates skip the spell checker.
     */
    private boolean mCompletionOn;
    /**
     * Width seen at the last keyboard build; onInitializeInterface rebuilds the keyboards only
     * when getMaxWidth differs from it.
     */
    private int mLastDisplayWidth;
    private boolean mCapsLock;
    /**
     * Time of the previous shift tap in milliseconds, or 0 right after a caps lock toggle, so that
     * a third quick tap does not toggle again.
     */
    private long mLastShiftTime;
    /**
     * Hardware meta key state kept by MetaKeyKeyListener between key events.
     */
    private long mMetaState;
    /**
     * Step of the onboarding help; each arrow tap advances it by one, and values above 3 do
     * nothing.
     */
    private int obCounter;

    private LatinKeyboard mSymbolsKeyboard;
    private LatinKeyboard mSymbolsShiftedKeyboard;
    private LatinKeyboard mQwertyKeyboard;
    /**
     * Keyboard picked in onStartInput from the editor's input class, then attached to the view in
     * onStartInputView.
     */
    private LatinKeyboard mCurKeyboard;
    /**
     * Characters read from a string resource; any key whose code is one of them commits the
     * composing text before it is sent.
     */
    private String mWordSeparators;

    private KBoardContentAdapter kBoardContentAdapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private CustomAutoCompleteTextView etSearch;

    private ImageView ivSwitch, ivAlnonor, ivDelete, ivRecent, ivFavourite, ivClearInput;

    private ImageView obIvSwitch, obIvAlnonorLogo, obIvRecent, obIvArrowNext;

    private TextView tvAbc, obTvAbc, obTvSkip, obTvDesc1;

    private RelativeLayout bottomLayout, containerDataLayout, layoutCustomPart, layoutNoData, layoutDownloadProgress, obSearchLayout;
    private HorizontalScrollView hsvTrendingWords;
    private LinearLayout layoutTrendingKeyWords;
    private View obLayoutParent;

    private SpellCheckerSession mScs;
    private List<String> mSuggestions;
    private String selectedKeyword, lastClickedTag, lastSearchKeyword;

    /**
     * Two parallel lists filled together in setupTrendingKeywords: listTrendingKeywords holds the
     * text shown on the tag chips and listTrendingKeywordsEn the keyword sent to the feed, at the
     * same index.
     */
    private List<String> listTrendingKeywordsEn, listTrendingKeywords;
    /**
     * Index of the highlighted trending tag, or -1 when the feed comes from a typed search or a
     * suggestion tag instead.
     */
    private int selectedTrendingKeywordPos;

    private SearchTagAdapter searchTagAdapter;
    private ListView listView;
    /**
     * Items loaded so far for the current feed. Its size decides the skip value of the next page,
     * and an empty list lets a new first page start even while isLoading is true.
     */
    private List<SearchGIFDetail> listItems, favListItems;

    private KBoardUtility kBoardUtility;
    private View mRootView;
    /**
     * isLoading guards against overlapping page requests, isAllDataLoaded stops scroll paging once
     * a short or empty page arrives, and isGifSupported records whether the current editor accepts
     * image/gif content.
     */
    private boolean isLoading, isAllDataLoaded, isGifSupported;
    private final static String MIME_TYPE_PNG = "image/png";
    /**
     * Set when the search box is touched; the focus listener creates a search connection only
     * while it is true.
     */
    private boolean isSearchViewTouched;
    private static final int NOT_A_LENGTH = -1;

    /**
     * Response of the last loaded feed, kept for replay when the same keyword or tag is asked for
     * again from its first page. Its data is replaced with the adapter's item list.
     */
    private SearchResponse lastSearchResponse;
    /**
     * Either KEYBOARD_ABC or KEYBOARD_MEDIA, recorded in onFinishInputView and restored by
     * showKeyboardAtStartup the next time the view opens.
     */
    private String lastKeyboardState, address;

    /**
     * True until the first showKeyboardAtStartup; the first opening always shows the media panel
     * rather than the saved state.
     */
    private boolean isKeyboardFirstTimeOpening;

    /**
     * Set after a long press has delivered its digit, so that the ordinary key event of the same
     * press is dropped in onKey.
     */
    private boolean isLongPressed;

    /**
     * Input connection of the search box. While it is non-null, getCurrentInputConnection returns
     * it, so every typing path edits the search box instead of the host editor.
     */
    private InputConnection inputConnectionSearch;

    /**
     * Holds the pending long-press check of the key currently held down. onPress and onRelease
     * cancel it, and onPress then creates a new Timer.
     */
    private Timer timerLongPress = null;

    /**
     * Tag or typed text of a running tag search. It is null while the trending or keyword feed is
     * shown, and the scroll listener uses it to choose which feed to page.
     */
    private String clickedTag;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(LOG_TAG, "onCreate");
        isKeyboardFirstTimeOpening = true;
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mWordSeparators = getResources().getString(R.string.word_separators);
        final TextServicesManager tsm = (TextServicesManager) getSystemService(
                Context.TEXT_SERVICES_MANAGER_SERVICE);
        // Opens the spell checker session whose sentence results arrive in
        // onGetSentenceSuggestions and fill the candidate view.
        mScs = tsm.newSpellCheckerSession(null, null, this, true);
        // Created here so that the first onPress has a Timer to cancel.
        timerLongPress = new Timer();
        // Stored value passed into every URL builder of KBoardUtility below.
        address = KSessionManager.getInstance(getBaseContext()).getString(SessionManager.ADDRESS_NFT);
    }

    /**
     * This is the point where you can do all of your UI initialization.  It
     * is called after creation and any configuration change.
     */
    @Override public void onInitializeInterface() {
        if (mQwertyKeyboard != null) {
            // Configuration changes can happen after the keyboard gets recreated,
            // so we need to be able to re-build the keyboards if the available
            // space has changed.
            int displayWidth = getMaxWidth();
            if (displayWidth == mLastDisplayWidth) return;
            mLastDisplayWidth = displayWidth;
        }
        // All three keyboards are rebuilt as new instances. onKey and handleShift compare the
        // shown keyboard with these fields by identity, so a keyboard must reach the view through
        // setLatinKeyboard to be recognised.
        mQwertyKeyboard = new LatinKeyboard(this, R.xml.qwerty);
        mSymbolsKeyboard = new LatinKeyboard(this, R.xml.symbols);
        mSymbolsShiftedKeyboard = new LatinKeyboard(this, R.xml.symbols_shift);
    }

    /**
     * Called by the framework when your view for creating input needs to
     * be generated.  This will be called the first time your input method
     * is displayed, and every time it needs to be re-created such as due to
     * a configuration change.
     */
    @Override public View onCreateInputView() {

        // Called again after configuration changes, so every view reference and listener below is
        // replaced on each call.
        Log.i("Softkeyboard", "onCreateInputView");

        // Order matters: init inflates mRootView, where every later step looks up its views,
        // setUpListeners registers this service on the mInputView that initViews found, and
        // setLatinKeyboard needs the keyboards built in onInitializeInterface.
        init();
        initViews();
        setUpHeightOfMiddleLayout();
        setUpListeners();
        setupAutoCompleteTextView();
        setupAdapter();
        setLatinKeyboard(mQwertyKeyboard);
        return mRootView;
    }

    private void init() {
        mRootView = getLayoutInflater().inflate(R.layout.input, null);
        kBoardUtility = new KBoardUtility(mRootView.getContext());
    }

    /**
     * Looks up the views of the inflated layout and sets the starting state: media panel, bottom
     * bar, progress, no-data view, download overlay and suggestion list hidden, and the search box
     * unfocused without a cursor.
     */
    private void initViews() {

        layoutDownloadProgress = mRootView.findViewById(R.id.layout_downloading);
        layoutDownloadProgress.setVisibility(View.GONE);

        layoutNoData = mRootView.findViewById(R.id.layout_no_data);
        layoutNoData.setVisibility(View.GONE);

        listView = mRootView.findViewById(R.id.header_suggestion);
        listView.setVisibility(View.GONE);

        ivClearInput = mRootView.findViewById(R.id.iv_clear_input);

        layoutCustomPart = mRootView.findViewById(R.id.layout_custom_part);

        mInputView = mRootView.findViewById(R.id.keyboard);

        ivAlnonor = mRootView.findViewById(R.id.iv_k_logo);

        etSearch = mRootView.findViewById(R.id.et_k_box);

        containerDataLayout = mRootView.findViewById(R.id.middle_layout);

        bottomLayout = mRootView.findViewById(R.id.bottom_layout);

        ivDelete = mRootView.findViewById(R.id.iv_k_delete);

        ivSwitch = mRootView.findViewById(R.id.iv_switch);

        ivRecent = mRootView.findViewById(R.id.iv_k_recent);

        ivFavourite = mRootView.findViewById(R.id.iv_k_fav);

        tvAbc = mRootView.findViewById(R.id.tv_abc);

        hsvTrendingWords = mRootView.findViewById(R.id.horizscrollview);

        layoutTrendingKeyWords = mRootView.findViewById(R.id.layout_trending_keywords);

        recyclerView = mRootView.findViewById(R.id.recycler_view);
        progressBar = mRootView.findViewById(R.id.progressBar);

        layoutCustomPart.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ivClearInput.setVisibility(View.GONE);
        etSearch.clearFocus();
        etSearch.setCursorVisible(false);

        // Both bar icons start inactive; recentIconClickEvent and favIconClickEvent switch one of
        // them on, and the other panels switch both off again.
        ivRecent.setImageResource(R.drawable.ic_k_recent_inactive);
        ivFavourite.setImageResource(R.drawable.ic_fav_disable);

        // init views for onboarding screen
        obTvAbc = mRootView.findViewById(R.id.tv_abc_dummy);
        obIvArrowNext = mRootView.findViewById(R.id.iv_arrow);
        obTvSkip = mRootView.findViewById(R.id.tv_skip);
        obIvSwitch = mRootView.findViewById(R.id.iv_switch_dummy);
        obIvRecent = mRootView.findViewById(R.id.iv_k_recent_dummy);
        obTvDesc1 = mRootView.findViewById(R.id.tv_desc1);
        obIvAlnonorLogo = mRootView.findViewById(R.id.iv_k_logo_dummy);
        obSearchLayout = mRootView.findViewById(R.id.et_layout_dummy);
        obLayoutParent = mRootView.findViewById(R.id.layout_help_onboarding);
    }

    /**
     * Called by the framework when your view for showing candidates needs to
     * be generated, like {@link #onCreateInputView}.
     */
    @Override public View onCreateCandidatesView() {
        mCandidateView = new CandidateView(this);
        mCandidateView.setService(this);
        return mCandidateView;
    }

    /**
     * This is the main point where we do our initialization of the input method
     * to begin operating on an application.  At this point we have been
     * bound to the client, and are now receiving all of the detailed information
     * about the target of our edits.
     */
    @Override public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        Log.i("Softkeyboard", "onStartInput");

        // Reset our state.  We want to do this even if restarting, because
        // the underlying state of the text editor could have changed in any way.
        mComposing.setLength(0);
        // With mComposing now empty, this clears the candidate strip unless completions are on.
        updateCandidates();

        if (!restarting) {
            // Clear shift states.
            mMetaState = 0;
        }

        // Predictions and completions start off; in the branches below only the auto-complete flag
        // can turn completions on, and only in fullscreen mode.
        mPredictionOn = false;
        mCompletionOn = false;
        mCompletions = null;

        // We are now going to initialize our state based on the type of
        // text being edited.
        switch (attribute.inputType & EditorInfo.TYPE_MASK_CLASS) {
            case EditorInfo.TYPE_CLASS_TEXT:
                mCurKeyboard = mQwertyKeyboard;
                mPredictionOn = false;

                // We now look for a few special variations of text that will
                // modify our behavior.
                int variation = attribute.inputType & EditorInfo.TYPE_MASK_VARIATION;
                if (variation == EditorInfo.TYPE_TEXT_VARIATION_PASSWORD ||
                        variation == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    // Do not display predictions / what the user is typing
                    // when they are entering a password
                    mPredictionOn = false;
                }

                if (variation == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_URI
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_FILTER) {
                    mPredictionOn = false;
                }

                if ((attribute.inputType & EditorInfo.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    mPredictionOn = false;
                    mCompletionOn = isFullscreenMode();
                }
                // updateShiftKeyState acts only when the view already shows mQwertyKeyboard, so
                // the shift state for this field is set again in onStartInputView after the
                // keyboard is attached.
                updateShiftKeyState(attribute);
                break;

            case EditorInfo.TYPE_CLASS_NUMBER:
            case EditorInfo.TYPE_CLASS_DATETIME:
                // Numbers and dates default to the symbols keyboard, with
                // no extra features.
                mCurKeyboard = mSymbolsKeyboard;
                break;

            case EditorInfo.TYPE_CLASS_PHONE:
                // Phones will also default to the symbols keyboard, though
                // often you will want to have a dedicated phone keyboard.
                mCurKeyboard = mSymbolsKeyboard;
                break;

            default:
                // For all unknown input types, default to the alphabetic
                // keyboard with no special features.
                mCurKeyboard = mQwertyKeyboard;
                updateShiftKeyState(attribute);
        }

        // Update the label on the enter key, depending on what the application
        // says it will do.
        mCurKeyboard.applyImeOptions(getResources(), attribute);
    }

    /**
     * This is called when the user is done editing a field.  We can use
     * this to reset our state.
     */
    @Override public void onFinishInput() {
        super.onFinishInput();
        // Clear current composing text and candidates.
        mComposing.setLength(0);
        updateCandidates();
        // We only hide the candidates window when finishing input on
        // a particular editor, to avoid popping the underlying application
        // up and down if the user is entering text into the bottom of
        // its window.
        setCandidatesViewShown(false);

        // The next editor starts from the letter keyboard unless onStartInput picks another.
        mCurKeyboard = mQwertyKeyboard;
        if (mInputView != null) {
            mInputView.closing();
        }
        // Dropping the search connection makes the next editor receive the host connection from
        // getCurrentInputConnection.
        inputConnectionSearch = null;
    }

    @Override public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        if (mInputView != null) {
            mInputView.setSubtypeOnSpaceKey(subtype);
        }
    }

    /**
     * Deal with the editor reporting movement of its cursor.
     */
    @Override public void onUpdateSelection(int oldSelStart, int oldSelEnd,
                                            int newSelStart, int newSelEnd,
                                            int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd);

        // If the current selection in the text view changes, we should
        // clear whatever candidate text we have.
        if (mComposing.length() > 0 && (newSelStart != candidatesEnd
                || newSelEnd != candidatesEnd)) {
            mComposing.setLength(0);
            updateCandidates();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
        }
    }

    /**
     * This tells us about completions that the editor has determined based
     * on the current text in it.  We want to use this in fullscreen mode
     * to show the completions ourself, since the editor can not be seen
     * in that situation.
     */
    @Override public void onDisplayCompletions(CompletionInfo[] completions) {
        // Ignored unless completions are on; null entries in the array are skipped, and a null
        // array clears the strip.
        if (mCompletionOn) {
            mCompletions = completions;
            if (completions == null) {
                setSuggestions(null, false, false);
                return;
            }

            ArrayList<String> stringList = new ArrayList<String>();
            for (int i = 0; i < completions.length; i++) {
                CompletionInfo ci = completions[i];
                if (ci != null) stringList.add(ci.getText().toString());
            }
            setSuggestions(stringList, true, true);
        }
    }

    /**
     * Flattens the suggestions of every sentence result, in index order, into one list and shows
     * it in the candidate strip, replacing the empty list that updateCandidates set while waiting.
     */
    @Override public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
        ArrayList<String> stringList = new ArrayList<String>();
        for (int i = 0; i < results.length; ++i) {

            final SentenceSuggestionsInfo ssi = results[i];

            for (int j = 0; j < ssi.getSuggestionsCount(); ++j) {
                final SuggestionsInfo si = ssi.getSuggestionsInfoAt(j);
                dumpSuggestionsInfoInternal(stringList, si, ssi.getOffsetAt(j), ssi.getLengthAt(j));
            }
        }
        stringList.toString();
        setSuggestions(stringList, true, true);
    }

    /**
     * Appends every suggestion of one SuggestionsInfo to sb in index order.
     */
    private void dumpSuggestionsInfoInternal(
            final List<String> sb, final SuggestionsInfo si, int offset, int length) {
        final int len = si.getSuggestionsCount();
        for (int j = 0; j < len; ++j) {
            sb.add(si.getSuggestionAt(j));
        }
    }

    @Override public void onGetSuggestions(SuggestionsInfo[] results) {
        for (int i = 0; i < results.length; ++i) {
            final SuggestionsInfo result = results[i];
            final int len = result.getSuggestionsCount();
            for (int j = 0; j < len; ++j) {
                final String word = result.getSuggestionAt(j);
            }
        }
    }

    /**
     * Central key handler. A search, the Enter action, separators, delete, shift, close, language
     * switch and mode change each have a branch, and any other code is typed as a character. After
     * each branch except close and language switch the delete key icon is refreshed.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        // A long press has already delivered its digit through onKeyLongPress; this drops the
        // normal key event of the same press until onRelease or the next onPress clears the flag.
        if (isLongPressed) {
            return;
        }

        // Enter with the search box connected and non-blank text runs a feed search instead of an
        // editor action.
        if (isAlnonorSearchAllowed(primaryCode)) {

            searchKeyword();

        } else if (!isSearchButtonEntered(primaryCode)) {

            // isSearchButtonEntered above has already handled Enter, so only non-Enter codes reach
            // these branches.
            if (isWordSeparator(primaryCode)) {
                // Handle separator
                if (mComposing.length() > 0) {
                    commitTyped(getCurrentInputConnection());
                }
                sendKey(primaryCode);
                updateShiftKeyState(getCurrentInputEditorInfo());
                changeDeleteIcon(false);

            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                handleBackspace();
                // True asks changeDeleteIcon to read the text before the cursor again after the
                // deletion, so the icon dims once nothing is left.
                changeDeleteIcon(true);

            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                handleShift();
                changeDeleteIcon(false);

            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                // Returns before playSound because the keyboard is being hidden.
                handleClose();
                return;

            } else if (primaryCode == -101) {
                handleLanguageSwitch();
                return;

            } else if (primaryCode == -100) {
                // options key: nothing to do

            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE
                    && mInputView != null) {
                Keyboard current = mInputView.getKeyboard();
                if (current == mSymbolsKeyboard || current == mSymbolsShiftedKeyboard) {
                    setLatinKeyboard(mQwertyKeyboard);
                } else {
                    setLatinKeyboard(mSymbolsKeyboard);
                    // Clears any shift left on the symbols keyboard by handleShift, so it always
                    // opens unshifted.
                    mSymbolsKeyboard.setShifted(false);
                }
                changeDeleteIcon(false);
            } else {
                handleCharacter(primaryCode, keyCodes);
                changeDeleteIcon(false);
            }
        }

        playSound(primaryCode);
    }

    /**
     * Does the work as well as testing: for code 10 it performs the editor action or sends the
     * Enter key events before returning true.
     */
    private boolean isSearchButtonEntered(int primaryCode) {

        // Enter always returns true here, so it never reaches handleCharacter. Search, send and go
        // actions become the editor action; any other action sends an ENTER key-down and key-up.
        if (primaryCode == 10) {

            // The action comes from the host editor's imeOptions. For example, a search field
            // gives IME_ACTION_SEARCH and fires sendDefaultEditorAction, while a field with
            // IME_ACTION_DONE gets Enter key events. When the search box is connected but blank,
            // getCurrentInputConnection returns its connection, so those events reach the search
            // box.
            int action = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;

            if (action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_SEND || action == EditorInfo.IME_ACTION_GO) {
                sendDefaultEditorAction(true);
            } else {
                getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            }

            return true;

        } else {

            return false;
        }
    }

    private boolean isAlnonorSearchAllowed(int primaryCode) {

        // The text is trimmed, so a box holding only spaces does not search and Enter falls
        // through to isSearchButtonEntered.
        return inputConnectionSearch != null && primaryCode == 10 && etSearch.getText().toString().trim().length() > 0;
    }

    /**
     * Waits 30 ms on a Timer thread, then posts manageOnboarding to the main looper, because views
     * may only be changed from the main thread.
     */
    private void showAlnonorViewOnStart() {

        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                manageOnboarding();
                            } catch (Exception ex) {
                                Log.e(LOG_TAG, "uiHandler.run: " + ex.getMessage(), ex);
                            }
                        }
                    });
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Timer.run: " + ex.getMessage(), ex);
                }
                // The one task has run, so the timer's thread ends.
                t.cancel();
            }
        }, 30);
    }

    private void manageOnboarding() {

        // The stored flag is set by the skip or done button, so the help overlay appears on every
        // opening until the user leaves it once.
        if (!KSessionManager.getInstance(SoftKeyboard.this).getBoolean("ON_BOARD_HELP_SCREEN_KEY")) {
            // Starts loading the trending tags while the help overlay is shown, so the media panel
            // has them when the overlay closes.
            fetchKeywords(false);
            // All five highlighted controls start dimmed to half opacity; each help step below
            // raises one to full opacity.
            obSearchLayout.setAlpha(.5f);
            obTvAbc.setAlpha(.5f);
            obIvRecent.setAlpha(.5f);
            obIvAlnonorLogo.setAlpha(.5f);
            obTvSkip.setText(R.string.skip);
            obIvSwitch.setAlpha(.5f);
            obLayoutParent.setVisibility(View.VISIBLE);
            showHelpForKlogo();
            obTvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //handle skip
                    KSessionManager.getInstance(SoftKeyboard.this).putBoolean("ON_BOARD_HELP_SCREEN_KEY", true);
                    obLayoutParent.setVisibility(View.GONE);
                    showKeyboardAtStartup();
                }
            });

            obIvArrowNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The logo step is already shown when the overlay opens, so the first tap
                    // (case 0) shows it again; taps 2, 3 and 4 move to search, abc and recent, and
                    // the last step hides the arrow.
                    switch (obCounter) {
                        case 0:
                            obCounter = obCounter + 1;
                            showHelpForKlogo();
                            break;
                        case 1:
                            obCounter = obCounter + 1;
                            showHelpForSearch();
                            break;
                        case 2:
                            obCounter = obCounter + 1;
                            showHelpForAbc();
                            break;
                        case 3:
                            obCounter = obCounter + 1;
                            showHelpForRecent();
                            break;
                        default:

                            break;
                    }

                }
            });
        } else {
            obLayoutParent.setVisibility(View.GONE);
            showKeyboardAtStartup();
        }
    }

    /**
     * First help step: highlights the logo and shows its text; the next step dims the logo again.
     */
    private void showHelpForKlogo() {
        obIvAlnonorLogo.setAlpha(1f);
        obTvDesc1.setText(R.string.tap_on_logo);
    }

    private void showHelpForSearch() {
        obIvAlnonorLogo.setAlpha(.5f);
        obSearchLayout.setAlpha(1f);
        obTvDesc1.setText(R.string.tap_on_search);
    }


    private void showHelpForAbc() {
        obSearchLayout.setAlpha(.5f);
        obTvAbc.setAlpha(1f);

        obTvDesc1.setText(R.string.tap_on_abc);
    }

    private void showHelpForRecent() {
        obTvAbc.setAlpha(.5f);
        obIvRecent.setAlpha(1f);

        obTvDesc1.setText(R.string.tap_on_recent);

        // On the last step the skip button reads done and the arrow is hidden, so the arrow cannot
        // advance beyond step 4.
        obTvSkip.setText(R.string.done);
        obIvArrowNext.setVisibility(View.GONE);
    }

    // Implementation of KeyboardViewListener

    public void onPress(int primaryCode) {

        Log.i("onPress code=", "" + primaryCode);

        // No key preview for enter (10), space (32), '.' (46), ',' (44), language switch (-101),
        // mode change or delete. onRelease applies the same list.
        if (primaryCode == 10
                || primaryCode == 32
                || primaryCode == 46
                || primaryCode == 44
                || primaryCode == -101
                || primaryCode == Keyboard.KEYCODE_MODE_CHANGE
                || primaryCode == Keyboard.KEYCODE_DELETE) {

            mInputView.setPreviewEnabled(false);

        } else {
            mInputView.setPreviewEnabled(true);
        }

        // A new press starts with the long-press flag cleared so its own key event is accepted.
        isLongPressed = false;

        // A cancelled Timer cannot schedule again, so the old one is cancelled, dropping any
        // long-press check from a previous press, and a new one is created for this press.
        timerLongPress.cancel();

        timerLongPress = new Timer();

        // After the system long-press timeout, onKeyLongPress runs for this key on the main
        // thread, unless onRelease cancels the timer first.
        timerLongPress.schedule(new TimerTask() {
            @Override
            public void run() {

                try {
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onKeyLongPress(primaryCode);
                            } catch (Exception ex) {
                                Log.e(LOG_TAG, "uiHandler.run: " + ex.getMessage(), ex);
                            }
                        }
                    });
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Timer.run: " + ex.getMessage(), ex);
                }

            }
        }, ViewConfiguration.getLongPressTimeout());

    }

    /**
     * Turns a long press on a top-row letter into its digit: q to p give 1 to 9 and then 0. The
     * digit is typed through onKey, and the flag then blocks the letter that the same press would
     * send.
     */
    public void onKeyLongPress(int primaryCode) {

        Log.i("onKeyLongPress", "" + primaryCode);

        int code = 0;
        switch (primaryCode) {
            case 113:
                code = 49;
                break;
            case 119:
                code = 50;
                break;
            case 101:
                code = 51;
                break;
            case 114:
                code = 52;
                break;
            case 116:
                code = 53;
                break;
            case 121:
                code = 54;
                break;
            case 117:
                code = 55;
                break;
            case 105:
                code = 56;
                break;
            case 111:
                code = 57;
                break;
            case 112:
                code = 48;
                break;
        }

        // code stays 0 for every other key, so only the ten mapped letters pass this check.
        if (code >= 48 && code <= 58) {
            // The alternate codes hold the pressed letter first and -1 in the other slots;
            // handleCharacter does not read them.
            int[] in = new int[12];
            in[0] = primaryCode;
            in[1] = -1;
            in[2] = -1;
            in[3] = -1;
            in[4] = -1;
            in[5] = -1;
            in[6] = -1;
            in[7] = -1;
            in[8] = -1;
            in[9] = -1;
            in[10] = -1;
            in[11] = -1;

            onKey(code, in);
            // ignore the regular key event that follows the long press
            isLongPressed = true;
        }
    }

    /**
     * Releasing a key before the long-press timeout cancels the pending check, so a short press
     * types only its letter.
     */
    public void onRelease(int primaryCode) {
        Log.i("onRelease code=", "" + primaryCode);

        timerLongPress.cancel();
        isLongPressed = false;

        // Uses the same no-preview list as onPress, so the preview setting stays consistent for
        // the next key.
        if (primaryCode == 10
                || primaryCode == 32
                || primaryCode == 46
                || primaryCode == 44
                || primaryCode == -101
                || primaryCode == Keyboard.KEYCODE_MODE_CHANGE
                || primaryCode == Keyboard.KEYCODE_DELETE) {

            mInputView.setPreviewEnabled(false);

        } else {
            mInputView.setPreviewEnabled(true);
        }
    }

    public void swipeLeft() {
        // A left swipe deletes like the delete key, including in the search box.
        handleBackspace();
    }

    public void swipeRight() {
        // A right swipe commits the first candidate, but only when completions or predictions are
        // on.
        if (mCompletionOn || mPredictionOn) {
            pickDefaultCandidate();
        }
    }

    public void swipeDown() {
        handleClose();
    }

    public void swipeUp() {
    }

    /**
     * Text from a key with a text output: any composing text is committed first, then the text.
     */
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        // The batch groups the commit of the composing text and of the new text, so the editor
        // applies them as one update.
        ic.beginBatchEdit();
        commitTyped(ic);
        ic.commitText(text, 0);
        ic.endBatchEdit();
        // Recomputes the shift state because the inserted text may end a sentence.
        updateShiftKeyState(getCurrentInputEditorInfo());
    }

    private String getWordSeparators() {
        return mWordSeparators;
    }

    /**
     * Casts the code to a char and looks it up in the separator resource; for example, 32 becomes
     * a space and matches if the resource contains one.
     */
    public boolean isWordSeparator(int code) {
        String separators = getWordSeparators();
        return separators.contains(String.valueOf((char) code));
    }

    public void pickDefaultCandidate() {
        pickSuggestionManually(0);
    }

    /**
     * With completions on, commits the editor's CompletionInfo at index and clears the strip.
     * Otherwise, when there is composing text, it swaps in the spell checker suggestion
     * (predictions on) and commits.
     */
    public void pickSuggestionManually(int index) {
        if (mCompletionOn && mCompletions != null && index >= 0
                && index < mCompletions.length) {
            CompletionInfo ci = mCompletions[index];
            getCurrentInputConnection().commitCompletion(ci);
            if (mCandidateView != null) {
                mCandidateView.clear();
            }
            updateShiftKeyState(getCurrentInputEditorInfo());
        } else if (mComposing.length() > 0) {
            // Replace the composing text with the chosen suggestion when
            // predictions are on, then commit it.
            if (mPredictionOn && mSuggestions != null && index >= 0) {
                mComposing.replace(0, mComposing.length(), mSuggestions.get(index));
            }
            commitTyped(getCurrentInputConnection());
        }
    }

    /**
     * Enter and digits go out as key events, for example '7' (55) gives 55 - 48 + KEYCODE_0, which
     * is KEYCODE_7; every other code is committed as a single character.
     */
    private void sendKey(int keyCode) {

        switch (keyCode) {
            case 10:
                keyDownUp(KeyEvent.KEYCODE_ENTER);
                break;

            default:
                if (keyCode >= '0' && keyCode <= '9') {
                    keyDownUp(keyCode - '0' + KeyEvent.KEYCODE_0);
                } else {
                    getCurrentInputConnection().commitText(
                            String.valueOf((char) keyCode), 1);
                }
                break;

        }

    }

    /**
     * Commits a share link built from the item id as plain text; nothing is sent when the id is
     * null or empty.
     */
    private void sendText(String alnonorID) {
        if (!KBoardUtility.isAllNullOrEmpty(alnonorID)) {
            String shareText = "https://app.example/share/" + alnonorID;
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.commitText(shareText, 1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down of a back press acts, not repeats. Returning true
                // consumes the key, so the host app does not also see it.
                if (event.getRepeatCount() == 0 && mInputView != null) {
                    if (inputConnectionSearch != null &&
                            layoutCustomPart.getVisibility() == View.VISIBLE &&
                            mInputView.getVisibility() == View.VISIBLE) {
                        mInputView.setVisibility(View.GONE);
                        return true;
                    } else if (mInputView.handleBack()) {
                        return true;
                    }
                }
                break;


            case KeyEvent.KEYCODE_DEL:
                if (mComposing.length() > 0) {
                    // A hardware DEL while composing is routed as KEYCODE_DELETE, so it edits the
                    // composing text instead of the host text.
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_ENTER:
                // Returning false leaves a hardware Enter to the host app instead of passing it to
                // the service default.
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Meta state is tracked only while predictions are on, matching the MetaKeyKeyListener
        // calls on key down.
        if (mPredictionOn) {
            mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState,
                    keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Turns a hardware key press into a character, composing dead keys with
     * the last composed character.
     */
    private boolean translateKeyDown(int keyCode, KeyEvent event) {
        mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState,
                keyCode, event);
        int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(mMetaState));
        mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState);
        InputConnection ic = getCurrentInputConnection();
        if (c == 0 || ic == null) {
            return false;
        }

        if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
        }

        if (mComposing.length() > 0) {
            char accent = mComposing.charAt(mComposing.length() - 1);
            int composed = KeyEvent.getDeadChar(accent, c);

            if (composed != 0) {
                mComposing.setLength(mComposing.length() - 1);
                c = composed;
            }
        }

        onKey(c, null);

        return true;
    }

    /**
     * Commits and clears the composing text in one step; it does nothing when nothing is composed,
     * and updateCandidates then clears the strip.
     */
    private void commitTyped(InputConnection inputConnection) {
        if (mComposing.length() > 0) {
            inputConnection.commitText(mComposing, mComposing.length());
            mComposing.setLength(0);
            updateCandidates();
        }
    }

    /**
     * Acts only when an editor, the view and a connection exist and the letter keyboard is shown.
     * Shift is on when caps lock is set or the editor asks for capitals at the cursor, for example
     * at the start of a sentence in a field with TYPE_TEXT_FLAG_CAP_SENTENCES.
     */
    private void updateShiftKeyState(EditorInfo attr) {
        if (attr != null
                && mInputView != null && getCurrentInputConnection() != null && mQwertyKeyboard == mInputView.getKeyboard()) {
            int caps = 0;
            EditorInfo ei = getCurrentInputEditorInfo();
            if (ei != null && ei.inputType != EditorInfo.TYPE_NULL) {
                caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
            }
            mInputView.setShifted(mCapsLock || caps != 0);
            changeCapsLockKeyImage();
        }
    }

    /**
     * Sends a key-down and key-up pair through getCurrentInputConnection, so while the search box
     * is connected the pair reaches the search box.
     */
    private void keyDownUp(int keyEventCode) {
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    /**
     * Looks through the keys of mQwertyKeyboard, not of the shown keyboard, for the first sticky
     * key and swaps its icon to match the caps lock and shift state.
     */
    private void changeCapsLockKeyImage() {

        if (mQwertyKeyboard != null) {
            for (Keyboard.Key key : mQwertyKeyboard.getKeys()) {
                if (key != null && key.sticky) {
                    if (mCapsLock || mInputView.isShifted()) {
                        key.icon = getResources().getDrawable(R.drawable.ic_cap_highlight);
                    } else {
                        key.icon = getResources().getDrawable(R.drawable.ic_cap);
                    }
                    // refresh the keyboard view
                    mInputView.invalidateAllKeys();
                    // only the first sticky key is the caps key
                    break;
                }
            }
        }
    }

    /**
     * Highlights the delete key when at least one character lies before the cursor in the current
     * connection. The key is found among the repeatable keys of the shown keyboard by its first
     * code.
     */
    private void changeDeleteIcon(boolean needToCheck) {

        boolean isHighLightRequired = false;
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {

            CharSequence s = getCurrentInputConnection().getTextBeforeCursor(1, 0);
            if (s != null && s.length() > 0) {
                isHighLightRequired = true;

                if (needToCheck) {
                    CharSequence s1 = getCurrentInputConnection().getTextBeforeCursor(1, 0);
                    isHighLightRequired = (s1 != null && s1.length() > 0);
                }
            }
        }

        if (mInputView != null && mInputView.getKeyboard() != null) {
            for (Keyboard.Key key : mInputView.getKeyboard().getKeys()) {
                if (key != null && key.repeatable && key.codes != null && key.codes.length > 0 && key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    // important to use codes[0] as a check rather than key.label

                    if (isHighLightRequired) {
                        key.icon = getResources().getDrawable(R.drawable.ic_delete_highlight);
                    } else {
                        key.icon = getResources().getDrawable(R.drawable.ic_delete);
                    }

                    mInputView.invalidateAllKeys();
                    break;
                }
            }
        }
    }

    private void checkToggleCapsLock() {
        long now = System.currentTimeMillis();
        // A second tap within 800 ms toggles caps lock; a single tap only shifts the next letter.
        if (mLastShiftTime + 800 > now) {
            mCapsLock = !mCapsLock;
            mLastShiftTime = 0;
        } else {
            mLastShiftTime = now;
        }
    }

    private void updateCandidates() {
        // While completions are on, the editor's completions own the candidate strip and the spell
        // checker is not asked.
        if (!mCompletionOn) {
            if (mComposing.length() > 0) {
                ArrayList<String> list = new ArrayList<String>();
                mComposing.toString();
                // The request is answered asynchronously in onGetSentenceSuggestions with at most
                // 5 suggestions per word; meanwhile an empty list is set, which shows the strip
                // only when the extract view is shown.
                mScs.getSentenceSuggestions(
                        new TextInfo[]{new TextInfo(mComposing.toString())}, 5);
                setSuggestions(list, true, true);
            } else {
                setSuggestions(null, false, false);
            }
        }
    }

    /**
     * Shows the candidate view for a non-empty list or while the extract view is shown; it never
     * hides it, and only onFinishInput hides it. The list is kept in mSuggestions for
     * pickSuggestionManually.
     */
    public void setSuggestions(List<String> suggestions, boolean completions,
                               boolean typedWordValid) {
        if (suggestions != null && suggestions.size() > 0) {
            setCandidatesViewShown(true);
        } else if (isExtractViewShown()) {
            setCandidatesViewShown(true);
        }
        mSuggestions = suggestions;
        if (mCandidateView != null) {
            mCandidateView.setSuggestions(suggestions, completions, typedWordValid);
        }
    }

    /**
     * Deletes one character. Composing "abc" becomes "ab" and is set again as composing text. A
     * single composed character is dropped by committing empty text. With nothing composed, the
     * search box loses one character before its cursor, or gets a DEL key when it has none, and
     * the host field gets a DEL key.
     */
    private void handleBackspace() {

        int length = mComposing.length();
        if (length > 1) {
            mComposing.delete(length - 1, length);
            getCurrentInputConnection().setComposingText(mComposing, 1);
            updateCandidates();

        } else if (length > 0) {
            mComposing.setLength(0);
            getCurrentInputConnection().commitText("", 0);
            updateCandidates();

        } else if (inputConnectionSearch != null) {

            CharSequence before = inputConnectionSearch.getTextBeforeCursor(1, 0);
            length = TextUtils.isEmpty(before) ? 0 : before.length();

            if (length > 0) {
                inputConnectionSearch.deleteSurroundingText(1, 0);
            } else {
                // keyDownUp also goes through getCurrentInputConnection, so this DEL reaches the
                // search box, not the host field.
                keyDownUp(KeyEvent.KEYCODE_DEL);
            }

        } else {

            keyDownUp(KeyEvent.KEYCODE_DEL);
        }

        updateShiftKeyState(getCurrentInputEditorInfo());
    }

    /**
     * On the letter keyboard a tap flips shift, and a second tap within 800 ms locks caps: from
     * unshifted, the first tap sets shift to true, and a quick second tap sets mCapsLock, which
     * keeps shift true. On the symbols keyboards shift switches between the plain and shifted
     * symbol sets.
     */
    private void handleShift() {

        if (mInputView == null) {
            return;
        }

        Keyboard currentKeyboard = mInputView.getKeyboard();

        if (mQwertyKeyboard == currentKeyboard) {
            // Alphabet keyboard

            checkToggleCapsLock();
            mInputView.setShifted(mCapsLock || !mInputView.isShifted());

            changeCapsLockKeyImage();

        } else if (currentKeyboard == mSymbolsKeyboard) {

            mSymbolsKeyboard.setShifted(true);
            setLatinKeyboard(mSymbolsShiftedKeyboard);
            mSymbolsShiftedKeyboard.setShifted(true);

        } else if (currentKeyboard == mSymbolsShiftedKeyboard) {
            mSymbolsShiftedKeyboard.setShifted(false);
            setLatinKeyboard(mSymbolsKeyboard);
            mSymbolsKeyboard.setShifted(false);

        }
    }

    /**
     * Upper-cases the code when the shown keyboard is shifted; for example, 97 ('a') becomes 65
     * ('A'). It is then appended to the composing text (predictions on) or committed at once.
     */
    private void handleCharacter(int primaryCode, int[] keyCodes) {

        if (isInputViewShown()) {
            if (mInputView.isShifted()) {
                primaryCode = Character.toUpperCase(primaryCode);
            }
        }

        if (mPredictionOn) {
            mComposing.append((char) primaryCode);
            getCurrentInputConnection().setComposingText(mComposing, 1);
            updateCandidates();

        } else {
            getCurrentInputConnection().commitText(
                    String.valueOf((char) primaryCode), 1);
        }
        updateShiftKeyState(getCurrentInputEditorInfo());
    }

    /**
     * Commits pending composing text before hiding so the typed word is not lost.
     */
    private void handleClose() {
        commitTyped(getCurrentInputConnection());
        requestHideSelf(0);
        mInputView.closing();
    }

    /**
     * Returns the window token of the input method's dialog, or null while the service has no
     * window yet; both InputMethodManager calls below take it.
     */
    private IBinder getToken() {
        final Dialog dialog = getWindow();

        if (dialog == null) {
            return null;
        }

        final Window window = dialog.getWindow();

        if (window == null) {
            return null;
        }

        return window.getAttributes().token;
    }

    private void handleLanguageSwitch() {
        // False lets the switch move to the next input method of any app, not only to subtypes of
        // this one.
        mInputMethodManager.switchToNextInputMethod(getToken(), false);
    }

    /**
     * Sets the language switch key's visibility from the system's answer before attaching the
     * keyboard, so the key shows only when switching is offered.
     */
    private void setLatinKeyboard(LatinKeyboard nextKeyboard) {
        final boolean shouldSupportLanguageSwitchKey =
                mInputMethodManager.shouldOfferSwitchingToNextInputMethod(getToken());
        nextKeyboard.setLanguageSwitchKeyVisibility(shouldSupportLanguageSwitchKey);
        mInputView.setKeyboard(nextKeyboard);
    }

    private void setUpListeners() {

        // switch keyboard language on click
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchIconClicked();
            }
        });

        ivAlnonor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(-1);
                alnonorIconClickEvent(false);
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(-1);
                deleteIconClickEvent();
            }
        });

        ivRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(-1);
                recentIconClickEvent();
            }
        });

        ivFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(-1);
                favIconClickEvent();
            }
        });

        tvAbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(-1);
                tvABCClickEvent();
            }
        });

        // register to receive a callback when a key is selected from the MainKeyboard
        mInputView.setOnKeyboardActionListener(this);
        // show key previews
        mInputView.setPreviewEnabled(true);

        ivClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(-1);
                textClearClickEvent();
            }
        });

        // Pages the media feed as the user scrolls the horizontal list toward its end.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int totalItemCount = layoutManager.getItemCount();
                final int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                if (!isLoading && totalItemCount > 0 && !isAllDataLoaded) {
                    // Loads the next page when the last fully visible item is within 5 of the end;
                    // for example, with 40 items loaded and item 35 visible, 35 + 5 >= 40 triggers
                    // a load.
                    if ((lastVisibleItem + 5) >= totalItemCount) {
                        // The feed to page is chosen by clickedTag, which a tag search sets and
                        // the trending or keyword feed clears. Without it, the trending or keyword
                        // feed continues; with it, the tag search for clickedTag continues.
                        if (clickedTag == null) {
                            fetchDataForSelectedTagOrSearchContentForKeyword();
                        } else {
                            fetchSearchResultsForSelectedSuggestion(clickedTag);
                        }
                    }
                }
            }
        });
    }

    private void playSound(int primaryCode) {
    }

    /**
     * Switches to the letter keys: both bar icons inactive, media panel and bottom bar hidden,
     * keyboard view shown.
     */
    private void tvABCClickEvent() {
        KeyboardLogEventTracker.getInstance(SoftKeyboard.this)
                .logKeyboardAlnonorTextButtonEvent();
        ivRecent.setImageResource(R.drawable.ic_k_recent_inactive);
        ivFavourite.setImageResource(R.drawable.ic_fav_disable);
        layoutCustomPart.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        mInputView.setVisibility(View.VISIBLE);
    }

    /**
     * The delete icon on the bar clears the search box rather than deleting from the host field.
     */
    private void deleteIconClickEvent() {
        textClearClickEvent();
    }

    /**
     * Opens the media panel with the shared history from the database. The search box is cleared
     * first, and the trending tags are hidden because this list does not page.
     */
    private void recentIconClickEvent() {
        KeyboardLogEventTracker.getInstance(SoftKeyboard.this)
                .logKeyboardAlnonorRecentButtonEvent();
        ivRecent.setImageResource(R.drawable.ic_k_recent_active);
        ivFavourite.setImageResource(R.drawable.ic_fav_disable);
        layoutCustomPart.setVisibility(View.VISIBLE);
        layoutTrendingKeyWords.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        mInputView.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        textClearClickEvent();
        showRecentItems();
    }

    /**
     * Same as recentIconClickEvent, but with the items stored as favourites.
     */
    private void favIconClickEvent() {
        KeyboardLogEventTracker.getInstance(SoftKeyboard.this)
                .logKeyboardAlnonorFavButtonEvent();
        ivFavourite.setImageResource(R.drawable.ic_fav_enable);
        ivRecent.setImageResource(R.drawable.ic_k_recent_inactive);
        layoutCustomPart.setVisibility(View.VISIBLE);
        layoutTrendingKeyWords.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        mInputView.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        textClearClickEvent();
        showFavItems();
    }

    private void switchIconClicked() {
        playSound(-1);
        handleLanguageSwitch();
    }

    /**
     * Opens the media panel and loads the feed. With keepListSame false and no tag selected, for
     * example after a typed search, the first trending keyword is selected and loaded. With
     * keepListSame true, the current list is kept for the caller's own search.
     */
    private void alnonorIconClickEvent(boolean keepListSame) {
        KeyboardLogEventTracker.getInstance(SoftKeyboard.this)
                .logKeyboardAlnonorHomeButtonEvent();
        ivRecent.setImageResource(R.drawable.ic_k_recent_inactive);
        ivFavourite.setImageResource(R.drawable.ic_fav_disable);
        layoutCustomPart.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        mInputView.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        textClearClickEvent();
        if (!keepListSame && selectedTrendingKeywordPos == -1) {
            // no tag selected , just select first tag and bring data
            if (listTrendingKeywordsEn != null && listTrendingKeywordsEn.size() > 0) {
                selectedTrendingKeywordPos = 0;
                selectedKeyword = listTrendingKeywordsEn.get(0);
            }
        }
        fetchKeywords(keepListSame);
    }

    /**
     * Fetches the trending tags when none are loaded; the response goes to setupTrendingKeywords,
     * which also loads the feed. When tags are already loaded, they are redrawn, and the feed is
     * reloaded unless keepListSame is set.
     */
    private void fetchKeywords(boolean keepListSame) {
        // bring trending words
        if (listTrendingKeywords == null || listTrendingKeywords.size() == 0) {

            progressBar.setVisibility(View.VISIBLE);
            // The progress bar shows while the trending tags load and is hidden in the callback,
            // even when the response holds no tags.
            String url = kBoardUtility.getURLForTrendingKeywords(address);
            CustomAsyncTask.executeTask(getApplicationContext(), new CustomAsyncTask.AsyncTaskCallback() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    SearchResponse searchResponse = kBoardUtility.getParsedJSONObject(response, SearchResponse.class);
                    if (null != searchResponse && null != searchResponse.getTrending_words_en() && searchResponse.getTrending_words_en().size() > 0) {
                        // set up the trending words into the horizontal scroll view
                        setupTrendingKeywords(searchResponse, keepListSame);
                    }
                }
            }, url, null, "GET",
                    false, false);
        } else {
            displayTags(keepListSame);
            if (!keepListSame) {
                fetchDataForSelectedTagOrSearchContentForKeyword();
            }
        }
    }

    /**
     * Rebuilds the tag chips and scrolls them to the start. Without keepListSame the list is
     * reset, so the next fetch starts from the first page.
     */
    private void displayTags(boolean keepListSame) {
        layoutTrendingKeyWords.setVisibility(View.VISIBLE);
        addKeywordsIntoScrollView();
        hsvTrendingWords.smoothScrollTo(0, 0);
        if (!keepListSame) {
            resetAdapter();
        }
    }

    /**
     * Clears the search box and its composing state. The empty commit and finishComposingText run
     * before inputConnectionSearch is set to null, so they still reach the search connection;
     * after that, typing goes to the host field again.
     */
    private void textClearClickEvent() {
        etSearch.setText("");
        mComposing.setLength(0);
        getCurrentInputConnection().commitText("", 0);
        getCurrentInputConnection().finishComposingText();
        inputConnectionSearch = null;
        etSearch.setCursorVisible(false);
        listView.setVisibility(View.GONE);
    }

    /**
     * A fresh empty list makes the next feed request start at skip 0, which also allows the cached
     * first page to be replayed.
     */
    private void resetAdapter() {
        listItems = new ArrayList<>();

        if (kBoardContentAdapter != null) {
            kBoardContentAdapter.resetAdapter();
        }
    }

    private void searchTagClickEvent(String tag) {
        if (tag != null && tag.length() > 0) {
            KeyboardLogEventTracker.getInstance(SoftKeyboard.this)
                    .logKeyboardAlnonorTagEvent(tag);
            // Logged before alnonorIconClickEvent clears the search box, so the event carries the
            // text typed so far.
            KeyboardLogEventTracker.getInstance(SoftKeyboard.this)
                    .logKeyboardAlnonorSearchEvent(true, tag, etSearch.getText().toString().trim());

            // Emptying the list and the adapter before the fetch makes its skip value 0, so the
            // tag search starts from the first page or from the cache.
            if (null != listItems) {
                listItems.clear();
            }

            if (kBoardContentAdapter != null) {
                kBoardContentAdapter.resetAdapter();
                kBoardContentAdapter.notifyDataSetChanged();
            }
            // Opens the panel with keepListSame true, so the trending feed is not loaded over the
            // tag search that follows.
            alnonorIconClickEvent(true);
            fetchSearchResultsForSelectedSuggestion(tag);
        }
    }

    /**
     * The first opening always shows the media panel; later openings restore the panel recorded by
     * onFinishInputView.
     */
    private void showKeyboardAtStartup() {

        if (!isKeyboardFirstTimeOpening && lastKeyboardState != null) {
            if (lastKeyboardState.equals(KEYBOARD_ABC)) {
                tvABCClickEvent();
            } else if (lastKeyboardState.equals(KEYBOARD_MEDIA)) {
                alnonorIconClickEvent(false);
            }
        } else {
            isKeyboardFirstTimeOpening = false;
            alnonorIconClickEvent(false);
        }
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        Log.i("Softkeyboard", "onStartInputView");

        // Marks GIF support if any content MIME type the editor now being started accepts matches
        // image/gif. downloadFile uses this to choose between committing content and sending link
        // text.
        isGifSupported = false;
        // EditorInfoCompat returns an empty array when the editor declares no content types, which
        // leaves isGifSupported false.
        String[] mimeTypes = EditorInfoCompat.getContentMimeTypes(attribute);
        for (String mimeType : mimeTypes) {
            if (ClipDescription.compareMimeTypes(mimeType, "image/gif")) {
                isGifSupported = true;
            }
        }

        // Drops any search connection left from the previous view, so the new editor receives host
        // input.
        removeSelfSearchFocusByDefault();

        // Each new input view starts on the text keys. showAlnonorViewOnStart then decides whether
        // to show onboarding or restore the last panel.
        tvABCClickEvent();

        // mCurKeyboard was chosen in onStartInput for this editor's input class.
        setLatinKeyboard(mCurKeyboard);
        // closing dismisses any key popup left open from the previous editor.
        mInputView.closing();
        final InputMethodSubtype subtype = mInputMethodManager.getCurrentInputMethodSubtype();
        mInputView.setSubtypeOnSpaceKey(subtype);

        showAlnonorViewOnStart();
        // Runs after setLatinKeyboard, because updateShiftKeyState needs the letter keyboard
        // attached to act.
        updateShiftKeyState(attribute);
    }

    /**
     * Helper to determine if a given character code is alphabetic.
     */
    private boolean isAlphabet(int code) {
        if (Character.isLetter(code)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        Log.i("onFinishInputView ", "" + finishingInput);

        removeSelfSearchFocusByDefault();

        // Saves which panel was open so the next showKeyboardAtStartup can restore it.
        if (layoutCustomPart.getVisibility() == View.VISIBLE) {
            lastKeyboardState = KEYBOARD_MEDIA;
        } else {
            lastKeyboardState = KEYBOARD_ABC;
        }
    }

    /**
     * Resets the search box only while it holds the connection, and commits through
     * inputConnectionSearch directly before dropping it.
     */
    private void removeSelfSearchFocusByDefault() {

        if (inputConnectionSearch != null) {
            etSearch.setText("");
            mComposing.setLength(0);
            inputConnectionSearch.commitText("", 0);
            inputConnectionSearch.finishComposingText();
            inputConnectionSearch = null;
            etSearch.setCursorVisible(false);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public InputConnection getCurrentInputConnection() {

        // Every typing path calls this, so setting or clearing inputConnectionSearch is enough to
        // redirect keys between the search box and the host editor.
        return inputConnectionSearch == null ? super.getCurrentInputConnection() : inputConnectionSearch;
    }

    /**
     * Runs a typed search: logs it, empties the list, clears the trending selection, opens the
     * media panel if needed and loads the results as a tag search for the trimmed text. The tag
     * chips are then redrawn with none highlighted.
     */
    private void searchKeyword() {

        String searchText = etSearch.getText().toString().trim();

        if (searchText.length() > 0) {

            KeyboardLogEventTracker.getInstance(SoftKeyboard.this)
                    .logKeyboardAlnonorSearchEvent(false, "", searchText);

            hideSearchSuggestions();

            if (null != listItems) {
                listItems.clear();
            }
            if (kBoardContentAdapter != null) {
                kBoardContentAdapter.resetAdapter();
                kBoardContentAdapter.notifyDataSetChanged();
            }
            selectedKeyword = "";
            selectedTrendingKeywordPos = -1;

            if (layoutCustomPart.getVisibility() != View.VISIBLE) {
                ivRecent.setImageResource(R.drawable.ic_k_recent_inactive);
                ivFavourite.setImageResource(R.drawable.ic_fav_disable);
                layoutCustomPart.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                mInputView.setVisibility(View.GONE);
            }
            // A typed search pages through the tag search path, so clickedTag holds the typed text
            // for the scroll listener.
            fetchSearchResultsForSelectedSuggestion(searchText);

            displayTags(true);
        }
    }

    private void setupAutoCompleteTextView() {

        // all layout click event
        etSearch.setOnTouchListener(editSoftKeyBoard);
        etSearch.addTextChangedListener(searchTextWatcher);
        etSearch.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        // Gaining focus after a touch creates a new connection to the search box; losing focus, or
        // focus without a touch, drops it and hands input back to the host.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus && isSearchViewTouched) {
                    etSearch.setCursorVisible(true);
                    inputConnectionSearch = etSearch.onCreateInputConnection(new EditorInfo());
                } else {
                    etSearch.setCursorVisible(false);
                    inputConnectionSearch = null;
                }
            }
        });

        // Starts with an empty list; showSuggestions replaces the adapter when suggestions arrive.
        searchTagAdapter = new SearchTagAdapter(this, new ArrayList<SearchTagDetailModel>(), null);
        listView.setAdapter(searchTagAdapter);
    }

    /**
     * Handles a finished touch on the search box by hiding other soft input for its window and
     * connecting the box to this keyboard. Returning true consumes every touch event, so the box's
     * own touch handling does not run.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener editSoftKeyBoard = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                if (v.equals(etSearch)) {
                    searchClicked();
                } else {
                    isSearchViewTouched = false;
                    etSearch.setCursorVisible(false);
                    etSearch.clearFocus();
                    inputConnectionSearch = null;
                }
            }
            return true;
        }
    };

    /**
     * Finishes composing on the current connection before switching, so pending text stays in the
     * field it was typed into; the box then gets its own connection, the letter keys replace the
     * media panel, and focus triggers the focus listener with isSearchViewTouched set.
     */
    private void searchClicked() {
        isSearchViewTouched = true;
        etSearch.setCursorVisible(true);

        getCurrentInputConnection().finishComposingText();
        inputConnectionSearch = etSearch.onCreateInputConnection(new EditorInfo());
        mInputView.setVisibility(View.VISIBLE);
        layoutCustomPart.setVisibility(View.GONE);
        etSearch.requestFocus();
    }

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Abstract Method of TextWatcher Class.
            Log.e(LOG_TAG, "beforeTextChanged");


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            Log.e(LOG_TAG, "onTextChanged : " + s.toString());

            // INVISIBLE rather than GONE keeps the clear icon's space, so the search box does not
            // change width while typing.
            if (s.toString().trim().length() > 0) {
                ivClearInput.setVisibility(View.VISIBLE);
            } else {
                ivClearInput.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Abstract Method of TextWatcher Class.
            Log.e(LOG_TAG, "beforeTextChanged : " + s.toString());


            String word = etSearch.getText().toString().trim();
            // Suggestions are fetched only from 3 trimmed characters on; for example, "ca" hides
            // the list and "cat" requests tags.
            if (KBoardUtility.isAllNullOrEmpty(word) || word.length() < 3) {
                hideSearchSuggestions();
            } else {
                fetchSuggestion();
            }
        }
    };

    /**
     * Requests tag suggestions for the lowercased, URL-encoded search text (for example, "new
     * york" becomes "new+york"), parses the JSON array with Gson into SearchTagDetailModel items
     * and shows them. Parsing and network errors are only logged.
     */
    private void fetchSuggestion() {
        try {
            String word = etSearch.getText().toString().trim().toLowerCase();
            if (word.length() > 0) {
                word = URLEncoder.encode(word, "UTF-8");

                String url = "https://api.app.example/v4/gifs/getTags?tag=" + word;

                url = kBoardUtility.getURLForSuggestionTag(url, address);

                CustomAsyncTask.executeTask(SoftKeyboard.this, new CustomAsyncTask.AsyncTaskCallback() {
                    @Override
                    public void onResponse(String response) {
                        if (null != response && response.trim().length() > 0) {
                            try {
                                JSONArray j = new JSONArray(response);
                                List<SearchTagDetailModel> keywordList = new ArrayList<SearchTagDetailModel>();

                                Type type = new TypeToken<List<SearchTagDetailModel>>() {
                                }.getType();
                                keywordList = new Gson().fromJson(j.toString(), type);

                                showSuggestions(keywordList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, url, null, "GET",
                        false, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchDataForSelectedTagOrSearchContentForKeyword() {

        // Only one page request runs at a time. isLoading is cleared in onDashboardDataResponse,
        // including when the response is null. A first page starts a new feed and runs anyway:
        // its request cancels the one still on its way (CustomAsyncTask), whose answer is dropped.
        if (!isLoading || listItems == null || listItems.isEmpty()) {
            isLoading = true;
            // Clearing clickedTag makes the scroll listener page this feed rather than a tag
            // search.
            clickedTag = null;
            int skipValue = kBoardUtility.getSkipLength(listItems);
            // The first page starts a new feed, which pages again whatever an earlier feed reached.
            if (skipValue == 0) {
                isAllDataLoaded = false;
            }
            String keyword = selectedKeyword;
            try {
                // Only the URL takes the URL-encoded keyword, so every page encodes it once.
                // selectedKeyword and lastSearchKeyword, saved from it, keep the plain text.
                keyword = URLEncoder.encode(selectedKeyword, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The cached response is replayed only for the first page (skip 0) of the same
            // keyword. A page still on its way is cancelled, so it cannot land in the replayed
            // list.
            if (skipValue == 0 && null != lastSearchKeyword && lastSearchKeyword.equals(selectedKeyword) && null != lastSearchResponse) {
                if (CustomAsyncTask.loadingTask != null) {
                    CustomAsyncTask.loadingTask.cancel(true);
                }
                onDashboardDataResponse(lastSearchResponse);
                return;
            }

            // Pages hold 40 items; onDashboardDataResponse treats a page of fewer than 40 as the
            // last.
            String url = kBoardUtility.getDashboardURLForFetch("https://gateway.app.example/v4/content/searchNFTs?keyword=" + keyword, skipValue, 40, address);

            if (null == listItems) {
                listItems = new ArrayList<>();
            }
            // The progress bar shows only for a first page; later pages load while the list stays
            // visible.
            if (listItems.size() == 0) {
                progressBar.setVisibility(View.VISIBLE);
            }
            layoutNoData.setVisibility(View.GONE);

            CustomAsyncTask.executeTask(getApplicationContext(), new CustomAsyncTask.AsyncTaskCallback() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    SearchResponse searchResponse = null;
                    // A null response still reaches onDashboardDataResponse, which clears
                    // isLoading so paging can retry.
                    if (null != response) {
                        searchResponse = kBoardUtility.getParsedJSONObject(response, SearchResponse.class);
                    }

                    onDashboardDataResponse(searchResponse);
                }
            }, url, null, "GET",
                    false, false);
        }
    }

    /**
     * Appends a keyword feed page and updates the paging state. For example, pages of 40 and then
     * 12 items leave isAllDataLoaded true after the second. An empty page shows the no-data view
     * when nothing is loaded, and otherwise marks the end.
     */
    private void onDashboardDataResponse(SearchResponse searchResponse) {

        isLoading = false;

        if (null != searchResponse && null != searchResponse.getData() && searchResponse.getData().size() > 0) {

            listItems.addAll(kBoardUtility.filterListForGrid(searchResponse.getData()));
            kBoardContentAdapter.addContentList(kBoardUtility.filterListForGrid(searchResponse.getData()));

            if (searchResponse.getData().size() < 40) {
                isAllDataLoaded = true;
            }

            // The response becomes the keyword cache, holding the adapter's item list as returned
            // by getItemList, so a replay shows every page loaded so far.
            lastSearchResponse = searchResponse;
            searchResponse.getData().clear();
            lastSearchResponse.setData(kBoardContentAdapter.getItemList());
            lastSearchKeyword = selectedKeyword;
            // Clearing the tag cache key keeps fetchSearchResultsForSelectedSuggestion from
            // replaying this keyword response as a tag result.
            lastClickedTag = null;

        } else if (null != listItems && listItems.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            isAllDataLoaded = true;
        }
    }

    /**
     * Records a shared item under "share" once; items without an id or already shared are not
     * inserted again.
     */
    private void addToRecentDB(SearchGIFDetail infoModel) {
        if (null != infoModel && null != infoModel.getAlnonor_id()) {
            DBHelper dbHelper = DBHelper.getInstance(SoftKeyboard.this);
            boolean isRowExist = dbHelper.isAlreadyShared(infoModel);
            if (!isRowExist) {
                dbHelper.insertShareFavGifData(infoModel, "share");
            }
        }
    }

    /**
     * Shares a tapped item. Editors that do not accept image/gif get link text; otherwise the file
     * is downloaded, or reused when already on disk, and committed as content. Only a fresh
     * download is added to the recent list.
     */
    private void downloadFile(final SearchGIFDetail infoModel) {

        if (!isGifSupported) {
            sendText(infoModel.getAlnonor_id());
        } else {
            Log.e(LOG_TAG, "Downloading Started");

            // Disconnects the search box first, so the content is committed to the host editor
            // instead of the search box.
            removeConnectionFromAlnonorEditText();

            KeyboardLogEventTracker.getInstance(SoftKeyboard.this)
                    .logKeyboardAlnonorShareEvent(infoModel.getAlnonor_id(), "", infoModel.getContent_type(),etSearch.getText().toString());
            int permissionCheck = ContextCompat.checkSelfPermission(SoftKeyboard.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

            layoutDownloadProgress.setVisibility(View.VISIBLE);

            final String url = getShareURLOrExt(false, infoModel);
            final String alternateUrl = getAlternateURL(infoModel);
            final String extension = getShareURLOrExt(true, infoModel);

            // Either URL may have been used for an earlier download, so both are checked;
            // onFileDownloaded then finds the file again from a null path.
            if (kBoardUtility.isFileDownloaded(url, extension) || kBoardUtility.isFileDownloaded(alternateUrl, extension)) {
                onFileDownloaded(null, url, extension, alternateUrl);
            } else {

                DownloadFileTask downloadTask = new DownloadFileTask(SoftKeyboard.this,
                        new DownloadFileTask.DownloadTaskCallback() { // DownloadTaskCallback
                            @Override
                            public void onResponse(String downloadedFilePath) {
                                Log.e(LOG_TAG, "Downloading Finished");
                                onFileDownloaded(downloadedFilePath, url, extension, alternateUrl);
                            }
                        }, url, alternateUrl, extension);

                downloadTask.executeTask();

                addToRecentDB(infoModel);
            }
        }
    }

    /**
     * Picks the share URL, or with needExt the file extension, from the content type. For example,
     * a video with an empty share URL gives its video URL and "MP4"; a missing type gives the
     * original GIF and "gif"; an unknown type gives an empty URL.
     */
    private String getShareURLOrExt(boolean needExt, SearchGIFDetail detail) {
        String url = "";
        String ext = "jpg";

        if (KBoardUtility.isAllNullOrEmpty(detail.getContent_type())) {
            url = detail.getOriginal_gif();
            ext = "gif";
        } else if (detail.getContent_type().equalsIgnoreCase("gif")) {
            url = detail.getShare_url() != null ? detail.getShare_url() : detail.getOriginal_gif();
            ext = "gif";
        } else if (detail.getContent_type().equalsIgnoreCase("image")) {
            url = detail.getImage_url();
            ext = "jpg";
        } else if (detail.getContent_type().equalsIgnoreCase("video")) {
            url = !KBoardUtility.isAllNullOrEmpty(detail.getShare_url()) ? detail.getShare_url() : detail.getVideo_url();
            ext = "MP4";
        } else if (detail.getContent_type().equalsIgnoreCase("grid")) {
            url = detail.getImage_url();
            ext = "jpg";
        } else {
            url = "";
            ext = "gif";
        }

        return needExt ? ext : url;
    }

    /**
     * Only videos have a second URL, their video URL; every other type gives an empty string.
     */
    private String getAlternateURL(SearchGIFDetail detail) {
        String url = "";
        if (!KBoardUtility.isAllNullOrEmpty(detail.getContent_type())) {
            if (detail.getContent_type().equalsIgnoreCase("video")) {
                url = detail.getVideo_url();
            }
        }
        return url;
    }

    private void onFileDownloaded(String path, String url, String ext, String alternateUrl) {
        // A file downloaded before comes without a path: it is found again under the name that
        // either URL gives it, as isFileDownloaded found it.
        if (path == null) {
            path = kBoardUtility.createFileInSdCard(kBoardUtility.isFileDownloaded(url, ext) ? url : alternateUrl, ext).getPath();
        }
        // The Uri returned by addAlnonorToGallery is what the host editor receives; commitGifImage
        // skips the commit when it is null.
        Uri contentUri = kBoardUtility.addAlnonorToGallery(path);

        Log.e(LOG_TAG, "Sharing Started");
        commitGifImage(contentUri, "");
        Log.e(LOG_TAG, "Sharing Finished");

        // The download overlay is hidden after the commit attempt, whichever way the file was
        // found.
        layoutDownloadProgress.setVisibility(View.GONE);
    }

    /**
     * The empty commit and finishComposingText go through the still-connected search box before
     * the connection is dropped.
     */
    private void removeConnectionFromAlnonorEditText() {
        getCurrentInputConnection().commitText("", 0);
        getCurrentInputConnection().finishComposingText();
        inputConnectionSearch = null;
        etSearch.setCursorVisible(false);
    }

    public void commitGifImage(Uri contentUri, String description) {

        // A null Uri commits nothing.
        if (null != contentUri) {

            // Create InputContentInfoCompat object to pass through InputConnection.commitContent().
            final InputContentInfoCompat inputContentInfo = new InputContentInfoCompat(
                    contentUri,
                    new ClipDescription(description, new String[]{"image/gif", "video/x.looping_mp4",
                            "video/3gp", "video/mp4", "image/jpeg", "image/jpg", "image/png",
                            "image/webp.wasticker"}),
                    null /* linkUri */);

            // The read permission flag lets the receiving app read the shared content.
            InputConnection inputConnection = getCurrentInputConnection();
            EditorInfo editorInfo = getCurrentInputEditorInfo();

            // Nothing is committed without both a connection and editor info. From API 25 the flag
            // grants the receiver read access to the Uri; below that, 0 is passed.
            if (inputConnection != null && editorInfo != null) {
                InputConnectionCompat.commitContent(
                        inputConnection,
                        editorInfo, /* inputContentInfo= */
                        inputContentInfo,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                                ? InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
                                : 0,
                        null);
            }
        }
    }

    private void doCommitContent(@NonNull String description, @NonNull String mimeType,
                                 @NonNull File file) {
        final EditorInfo editorInfo = getCurrentInputEditorInfo();

        final Uri contentUri = FileProvider.getUriForFile(this, AUTHORITY, file);

        final int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            flag = InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        } else {
            // Before API 25 the permission has to be granted to the target package directly.
            try {
                grantUriPermission(editorInfo.packageName, contentUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                Log.e(TAG, "grantUriPermission failed packageName=" + editorInfo.packageName
                        + " contentUri=" + contentUri, e);
            }
            flag = 0;
        }

        final InputContentInfoCompat inputContentInfoCompat = new InputContentInfoCompat(
                contentUri,
                new ClipDescription(description, new String[]{mimeType}),
                null /* linkUri */);
        InputConnectionCompat.commitContent(
                getCurrentInputConnection(), getCurrentInputEditorInfo(), inputContentInfoCompat,
                flag, null);
    }

    private static File getFileForResource(
            @NonNull Context context, @RawRes int res, @NonNull File outputDir,
            @NonNull String filename) {
        final File outputFile = new File(outputDir, filename);
        final byte[] buffer = new byte[4096];
        InputStream resourceReader = null;
        try {
            try {
                resourceReader = context.getResources().openRawResource(res);
                OutputStream dataWriter = null;
                try {
                    dataWriter = new FileOutputStream(outputFile);
                    while (true) {
                        final int numRead = resourceReader.read(buffer);
                        if (numRead <= 0) {
                            break;
                        }
                        dataWriter.write(buffer, 0, numRead);
                    }
                    return outputFile;
                } finally {
                    if (dataWriter != null) {
                        dataWriter.flush();
                        dataWriter.close();
                    }
                }
            } finally {
                if (resourceReader != null) {
                    resourceReader.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Shows favourites from the database in one go; isAllDataLoaded stops the scroll listener from
     * paging this list.
     */
    private void showFavItems() {
        List<SearchGIFDetail> list = DBHelper.getInstance(SoftKeyboard.this).getShareGifList("fav");

        if (kBoardContentAdapter != null) {
            kBoardContentAdapter.resetAdapter();
        }
        kBoardContentAdapter.addContentList(kBoardUtility.filterListForGrid(list));
        isAllDataLoaded = true;

        if (list == null || list.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
        }
    }

    private void showRecentItems() {
        List<SearchGIFDetail> list = DBHelper.getInstance(this).getShareGifList("share");

        if (kBoardContentAdapter != null) {
            kBoardContentAdapter.resetAdapter();
        }
        // Reverses the order DBHelper returns the shared items in before they are shown.
        Collections.reverse(list);
        kBoardContentAdapter.addContentList(kBoardUtility.filterListForGrid(list));
        isAllDataLoaded = true;

        if (list == null || list.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
        }
    }

    private boolean isCommitContentSupported(
            @Nullable EditorInfo editorInfo, @NonNull String mimeType) {
        if (editorInfo == null) {
            return false;
        }

        final InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return false;
        }
        if (!validatePackageName(editorInfo)) {
            return false;
        }

        final String[] mimeTypes = EditorInfoCompat.getContentMimeTypes(editorInfo);

        System.out.println(editorInfo);

        for (String mime : mimeTypes) {
            if (ClipDescription.compareMimeTypes(mimeType, mime)) {
                return true;
            }
        }
        return false;
    }


    private boolean validatePackageName(@Nullable EditorInfo editorInfo) {
        if (editorInfo == null) {
            return false;
        }
        final String packageName = editorInfo.packageName;
        return packageName != null;
    }

    /**
     * Replaces the suggestion adapter on each response, so every response lists only its own tags;
     * an empty list is hidden again at once.
     */
    private void showSuggestions(List<SearchTagDetailModel> list) {

        searchTagAdapter = new SearchTagAdapter(this, list, new SearchTagClickCallback() {
            @Override
            public void onItemClick(String text) {

                if (text != null && text.length() > 0) {
                    // Choosing a suggestion deselects the trending tags so the tag search owns the
                    // feed.
                    selectedKeyword = "";
                    selectedTrendingKeywordPos = -1;

                    // Order matters. searchTagClickEvent clears the search box through
                    // alnonorIconClickEvent, and setTextInSearchBoxForcefully then puts the chosen
                    // tag back.
                    displayTags(true);
                    searchTagClickEvent(text);
                    setTextInSearchBoxForcefully(text);
                }
            }
        });
        listView.setAdapter(searchTagAdapter);
        listView.setVisibility(View.VISIBLE);
        searchTagAdapter.notifyDataSetChanged();

        if (list == null || list.size() == 0) {
            hideSearchSuggestions();
        }
    }


    /**
     * Removes the watcher while setting the text, so writing the chosen tag does not start
     * fetchSuggestion and reopen the list; the cursor goes to the end.
     */
    private void setTextInSearchBoxForcefully(String text) {
        if (text != null) {
            etSearch.removeTextChangedListener(searchTextWatcher);
            etSearch.setText(text);
            etSearch.addTextChangedListener(searchTextWatcher);
            etSearch.setCursorVisible(true);
            etSearch.setSelection(text.length());
            ivClearInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only while no trending tags are loaded, and needs both the display and the query lists
     * non-empty; otherwise the tag row is hidden. Without keepListSame the first tag is selected
     * and its feed loaded.
     */
    private void setupTrendingKeywords(SearchResponse keywordsResponse, boolean keepListSame) {

        if (null != keywordsResponse && (null == listTrendingKeywords || listTrendingKeywords.size() == 0)) {

            if (keywordsResponse != null && keywordsResponse.getTrending_words() != null && keywordsResponse.getTrending_words().size() > 0) {

                if (keywordsResponse != null && keywordsResponse.getTrending_words_en() != null && keywordsResponse.getTrending_words_en().size() > 0) {


                    listTrendingKeywords = new ArrayList<>();
                    listTrendingKeywordsEn = new ArrayList<>();

                    // keepListSame belongs to a tag search in progress, so no trending tag is
                    // highlighted and the feed is not reloaded.
                    if (keepListSame) {
                        selectedTrendingKeywordPos = -1;
                        selectedKeyword = "";
                    } else {
                        selectedTrendingKeywordPos = 0;
                        selectedKeyword = keywordsResponse.getTrending_words_en().get(0);
                    }

                    listTrendingKeywords.addAll(keywordsResponse.getTrending_words());
                    listTrendingKeywordsEn.addAll(keywordsResponse.getTrending_words_en());

                    displayTags(keepListSame);
                    if (!keepListSame) {
                        fetchDataForSelectedTagOrSearchContentForKeyword();
                    }
                } else {
                    hsvTrendingWords.setVisibility(View.GONE);
                }
            } else {
                hsvTrendingWords.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scrolls so the tapped chip is centred; for example, a 1080-pixel screen and a chip at left
     * 900 with width 200 give 900 - 540 + 100 = 460.
     */
    private void adjustHorizontalScrollView(View tagView) {

        int screenWidth = KBoardUtility.getScreenWidth(this);

        if (tagView != null) {
            int totalWidth = tagView.getLeft() - screenWidth / 2 + tagView.getWidth() / 2;
            hsvTrendingWords.smoothScrollTo(totalWidth, 0);
        } else {
            hsvTrendingWords.smoothScrollTo(0, 0);
        }
    }

    /**
     * Rebuilds every chip from listTrendingKeywords; each chip's view tag holds its index, which
     * the click listener passes to selectTag.
     */
    private void addKeywordsIntoScrollView() {

        if (listTrendingKeywords != null) {

            hsvTrendingWords.setVisibility(View.VISIBLE);

            layoutTrendingKeyWords.removeAllViews();

            for (int i = 0; i < listTrendingKeywords.size(); i++) {

                final View keywordView = getLayoutInflater().inflate(R.layout.layout_trending_keyword, null, false);
                TextView tv = keywordView.findViewById(R.id.tv_name);
                tv.setText(kBoardUtility.toCamelCase(listTrendingKeywords.get(i)));
                layoutTrendingKeyWords.addView(keywordView);
                keywordView.setTag(i);
                // & highlight the one which is selected
                if (i == selectedTrendingKeywordPos) {
                    // highlight this one
                    tv.setTextColor(getResources().getColor(R.color.tag_active_text_color));
                    tv.setBackgroundResource(R.drawable.selected_keyword_bg);
                } else {
                    // not highlighted
                    tv.setTextColor(getResources().getColor(R.color.tag_non_active_text_color));
                    tv.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

                keywordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();

                        playSound(-1);
                        selectTag(pos, keywordView);
                    }
                });
            }
        }
    }

    /**
     * Acts only when a different, in-range tag is chosen: it clears the search box, redraws the
     * chips with the new highlight, resets the list and loads the new feed from its first page.
     */
    public void selectTag(int position, View selectedView) {

        if (listTrendingKeywordsEn != null && selectedTrendingKeywordPos != position && listTrendingKeywordsEn.size() > position) {

            // update the lists only when selection changes
            etSearch.setText("");
            selectedTrendingKeywordPos = position;

            selectedKeyword = listTrendingKeywordsEn.get(position);

            addKeywordsIntoScrollView();

            resetAdapter();
            hideSearchSuggestions();
            fetchDataForSelectedTagOrSearchContentForKeyword();
            adjustHorizontalScrollView(selectedView);
        }
    }

    private void fetchSearchResultsForSelectedSuggestion(String text) {

        // As for the keyword feed, a first page runs even while another request is on its way.
        if (!isLoading || listItems == null || listItems.isEmpty()) {

            isLoading = true;
            clickedTag = text;
            String tag = clickedTag;

            try {
                // Only the URL takes the URL-encoded tag, so every page encodes it once.
                // clickedTag and lastClickedTag keep the plain text the cache check compares.
                tag = URLEncoder.encode(clickedTag, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null == listItems) {
                listItems = new ArrayList<>();
            }

            // Unlike the keyword feed, the skip value here is the count of items already in
            // listItems.
            int skipValue = listItems.size();
            if (skipValue == 0) {
                isAllDataLoaded = false;
            }

            // Replays the cached tag response only for the first page of the same tag, with no
            // page still on its way to land in it.
            if (skipValue == 0 && null != lastClickedTag && lastClickedTag.equals(clickedTag) && null != lastSearchResponse) {
                if (CustomAsyncTask.loadingTask != null) {
                    CustomAsyncTask.loadingTask.cancel(true);
                }
                onSearchTagResponse(lastSearchResponse);
                return;
            }

            layoutNoData.setVisibility(View.GONE);
            if (listItems.size() == 0) {
                progressBar.setVisibility(View.VISIBLE);
            }

            String url = "https://gateway.app.example/v4/content/searchNFTs?keyword=" + tag;

            // Asks for 40 items per page, sorted by "relevant", starting after skipValue items.
            url = kBoardUtility.getCompleteURLForFetch(url, skipValue, 40, "relevant", address);

            CustomAsyncTask.executeTask(SoftKeyboard.this, new CustomAsyncTask.AsyncTaskCallback() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    SearchResponse searchResponse = kBoardUtility.getParsedJSONObject(response, SearchResponse.class);
                    onSearchTagResponse(searchResponse);
                }
            }, url, null, "GET",
                    false, false);
        }
    }

    /**
     * Appends a tag search page. The response becomes the tag cache under clickedTag, and the
     * keyword cache key is cleared so keyword fetches do not replay it.
     */
    private void onSearchTagResponse(SearchResponse searchResponse) {

        isLoading = false;

        lastSearchResponse = searchResponse;
        lastClickedTag = clickedTag;
        lastSearchKeyword = null;

        if (null != searchResponse && null != searchResponse.getData() && searchResponse.getData().size() > 0) {

            listItems.addAll(kBoardUtility.filterListForGrid(searchResponse.getData()));
            kBoardContentAdapter.addContentList(kBoardUtility.filterListForGrid(searchResponse.getData()));

            kBoardContentAdapter.notifyDataSetChanged();

            // A page of fewer than 20 items marks the end of the tag results.
            if (searchResponse.getData().size() < 20) {
                isAllDataLoaded = true;
            }

            searchResponse.getData().clear();
            // Like the keyword cache, the cached response holds the adapter's item list, so a
            // replay restores every page loaded so far.
            lastSearchResponse.setData(kBoardContentAdapter.getItemList());

        } else {
            isAllDataLoaded = true;
        }

        // The no-data view shows whenever nothing has been loaded, including after a failed
        // request.
        if (null == listItems || listItems.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the horizontal media list; tapping an item passes it to downloadFile. Stable ids let
     * the list keep item views across updates.
     */
    private void setupAdapter() {

        kBoardContentAdapter = new KBoardContentAdapter(getApplicationContext(), new KBoardContentClickCallback() {
            @Override
            public void onItemClick(SearchGIFDetail infoModel) {
                if (null != infoModel) {
                    Log.e(LOG_TAG, "onItemClick " + infoModel.getName());
                    downloadFile(infoModel);
                }
            }
        }, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        kBoardContentAdapter.setHasStableIds(true);
        recyclerView.setAdapter(kBoardContentAdapter);
    }

    /**
     * Keeps the media panel exactly as tall as the keyboard view on every layout pass, so
     * switching between keys and media does not change the keyboard's height.
     */
    private void setUpHeightOfMiddleLayout() {

        // get the height of the sub keyboard and denote it to the custom layout
        mInputView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutCustomPart.getLayoutParams();
                layoutParams.height = mInputView.getHeight();
                layoutCustomPart.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Empties the suggestion adapter and hides the list; showSuggestions makes it visible again.
     */
    private void hideSearchSuggestions() {

        if (searchTagAdapter != null) {
            searchTagAdapter.resetAdapter();
        }

        listView.setVisibility(View.GONE);
    }
}
