/*
 * Checks, one rule per test, the helpers the keyboard's jobs depend on. These are KBoardUtility's
 * fetch URLs, grid splitting and skip counting, blank checks, file names and progress dialog;
 * DBHelper's share and favourite rows; and key handling on a started SoftKeyboard. Each test
 * begins from TestSupport.reset, so rows written by one test never show up in another. The key
 * tests build a KeyboardHost with the help flag set and wait for the media panel before pressing
 * anything.
 */
package com.alnonor.kboard;

import static com.alnonor.nft.nftkeyboard.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alnonor.kboard.db.DBHelper;
import com.alnonor.kboard.model.SearchGIFDetail;
import com.alnonor.kboard.utili.KBoardUtility;
import com.alnonor.kboard.utili.KSessionManager;
import com.alnonor.nft.nftkeyboard.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The rules the keyboard's jobs rest on: URLs, grid lists, paging, file names, keys and the database. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardRulesTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a detail row of the given content type and id. Passing no grid URLs gives an empty
     * grid list.
     */
    private static SearchGIFDetail item(String type, String id, String... grid) {
        SearchGIFDetail item = new SearchGIFDetail();
        item.setContent_type(type);
        item.setAlnonor_id(id);
        item.setGrid(Arrays.asList(grid));
        return item;
    }

    @Test
    public void fetchUrlsCarryPagingMatchingAndAddress() {
        KBoardUtility utility = new KBoardUtility(app);
        // Paging parameters follow the base query in this order: skip, then limit, then language
        // and transliteration. Exact matching and the address come after them, with the address
        // last.
        String dashboard = utility.getDashboardURLForFetch("http://h/s?keyword=art", 40, 40, "0xA");
        assertTrue(dashboard.startsWith("http://h/s?keyword=art&skip=40&limit=40&language=english&transliteration=en&"));
        assertTrue(dashboard.contains("&exact=true") && dashboard.endsWith("&nft=true&address=0xA"));
        String search = utility.getCompleteURLForFetch("http://h/s?keyword=c", 0, 40, null, "0xA");
        // A null sort becomes "latest", and search URLs match inexactly. A sort that is given is
        // passed through unchanged.
        assertTrue(search.contains("&sort=latest") && search.contains("&exact=false"));
        assertTrue(utility.getCompleteURLForFetch("http://h/s?keyword=c", 0, 40, "relevant", "0xA").contains("&sort=relevant"));
        assertTrue(utility.getURLForTrendingKeywords("0xA").contains("/v4/gifs/getTrendingKeywords?language=english"));
    }

    @Test
    public void gridItemsAreSplitAndCountedOnceWhenPaging() {
        KBoardUtility utility = new KBoardUtility(app);
        SearchGIFDetail gif = item("gif", "1");
        // Trace of the seven rows: g1 splits into cells u1 and u2. The gif is kept as the same
        // object. Two blank columns follow it. g2 gives one cell, u3. g3, whose grid is empty,
        // stays a single row of type "grid". A null list gives an empty list.
        List<SearchGIFDetail> list = utility.filterListForGrid(Arrays.asList(
                item("grid", "g1", "u1", "u2"), gif, item("grid", "g2", "u3"), item("grid", "g3")));
        assertEquals(7, list.size());
        assertEquals("u2", list.get(1).getGridURL());
        assertSame(gif, list.get(2));
        assertTrue(list.get(3).isBlankColumn() && list.get(4).isBlankColumn());
        assertEquals("u3", list.get(5).getGridURL());
        assertEquals("grid", list.get(6).getContent_type());
        assertTrue(utility.filterListForGrid(null).isEmpty());

        // one count per item: g1's two cells, the gif, g2's cell; g3 joins g2's run
        assertEquals(3, utility.getSkipLength(list));
        // A null list counts as zero rather than throwing.
        assertEquals(0, utility.getSkipLength(null));
    }

    @Test
    public void blankTextsAndFileNames() {
        // Whitespace-only text counts as blank. One non-blank argument makes the whole check
        // false.
        assertTrue(KBoardUtility.isAllNullOrEmpty(null, " ", ""));
        assertFalse(KBoardUtility.isAllNullOrEmpty(" ", "a"));
        KBoardUtility utility = new KBoardUtility(app);
        // The name is the URL's String.hashCode followed by "." and the extension. A blank URL
        // gives an empty name.
        assertEquals("http://x/a.gif".hashCode() + ".gif", utility.getUniqueFileName("http://x/a.gif", "gif"));
        assertEquals("", utility.getUniqueFileName(" ", "gif"));
        assertFalse(utility.isFileDownloaded("http://x/a.gif", "gif"));
    }

    @Test
    public void progressDialogShowsAndHides() {
        // Built on a set-up activity rather than the application, so the dialog has a window to
        // show in.
        KBoardUtility utility = new KBoardUtility(Robolectric.buildActivity(Activity.class).setup().get());
        utility.showProgressDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        utility.hideProgressDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sharedItemIsStoredOnceAndListsAreByType() {
        DBHelper db = DBHelper.getInstance(app);
        SearchGIFDetail first = item("gif", "a1");
        // A row counts as shared only under "share": a3, stored as "fav", reads false.
        assertFalse(db.isAlreadyShared(first));
        db.insertShareFavGifData(first, "share");
        db.insertShareFavGifData(item("image", "a2"), "share");
        db.insertShareFavGifData(item("image", "a3"), "fav");
        assertTrue(db.isAlreadyShared(first));
        assertFalse(db.isAlreadyShared(item("image", "a3")));
        List<SearchGIFDetail> shared = db.getShareGifList("share");
        // Shared rows come back in insertion order, and the favourite row stays in its own list.
        assertEquals(Arrays.asList("a1", "a2"), Arrays.asList(shared.get(0).getAlnonor_id(), shared.get(1).getAlnonor_id()));
        assertEquals(1, db.getShareGifList("fav").size());
    }

    private KeyboardHost started() {
        // Setting the help flag makes start show the media panel, which the helper waits on before
        // handing the host back.
        KSessionManager.getInstance(app).putBoolean("ON_BOARD_HELP_SCREEN_KEY", true);
        KeyboardHost host = new KeyboardHost();
        waitFor("keyboard start", () -> host.root.findViewById(R.id.layout_custom_part).getVisibility() == View.VISIBLE);
        return host;
    }

    @Test
    public void longPressGivesDigitsOnlyOnTheTopRow() {
        KeyboardHost host = started();
        // A long press on 'a' commits nothing; on 'p' it commits '0', so only top-row keys give
        // digits.
        host.keyboard.onKeyLongPress('a');
        host.keyboard.onKeyLongPress('p');
        assertEquals("0", host.editor.getText().toString());
        // A key that arrives after a long press without a new onPress is dropped. Once onPress
        // comes, 'p' types normally.
        host.keyboard.onKey('p', null);
        assertEquals("0", host.editor.getText().toString());
        host.keyboard.onPress('p');
        host.keyboard.onKey('p', null);
        assertEquals("0p", host.editor.getText().toString());
    }

    @Test
    public void searchBoxTakesDeleteAndBlankEnterGoesToTheEditor() {
        KeyboardHost host = started();
        EditText box = host.root.findViewById(R.id.et_k_box);
        KeyboardHost.touch(box);
        KeyboardView.OnKeyboardActionListener keys = host.keys();
        // a, b, delete and space leave "a " in the box, with the app's editor untouched.
        for (int code : new int[]{'a', 'b', -5, ' '}) {
            keys.onKey(code, null);
        }
        assertEquals("a ", box.getText().toString());
        keys.onKey(-5, null);
        keys.onKey(-5, null);
        // Two deletes empty the box, and then enter is sent. Ten milliseconds of looper time let
        // anything enter posted run before the checks.
        keys.onKey(10, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("", box.getText().toString());
        assertEquals("", host.editor.getText().toString());
        // a blank box starts no search, and the box, not the app's editor, gets the action
        assertEquals(-1, host.editorAction);
    }

    @Test
    public void shiftOnSymbolsSwitchesBetweenTheTwoSymbolLayouts() {
        KeyboardHost host = started();
        KeyboardView view = host.root.findViewById(R.id.keyboard);
        host.keyboard.onKey(-2, null);
        Object symbols = view.getKeyboard();
        // Shift on the symbol layout switches to a second symbol layout, whose first key is '~'.
        host.keyboard.onKey(-1, null);
        assertNotSame(symbols, view.getKeyboard());
        assertEquals('~', view.getKeyboard().getKeys().get(0).codes[0]);
        // the shifted layout draws, its backslash key labelled
        host.root.findViewById(R.id.tv_abc).performClick();
        // Laid out first, because Bitmap.createBitmap rejects a zero width or height.
        host.layout();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(view.getKeyboard().getKeys().stream().anyMatch(key -> key.codes[0] == '\\' && "\\".contentEquals(key.label)));
        host.keyboard.onKey(-1, null);
        // A second shift brings back the very same symbol layout object, and -2 then returns to
        // letters.
        assertSame(symbols, view.getKeyboard());
        host.keyboard.onKey(-2, null);
        assertEquals('q', view.getKeyboard().getKeys().get(0).codes[0]);
    }
}
