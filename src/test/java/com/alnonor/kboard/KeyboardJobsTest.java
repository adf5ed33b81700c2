/*
 * Drives SoftKeyboard through KeyboardHost the way an app's editor would, one job per test. Each
 * test stores a wallet address in KSessionManager, calls start to build the keyboard with or
 * without the help overlay already seen, then presses keys through the key view's listener or
 * clicks views inside the input view. It reads results from the app's editor, the media strip, the
 * search box or the database. Panel pages arrive asynchronously, so tests poll with
 * TestSupport.waitFor until the strip's adapter reaches an expected count. The type helper drains
 * the main looper after every key, so work posted by one key lands before the next.
 */
package com.alnonor.kboard;

import static com.alnonor.nft.nftkeyboard.TestSupport.ALICE;
import static com.alnonor.nft.nftkeyboard.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SuggestionsInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnonor.kboard.db.DBHelper;
import com.alnonor.kboard.utili.KSessionManager;
import com.alnonor.nft.nftkeyboard.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** One test a job of the keyboard: SoftKeyboard bound to an editor the way the host binds it. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardJobsTest {
    /** A wallet of 42 NFTs tagged "big robots", the last two also ocean: one page of 40 and a short one. */
    private static final String ROBOTS = "0xD0D0000000000000000000000000000000000D0D";
    private Application app;
    /**
     * Copied out of host by start, so tests reach the service, its input view and the app's editor
     * directly.
     */
    private SoftKeyboard keyboard;
    private View root;
    private EditText editor;
    private KeyboardHost host;

    @Before
    public void setUp() {
        // Reset comes first so session and database rows left by another test don't reach this
        // one. The default address is written before any keyboard exists; tests that need another
        // wallet overwrite it before calling start.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        KSessionManager.getInstance(app).putString("ADDRESS_NFT", ALICE);
    }

    private void start(boolean helpSeen, String... contentTypes) {
        // Written before KeyboardHost is built, because this flag decides which layout the new
        // input view shows: true waits for the media panel (layout_custom_part), false for the
        // help overlay.
        KSessionManager.getInstance(app).putBoolean("ON_BOARD_HELP_SCREEN_KEY", helpSeen);
        host = new KeyboardHost(contentTypes);
        keyboard = host.keyboard;
        root = host.root;
        editor = host.editor;
        int shown = helpSeen ? R.id.layout_custom_part : R.id.layout_help_onboarding;
        waitFor("keyboard start", () -> root.findViewById(shown).getVisibility() == View.VISIBLE);
    }

    private KeyboardView.OnKeyboardActionListener keys() {
        return host.keys();
    }

    /**
     * Each code goes through press, key and release, as a tap on the key view delivers them.
     * Idling the main looper after each code runs anything the key posted before the next code is
     * sent.
     */
    private void type(int... codes) {
        for (int code : codes) {
            keys().onPress(code);
            keys().onKey(code, null);
            keys().onRelease(code);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RecyclerView strip() {
        // Laid out first on every call, because the RecyclerView binds view holders and reacts to
        // scrolls only after a layout pass at a real width.
        host.layout();
        return root.findViewById(R.id.recycler_view);
    }

    private int stripCount() {
        return strip().getAdapter().getItemCount();
    }

    private void mediaPanelLoaded(int items) {
        // Polls the item count until it matches. stripCount lays the view out again on each poll,
        // so a page that has just arrived is bound before it is counted.
        waitFor("media panel", () -> stripCount() == items);
    }

    @Test
    public void job15_typesIntoTheHostEditor() throws InterruptedException {
        start(true);
        // Typing into the editor starts only after tv_abc is clicked, because start leaves the
        // media panel showing.
        root.findViewById(R.id.tv_abc).performClick();
        type('h', 'i', ' ');
        // one shift tap capitalises one letter; two quick taps lock caps, two more unlock it
        type(-1, 'a', 'b');
        // Real time passes here so the next two shift taps are not paired with the earlier one.
        // Trace: shift, a, b gives "Ab"; two shifts lock caps, so c, d gives "CD"; two more shifts
        // unlock, so e stays lower case. The comma is then removed by -5, the delete code, which
        // leaves "hi AbCDe".
        Thread.sleep(900);
        type(-1, -1, 'c', 'd', -1, -1, 'e');
        type(',', -5);
        assertEquals("hi AbCDe", editor.getText().toString());

        // -2 switches to the symbol layout, whose first key is '1'. Shift (-1) on symbols gives
        // the second symbol layout, where '~' is typed, and -2 returns to letters for 'q'.
        type(-2, '1');
        assertEquals('1', ((KeyboardView) root.findViewById(R.id.keyboard)).getKeyboard().getKeys().get(0).codes[0]);
        type(-1, '~', -2, 'q');
        assertEquals("hi AbCDe1~q", editor.getText().toString());

        // Only onPress is sent here. Letting 600 ms of looper time pass fires the long press,
        // which commits the top-row digit '2' for 'w'. The onKey and onRelease that follow add
        // nothing more, as the assertion shows.
        keys().onPress('w');
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("long press", () -> editor.getText().toString().endsWith("2"));
        keys().onKey('w', null);
        keys().onRelease('w');
        assertEquals("hi AbCDe1~q2", editor.getText().toString());

        // Enter is code 10. Because the editor's imeOptions ask for search, enter reaches the host
        // as that editor action rather than as a newline.
        type(10);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, host.editorAction);
        // an editor without such an action gets the enter key down and up
        keyboard.getCurrentInputEditorInfo().imeOptions = EditorInfo.IME_ACTION_NONE;
        type(10);
        assertEquals(EditorInfo.IME_NULL, host.editorAction);
        assertEquals(android.view.KeyEvent.ACTION_UP, host.enterKeyAction);
        // The last two codes go through the same path. The test passes as long as handling them
        // throws nothing.
        type(-101, -3);
    }

    @Test
    public void job16_mediaPanelShowsTagsAndPagesTheirNfts() throws InterruptedException {
        // ROBOTS is stored before start, so the first panel load already pages this wallet: 40 of
        // its 42 items.
        KSessionManager.getInstance(app).putString("ADDRESS_NFT", ROBOTS);
        start(true);
        mediaPanelLoaded(40);
        LinearLayout tags = root.findViewById(R.id.layout_trending_keywords);
        // Two trending tags are shown, and the first reads "Big Robots" once trimmed.
        assertEquals(2, tags.getChildCount());
        assertEquals("Big Robots", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().trim());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_custom_part).getVisibility());

        // ocean's short page ends that feed; robots, tapped again, still pages on
        tags.getChildAt(1).performClick();
        // Ocean holds two NFTs, so its first page is also its last.
        mediaPanelLoaded(2);
        // ocean tapped again before robots' page has come: ocean's page shows, robots' never lands
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        // Real time lets any pending request answer before the looper drains. The count stays at
        // ocean's 2, so robots' late page was dropped.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, stripCount());
        tags.getChildAt(0).performClick();
        mediaPanelLoaded(40);
        assertEquals(View.GONE, root.findViewById(R.id.layout_no_data).getVisibility());
        // the keyword with a space pages on as it reads
        strip().scrollToPosition(39);
        // 42 is the first page of 40 plus the short page of 2.
        mediaPanelLoaded(42);
    }

    @Test
    public void job17_searchBoxSuggestsTagsAndSearches() {
        KSessionManager.getInstance(app).putString("ADDRESS_NFT", ROBOTS);
        start(true);
        mediaPanelLoaded(40);
        EditText box = root.findViewById(R.id.et_k_box);
        // Touching the panel's search box sends the keys that follow into it instead of the app's
        // editor.
        KeyboardHost.touch(box);
        type('r', 'o');
        assertEquals("ro", box.getText().toString());
        type('b');
        ListView suggestions = root.findViewById(R.id.header_suggestion);
        // After "rob" has been typed, the suggestion list shows exactly one tag.
        waitFor("suggestions", () -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getCount() == 1);
        View first = suggestions.getAdapter().getView(0, null, suggestions);
        assertEquals("big robots", ((TextView) first).getText().toString());
        // Picking the suggestion fills the box with the tag and loads its first page of 40.
        first.performClick();
        mediaPanelLoaded(40);
        assertEquals("big robots", box.getText().toString());
        // the picked tag pages on, not the trending feed
        strip().scrollToPosition(39);
        mediaPanelLoaded(42);

        root.findViewById(R.id.iv_clear_input).performClick();
        assertEquals("", box.getText().toString());
        KeyboardHost.touch(box);
        // Enter (10) in the box searches "ocean", which yields 2 items. The app's editor stays
        // empty, because the box takes the enter key.
        type('o', 'c', 'e', 'a', 'n', 10);
        mediaPanelLoaded(2);
        assertEquals("", editor.getText().toString());
    }

    @Test
    public void job18_sharesAnNftAsContentOrAsLink() {
        // Because the editor accepts these image types, a tap on an item commits it as content,
        // not as text.
        start(true, "image/gif", "image/png");
        mediaPanelLoaded(26);
        View item = strip().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_view);
        item.performClick();
        waitFor("content commit", () -> !host.committedContent.isEmpty());
        assertEquals("content", host.committedContent.get(0).getScheme());
        // The first share is also recorded once under "share" in DBHelper.
        assertEquals(1, DBHelper.getInstance(app).getShareGifList("share").size());
        // the file downloaded then is committed again
        item.performClick();
        // No wait is needed here: the second commit happens synchronously, because the file is
        // already on disk.
        assertEquals(2, host.committedContent.size());
        assertEquals("content", host.committedContent.get(1).getScheme());

        // the same keyboard on an editor that takes no image
        host.startInput();
        // Starting input again shows the media panel anew. Its 26 items are awaited before the
        // strip is touched.
        waitFor("media panel again", () -> root.findViewById(R.id.layout_custom_part).getVisibility() == View.VISIBLE);
        mediaPanelLoaded(26);
        strip().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_view).performClick();
        // With no image types accepted, the tap inserts a share link as text. No new content is
        // committed, so the count stays at 2.
        assertTrue(editor.getText().toString().matches("https://app\\.example/share/[0-9a-f]+-2"));
        assertEquals(2, host.committedContent.size());
    }

    @Test
    public void job19_recentAndFavouriteGridsComeFromTheDatabase() {
        start(true, "image/gif", "image/png");
        mediaPanelLoaded(26);
        // Sharing one item gives the recent list exactly one row to show.
        strip().findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.root_view).performClick();
        waitFor("content commit", () -> !host.committedContent.isEmpty());

        root.findViewById(R.id.iv_k_recent).performClick();
        // Recent comes from the shared rows: one item, so the no-data view stays hidden.
        assertEquals(1, stripCount());
        assertEquals(View.GONE, root.findViewById(R.id.layout_no_data).getVisibility());
        root.findViewById(R.id.iv_k_fav).performClick();
        // Nothing was marked favourite, so the grid is empty and the no-data view shows.
        assertEquals(0, stripCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void job20_helpOverlayWalksFourStepsAndIsRemembered() {
        // With the flag false, the help overlay opens on its first text.
        start(false);
        View overlay = root.findViewById(R.id.layout_help_onboarding);
        TextView text = root.findViewById(R.id.tv_desc1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(app.getString(R.string.tap_on_logo), text.getText().toString());
        View next = root.findViewById(R.id.iv_arrow);
        // The text changes only on every second arrow tap: two taps reach the search step, and
        // four reach the recent step, where tv_skip reads "done".
        next.performClick();
        next.performClick();
        assertEquals(app.getString(R.string.tap_on_search), text.getText().toString());
        next.performClick();
        next.performClick();
        assertEquals(app.getString(R.string.tap_on_recent), text.getText().toString());
        TextView done = root.findViewById(R.id.tv_skip);
        assertEquals(app.getString(R.string.done), done.getText().toString());
        // Done hides the overlay and stores the flag, so the next start goes straight to the media
        // panel.
        done.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(KSessionManager.getInstance(app).getBoolean("ON_BOARD_HELP_SCREEN_KEY"));
    }

    @Test
    public void job21_candidateStripShowsSuggestions() {
        start(true);
        // The candidates view sits as the first child of the platform's candidatesArea inside the
        // service window's decor view.
        View strip = ((android.view.ViewGroup) keyboard.getWindow().getWindow().getDecorView().findViewById(android.R.id.candidatesArea)).getChildAt(0);
        SuggestionsInfo words = new SuggestionsInfo(SuggestionsInfo.RESULT_ATTR_LOOKS_LIKE_TYPO, new String[]{"hello", "help"});
        // One sentence whose single word gets two suggestions, at offset 0 and length 4.
        keyboard.onGetSentenceSuggestions(new SentenceSuggestionsInfo[]{
                new SentenceSuggestionsInfo(new SuggestionsInfo[]{words}, new int[]{0}, new int[]{4})});
        List<String> shown = ReflectionHelpers.getField(strip, "mSuggestions");
        assertEquals(Arrays.asList("hello", "help"), shown);
        // Null completions leave the spell-checker suggestions on the strip unchanged.
        keyboard.onDisplayCompletions(null);
        assertEquals(Arrays.asList("hello", "help"), ReflectionHelpers.getField(strip, "mSuggestions"));
    }
}
