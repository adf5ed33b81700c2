package com.alnonor.kboard;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.core.view.inputmethod.EditorInfoCompat;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for SoftKeyboard: an app's editor (search action, the given content types),
 * the input started on its connection, and the input view shown as the system shows it.
 */
public class KeyboardHost {
    public final SoftKeyboard keyboard;
    public final View root;
    public final EditText editor;
    public final List<Uri> committedContent = new ArrayList<>();
    public int editorAction = -1;
    /** The key action (down or up) of the last enter key that reached the editor's action listener. */
    public int enterKeyAction = -1;

    public KeyboardHost(String... contentTypes) {
        // Resumed and with window focus, as an app is when a keyboard serves it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        editor = new EditText(host);
        // Returning true consumes the action. An IME action comes with a null event, which is
        // recorded as -1.
        editor.setOnEditorActionListener((v, actionId, event) -> {
            editorAction = actionId;
            enterKeyAction = event == null ? -1 : event.getAction();
            return true;
        });
        host.setContentView(editor);
        editor.requestFocus();
        // Only created, so no window is shown; the steps below do what the system would do.
        keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
        // One binder serves as the token for both the service and its window.
        IBinder token = new Binder();
        ReflectionHelpers.setField(keyboard, "mToken", token);
        ReflectionHelpers.callInstanceMethod(keyboard.getWindow(), "setToken", ClassParameter.from(IBinder.class, token));
        EditorInfo info = startInput(contentTypes);
        // what showing the window does, without a live window whose frames never stop
        root = keyboard.onCreateInputView();
        keyboard.setInputView(root);
        // With these flags the input view counts as shown, so later startInput calls also start
        // the view.
        ReflectionHelpers.setField(keyboard, "mShowInputRequested", true);
        ReflectionHelpers.setField(keyboard, "mIsInputViewShown", true);
        ReflectionHelpers.setField(keyboard, "mDecorViewVisible", true);
        keyboard.setCandidatesView(keyboard.onCreateCandidatesView());
        keyboard.onStartInputView(info, false);
    }

    /** Starts input on the editor as one that takes the given content types; shown, the view starts too. */
    public EditorInfo startInput(String... contentTypes) {
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT;
        info.packageName = "host.app";
        // Not mutable. commitContent records the URI and reports success without opening it.
        InputConnection connection = new InputConnectionWrapper(editor.onCreateInputConnection(info), false) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committedContent.add(content.getContentUri());
                return true;
            }
        };
        // Set after onCreateInputConnection, because that call fills the info from the editor and
        // would replace this value.
        info.imeOptions = EditorInfo.IME_ACTION_SEARCH;
        // With no content types, the editor takes no images.
        EditorInfoCompat.setContentMimeTypes(info, contentTypes);
        // This is the path the system takes to start input; false means a new input, not a
        // restart.
        ReflectionHelpers.callInstanceMethod(keyboard, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        return info;
    }

    /** The listener the key view hands its keys to. */
    public KeyboardView.OnKeyboardActionListener keys() {
        return ReflectionHelpers.callInstanceMethod(root.findViewById(R.id.keyboard), "getOnKeyboardActionListener");
    }

    /** A finger lifted on the view, as a tap ends. */
    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only the up event is sent, at (1, 1), so a view that acts on down sees nothing.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Lays the input view out at the screen's width (it has no window of its own here). */
    public void layout() {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        // The height is unspecified, so the view takes the height it asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, width, root.getMeasuredHeight());
    }
}
