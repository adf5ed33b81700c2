/*
 * Checks, under Robolectric, the rules several app helpers keep: the session's stored defaults and
 * its recent-search list, the URL picked for an item by its content type, tag backgrounds and name
 * splitting, whether this app's keyboard counts as enabled or selected, and the MIME type and
 * download text that DetailDialogs produces. The keyboard checks drive the real helpers by filling
 * Robolectric's InputMethodManager shadow and Settings.Secure. DetailDialogs' methods are private,
 * so they are reached by reflection. Each test gets the application after TestSupport.reset has
 * run.
 */
package com.alnonor.nft.nftkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail;
import com.alnonor.nft.nftkeyboard.ui.fragments.DetailDialogs;
import com.alnonor.nft.nftkeyboard.util.SessionManager;
import com.alnonor.nft.nftkeyboard.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** The rules the app's jobs rest on: stored settings, image and tag choices, keyboard checks, sharing. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.reset();
        // RuntimeEnvironment.getApplication returns the application Robolectric set up for the
        // current test.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void sessionDefaultsAndRecentSearches() {
        // Before anything is stored, sound is on, never-ask is off, there is no wallet address and
        // the recent list is empty.
        SessionManager session = SessionManager.getInstance(app);
        assertTrue(session.getBoolean(SessionManager.KEY_NOTIFICATION_SOUND));
        assertFalse(session.getBoolean(SessionManager.NEVER_ASK_AGAIN_KEY));
        assertNull(session.getString(SessionManager.ADDRESS_NFT));
        assertTrue(session.getRecentSearchData().getData().isEmpty());

        session.addRecentSearch("cats");
        session.addRecentSearch("art");
        // A repeated "cats" keeps a single entry in its first position, so the expected order is
        // cats, art, music rather than art, cats, music.
        session.addRecentSearch("cats");
        session.addRecentSearch("music");
        // The result is copied into an ArrayList so that equals compares two Lists whatever
        // collection type getData returns.
        assertEquals(Arrays.asList("cats", "art", "music"), new java.util.ArrayList<>(session.getRecentSearchData().getData()));
    }

    /**
     * Sets only the three fields that the image URL checks vary.
     */
    private static SearchGIFDetail item(String type, String thumbnail, String image) {
        SearchGIFDetail item = new SearchGIFDetail();
        item.setContent_type(type);
        item.setImage_thumbnail_url(thumbnail);
        item.setImage_url(image);
        return item;
    }

    @Test
    public void imageUrlPrefersTheThumbnailOfImagesOnly() {
        Utils.Companion u = Utils.Companion;
        // Case is ignored for "IMAGE" and "image". An image whose thumbnail is empty falls back to
        // image_url, a gif gives image_url even when it has a thumbnail, and a video gives an
        // empty string.
        assertEquals("t", u.getImageURL(item("IMAGE", "t", "i")));
        assertEquals("i", u.getImageURL(item("image", "", "i")));
        assertEquals("i", u.getImageURL(item("gif", "t", "i")));
        assertEquals("", u.getImageURL(item("video", "t", "i")));
    }

    @Test
    public void tagColoursCycleAndNamesAreSplitAtCapitals() {
        Utils.Companion u = Utils.Companion;
        // Indices past the end wrap, so 5 gives bg_tag_1 and 8 gives bg_tag_4, and a negative
        // index of -1 still maps to a drawable, bg_tag_5.
        assertEquals(R.drawable.bg_tag_1, u.getKeywordBackgroundColor(5));
        assertEquals(R.drawable.bg_tag_4, u.getKeywordBackgroundColor(8));
        assertEquals(R.drawable.bg_tag_5, u.getKeywordBackgroundColor(-1));
        // Each capital starts a new word and the first letter is raised, so "myTagName" becomes
        // "My Tag Name".
        assertEquals("My Tag Name", u.convertToCamelCase("myTagName"));
        assertEquals("", u.convertToCamelCase(""));
    }

    @Test
    public void keyboardCountsAsEnabledAndSelectedOnlyForThisApp() {
        // The keyboard screen may open while no input method is enabled, and it stops opening once
        // this app's SoftKeyboard is in the enabled list.
        assertTrue(Utils.Companion.canOpenKeyboardFragment(app));
        // The ResolveInfo is built by hand so that the InputMethodInfo carries this app's package
        // and the keyboard's service class.
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = app.getPackageName();
        resolve.serviceInfo.name = "com.alnonor.kboard.SoftKeyboard";
        resolve.serviceInfo.applicationInfo = app.getApplicationInfo();
        InputMethodInfo ime = new InputMethodInfo(resolve, false, null, Collections.emptyList(), 0, false);
        // Shadow.extract returns the Robolectric shadow behind the system InputMethodManager, and
        // only through it can the enabled list be set.
        ShadowInputMethodManager shadow = Shadow.extract(app.getSystemService(Context.INPUT_METHOD_SERVICE));
        shadow.setEnabledInputMethodInfoList(Collections.singletonList(ime));
        assertTrue(Utils.isAlnonorKeyboardAllowedFromSetting(app));
        assertFalse(Utils.Companion.canOpenKeyboardFragment(app));

        // The selected method is read from DEFAULT_INPUT_METHOD, and a component in another
        // package does not count.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "other/.Ime");
        assertFalse(Utils.isAlnonorKboardInputMethod(app));
        // The value is package/class for the keyboard. The replace removes the dot that
        // flattenToShortString puts after the slash when the class name starts with the package
        // name.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(app, "com.alnonor.kboard.SoftKeyboard").flattenToShortString().replace("/.", "/"));
        assertTrue(Utils.isAlnonorKboardInputMethod(app));
    }

    /**
     * DetailDialogs is a Kotlin object, so its INSTANCE is the receiver for the private
     * getDataType.
     */
    private static String mimeType(String url) {
        return ReflectionHelpers.callInstanceMethod(DetailDialogs.INSTANCE, "getDataType", ClassParameter.from(String.class, url));
    }

    /**
     * Only the DownloadManager status code varies here; the URL and the target file are fixed.
     */
    private static String status(int code) {
        return ReflectionHelpers.callInstanceMethod(DetailDialogs.INSTANCE, "statusMessage",
                ClassParameter.from(String.class, "u"), ClassParameter.from(File.class, new File("d")), ClassParameter.from(int.class, code));
    }

    @Test
    public void sharedMimeTypeComesFromTheUrl() {
        assertEquals("audio/x-wav", mimeType("a/b.mp3"));
        assertEquals("image/gif", mimeType("a/b.gif"));
        assertEquals("image/*", mimeType("a/b.jpeg"));
        assertEquals("video/*", mimeType("a/b.mp4"));
        assertEquals("text/plain", mimeType("a/b.txt"));
        assertEquals("text/plain", mimeType(null));
    }

    @Test
    public void downloadStatusText() {
        // Pending and running share one text. Status 0 matches none of the DownloadManager status
        // constants, so it gets the fallback text.
        assertEquals("Downloading...", status(DownloadManager.STATUS_PENDING));
        assertEquals("Downloading...", status(DownloadManager.STATUS_RUNNING));
        assertEquals("Paused", status(DownloadManager.STATUS_PAUSED));
        assertEquals("NFT downloaded successfully", status(DownloadManager.STATUS_SUCCESSFUL));
        assertEquals("Download has been failed, please try again", status(DownloadManager.STATUS_FAILED));
        assertEquals("There's nothing to download", status(0));
    }
}
