/*
 * Runs the app from MainActivity, one job per test. Requests are answered by TestSupport's server.
 * Each test stores or omits a wallet address, builds the activity to resumed with the controller,
 * idles the main looper, then finds fragments by tag and clicks views inside them. Network pages
 * are awaited with waitFor on adapter counts. Toasts, dialogs, clipboard contents, download
 * requests and started intents are read back through Robolectric shadows. The controller field
 * keeps the activity's lifecycle reachable, so a test can pause and resume it.
 */
package com.alnonor.nft.nftkeyboard;

import static com.alnonor.nft.nftkeyboard.TestSupport.ALICE;
import static com.alnonor.nft.nftkeyboard.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alnonor.kboard.utili.KSessionManager;
import com.alnonor.nft.nftkeyboard.ui.activity.KeyboardSettingsActivity;
import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail;
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity;
import com.alnonor.nft.nftkeyboard.ui.adapter.DashboardAdapter;
import com.alnonor.nft.nftkeyboard.ui.fragments.DetailDialogs;
import com.alnonor.nft.nftkeyboard.ui.fragments.OnboardingKeyboardFragment2;
import com.alnonor.nft.nftkeyboard.ui.fragments.SearchResultsFragment;
import com.alnonor.nft.nftkeyboard.util.Constants;
import com.alnonor.nft.nftkeyboard.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.walletconnect.impls.WCSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One test a job of the app, each started from the activity the host starts. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    private Application app;
    /**
     * Set by start and kept for tests that drive the lifecycle after setup.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private MainActivity start(String address) {
        // With null nothing is written, so after reset the app starts with no stored address, as
        // the first checks in the wallet-approval test confirm.
        if (address != null) {
            SessionManager.getInstance(app).putString("ADDRESS_NFT", address);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling after setup runs the fragment transactions the activity posted while starting, so
        // they can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Fragment fragment(MainActivity activity, String tag) {
        // Returns null when no fragment carries the tag; several tests assert exactly that.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView items(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.rvItems);
    }

    private static int count(RecyclerView list) {
        // -1 while no adapter is attached, so waitFor keeps polling instead of failing on a null
        // adapter.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void click(View root, int id) {
        // Asserting performClick's result also proves a click listener was attached to the view.
        assertTrue(root.findViewById(id).performClick());
    }

    private MainActivity dashboard() {
        MainActivity activity = start(ALICE);
        Fragment dashboard = fragment(activity, "DashboardFragment");
        // ALICE's first dashboard page holds 20 items.
        waitFor("first page", () -> count(items(dashboard)) == 20);
        return activity;
    }

    @Test
    public void job02_routesByStoredAddress() {
        Intent fromLogout = new Intent(app, MainActivity.class).putExtra(Constants.Companion.getBUNDLE_FROM_LOGOUT(), true);
        // The logout extra opens onboarding with the logout notice showing.
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class, fromLogout).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the activity asked for the session first; the session keeps the application
        assertSame(app, ReflectionHelpers.getField(SessionManager.sessionManager, "mContext"));
        View onboarding = fragment(loggedOut, "OnboardingEtherumFragment").requireView();
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.layoutLogout).getVisibility());
        // Cancel hides the notice in place and keeps the onboarding screen.
        click(onboarding, R.id.icCancel);
        assertEquals(View.GONE, onboarding.findViewById(R.id.layoutLogout).getVisibility());

        // With an address stored, the app routes past wallet onboarding to the dashboard and
        // keyboard onboarding.
        MainActivity connected = start(ALICE);
        assertNotNull(fragment(connected, "DashboardFragment"));
        assertNotNull(fragment(connected, "OnboardingKeyboardFragment"));
        assertNull(fragment(connected, "OnboardingEtherumFragment"));
    }

    private void submitDialog(MainActivity activity, int rowId, String tag, int fieldId, String text) {
        click(fragment(activity, "OnboardingEtherumFragment").requireView(), rowId);
        // These dialogs live on the platform FragmentManager, not the support one. Running pending
        // transactions makes the dialog findable by tag at once.
        activity.getFragmentManager().executePendingTransactions();
        View dialog = activity.getFragmentManager().findFragmentByTag(tag).getView();
        ((EditText) dialog.findViewById(fieldId)).setText(text);
        click(dialog, R.id.btn_Submit);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job03_connectsByTypedAddress() {
        MainActivity activity = start(null);
        // An address of only spaces is rejected with a toast, and nothing is stored.
        submitDialog(activity, R.id.layoutEnterAddress, "EnterAddressDialogFragment", R.id.et_address, "  ");
        assertEquals("Please enter address.", ShadowToast.getTextOfLatestToast());

        View dialog = activity.getFragmentManager().findFragmentByTag("EnterAddressDialogFragment").getView();
        ((EditText) dialog.findViewById(R.id.et_address)).setText(ALICE);
        click(dialog, R.id.btn_Submit);
        // submitted again before the first upload has answered: the screens switch once
        click(fragment(activity, "OnboardingEtherumFragment").requireView(), R.id.layoutEnterAddress);
        activity.getFragmentManager().executePendingTransactions();
        View again = activity.getFragmentManager().findFragmentByTag("EnterAddressDialogFragment").getView();
        ((EditText) again.findViewById(R.id.et_address)).setText(ALICE);
        click(again, R.id.btn_Submit);
        // The server records ALICE as connected on "polygon". The address then lands in both the
        // app's and the keyboard's session stores.
        waitFor("upload", () -> "polygon".equals(TestSupport.server().connected.get(ALICE)));
        assertEquals(ALICE, SessionManager.getInstance(app).getString("ADDRESS_NFT"));
        assertEquals(ALICE, KSessionManager.getInstance(app).getString("ADDRESS_NFT"));
        waitFor("dashboard", () -> fragment(activity, "OnboardingKeyboardFragment") != null);
        assertTrue(ShadowToast.showedToast("You are connected."));
        assertNotNull(fragment(activity, "DashboardFragment"));
        // Three back-stack entries are left after two submits, which shows the screens switched
        // only once.
        assertEquals(3, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void job04_connectsByEnsName() {
        MainActivity activity = start(null);
        // The typed name is stored as given in both session stores, with no change to the text.
        submitDialog(activity, R.id.layoutConnectENS, "ConnectENSDialogFragment", R.id.et_ens, "alice.eth");
        waitFor("upload", () -> TestSupport.server().connected.containsKey("alice.eth"));
        assertEquals("alice.eth", SessionManager.getInstance(app).getString("ADDRESS_NFT"));
        assertEquals("alice.eth", KSessionManager.getInstance(app).getString("ADDRESS_NFT"));
        waitFor("dashboard", () -> fragment(activity, "DashboardFragment") != null);
    }

    @Test
    public void job05_connectsWithMetaMaskOnApproval() {
        MainActivity activity = start(null);
        click(fragment(activity, "OnboardingEtherumFragment").requireView(), R.id.layoutMetamask);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The wallet row opens the WalletConnect "wc:" URI taken from the app's config. No address
        // is stored until a wallet approves.
        assertEquals(NFTApp.Companion.getConfig().toWCUri(), opened.getDataString());
        assertTrue(opened.getDataString().startsWith("wc:"));
        assertNull(SessionManager.getInstance(app).getString("ADDRESS_NFT"));

        String wallet = "0xB0B0000000000000000000000000000000000B0B";
        WCSession session = (WCSession) NFTApp.Companion.getSession();
        // Approving the session with one account starts the same upload as a typed address would.
        session.approve(Collections.singletonList(wallet));
        waitFor("upload", () -> TestSupport.server().connected.containsKey(wallet));
        assertEquals(wallet, SessionManager.getInstance(app).getString("ADDRESS_NFT"));
        assertEquals(wallet, KSessionManager.getInstance(app).getString("ADDRESS_NFT"));
        // After the upload, the session reports no approved accounts.
        assertNull(session.approvedAccounts());
    }

    @Test
    public void job06_dashboardShowsKeywordsAndPagesNfts() {
        MainActivity activity = dashboard();
        Fragment dashboard = fragment(activity, "DashboardFragment");
        RecyclerView keywords = dashboard.requireView().findViewById(R.id.rvKeywords);
        assertEquals(3, count(keywords));
        RecyclerView grid = items(dashboard);
        grid.scrollToPosition(19);
        // Scrolling to the last of the first 20 items loads a second page of 6, for 26 in all.
        waitFor("second page", () -> count(grid) == 26);

        keywords.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The third keyword replaces the grid with its 5 items, the first named "... Cover 1".
        waitFor("music", () -> count(grid) == 5);
        assertTrue(((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString().endsWith("Cover 1"));

        // back from search: the first keyword's first page, each item once, paging from there
        click(dashboard.requireView(), R.id.tvSearch);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = items(dashboard);
        waitFor("first page again", () -> count(again) == 20);
        again.scrollToPosition(19);
        waitFor("second page again", () -> count(again) == 26);
        List<SearchGIFDetail> shown = ((DashboardAdapter) again.getAdapter()).getData();
        assertEquals("Red Art 1", shown.get(0).getName());
        // Each of the 26 names appears once, so no page was added twice after coming back.
        assertEquals(26, shown.stream().map(SearchGIFDetail::getName).distinct().count());
    }

    @Test
    public void job07_detailSheetSharesAndSearchesCategories() {
        MainActivity activity = dashboard();
        RecyclerView grid = items(fragment(activity, "DashboardFragment"));
        // Tapping the second item opens the detail sheet for "Blue Art 2", whose media lives on
        // the test server.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        View sheet = DetailDialogs.detailDialog.findViewById(R.id.layoutShare).getRootView();
        assertEquals("Blue Art 2", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
        String media = TestSupport.server().url() + "/media/blue.png";

        click(sheet, R.id.ivCopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(media, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(sheet, R.id.ivShare);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = Shadow.extract(downloads);
        assertEquals(1, shadowDownloads.getRequestCount());
        DownloadManager.Request request = shadowDownloads.getRequest(0);
        assertEquals(media, ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).getUri().toString());
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor("share chooser", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(media, share.getStringExtra(Intent.EXTRA_TEXT));

        // a failed download shows its message and stops; a cancelled one stops; neither shares
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on polling threads are collected here instead of reaching the default
        // handler. The old handler is put back in finally, and the list must still be empty at the
        // end.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            click(sheet, R.id.ivDownload);
            ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowDownloads.getRequest(1))).setStatus(DownloadManager.STATUS_FAILED);
            // Waits until no thread runs DetailDialogs code, then drains the looper so the failure
            // toast is shown before it is checked.
            waitFor("failed download ends", () -> !downloadPolling());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowToast.showedToast("Download has been failed, please try again"));
            click(sheet, R.id.ivDownload);
            downloads.remove(2);
            waitFor("cancelled download ends", () -> !downloadPolling());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.isEmpty());
        // Neither the failed nor the cancelled download started a share chooser.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        RecyclerView chips = sheet.findViewById(R.id.rvKeywords);
        assertEquals(1, count(chips));
        // Measured and laid out by hand, because the sheet's list has no real window to give it a
        // size, and no view holder exists before layout.
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 100);
        // The sheet's single category chip opens search results for "art" and closes the sheet.
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultsFragment results = (SearchResultsFragment) fragment(activity, "SearchResultsFragment");
        assertEquals("art", results.binding.tvSearch.getText().toString());
        assertFalse(DetailDialogs.detailDialog.isShowing());
    }

    /** Whether a thread still polls DownloadManager for DetailDialogs. */
    private static boolean downloadPolling() {
        // Checks the stack of every live thread. The class-name prefix also matches DetailDialogs'
        // nested and anonymous classes.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> Arrays.stream(thread.getStackTrace())
                .anyMatch(frame -> frame.getClassName().startsWith(DetailDialogs.class.getName())));
    }

    @Test
    public void job08_longPressShowsPreviewSheet() {
        MainActivity activity = dashboard();
        RecyclerView grid = items(fragment(activity, "DashboardFragment"));
        // A long click shows the same detail sheet. Its backdrop image appears only once the
        // blurred bitmap is ready, and the profile-picture row stays hidden.
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        assertTrue(DetailDialogs.detailDialog.isShowing());
        android.widget.ImageView backdrop = DetailDialogs.detailDialog.findViewById(R.id.ivBg);
        waitFor("blurred backdrop", () -> backdrop.getDrawable() != null);
        assertEquals(View.GONE, DetailDialogs.detailDialog.findViewById(R.id.tvSetProfilePic).getVisibility());
    }

    @Test
    public void job09_searchStoresRecentKeywordsAndOpensResults() throws InterruptedException {
        MainActivity activity = dashboard();
        click(fragment(activity, "DashboardFragment").requireView(), R.id.tvSearch);
        shadowOf(Looper.getMainLooper()).idle();
        View search = fragment(activity, "SearchFragment").requireView();
        EditText box = search.findViewById(R.id.etInputBox);
        // Search with an empty box shows the "please enter keyword" toast and opens nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app.getString(R.string.msg_plz_enter_keyword), ShadowToast.getTextOfLatestToast());

        for (String word : new String[]{"cats", "music"}) {
            // Each word is searched from a fresh SearchFragment and must open the results screen.
            activity.showFragment(com.alnonor.nft.nftkeyboard.ui.fragments.SearchFragment.Companion.getInstance());
            shadowOf(Looper.getMainLooper()).idle();
            EditText input = fragment(activity, "SearchFragment").requireView().findViewById(R.id.etInputBox);
            input.setText(word);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(fragment(activity, "SearchResultsFragment"));
        }
        // Back returns to search, where recent keywords are listed newest first and capitalised:
        // Music, then Cats.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        View again = fragment(activity, "SearchFragment").requireView();
        RecyclerView recent = again.findViewById(R.id.rvKeywords);
        recent.measure(0, 0);
        recent.layout(0, 0, 1000, 100);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvLabelRecentSearch).getVisibility());
        assertEquals("Music", ((TextView) recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvKeyword)).getText().toString());
        assertEquals("Cats", ((TextView) recent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvKeyword)).getText().toString());

        EditText input = again.findViewById(R.id.etInputBox);
        input.setText("x");
        // The first cancel only clears the typed text; the second one leaves the search screen.
        click(again, R.id.tvCancel);
        assertEquals("", input.getText().toString());
        click(again, R.id.tvCancel);
        // the box's keyboard call comes due while search is being left
        Thread.sleep(1200);
        // After the real-time wait, draining the looper runs the delayed keyboard call. By then
        // the search fragment is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment(activity, "SearchFragment"));
    }

    @Test
    public void job10_searchResultsShowTheKeywordsNfts() {
        MainActivity activity = dashboard();
        SearchResultsFragment results = SearchResultsFragment.Companion.getInstance();
        android.os.Bundle args = new android.os.Bundle();
        args.putString(Constants.Companion.getBUNDLE_SEARCH_KEYWORD(), "cats");
        results.setArguments(args);
        activity.showFragment(results);
        shadowOf(Looper.getMainLooper()).idle();
        // The "cats" results page holds 13 items, and the keyword is echoed in the header.
        waitFor("results", () -> count(items(results)) == 13);
        assertEquals("cats", results.binding.tvSearch.getText().toString());

        // The back arrow removes the results fragment.
        click(results.requireView(), R.id.ivBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment(activity, "SearchResultsFragment"));
    }

    @Test
    public void job11_profileSheetCopiesAddressEnablesKeyboardAndLogsOut() {
        MainActivity activity = dashboard();
        click(fragment(activity, "DashboardFragment").requireView(), R.id.ivProfile);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = com.google.android.material.bottomsheet.BottomSheetDialog.class.cast(
                org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.tvWalletAddress).getRootView();
        TextView address = sheet.findViewById(R.id.tvWalletAddress);
        assertEquals(ALICE, address.getText().toString());
        // Tapping the address copies it to the clipboard.
        address.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ALICE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Takes the intent queued so far, so the read after logout sees only intents started after
        // this point.
        shadowOf(activity).getNextStartedActivity();
        click(sheet, R.id.layoutEnableKeyboard);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // back from settings with the keyboard still off: settings wait for another tap
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // No second settings screen was started on resume.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Logout clears the stored address, restarts MainActivity with the logout extra and
        // finishes this activity.
        click(sheet, R.id.layoutLogout);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SessionManager.getInstance(app).getString("ADDRESS_NFT"));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra(Constants.Companion.getBUNDLE_FROM_LOGOUT(), false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void job12_keyboardOnboardingOpensSettingsAndCancels() {
        MainActivity activity = start(ALICE);
        View onboarding = fragment(activity, "OnboardingKeyboardFragment").requireView();
        // The enable button opens the system input-method settings for a result.
        click(onboarding, R.id.btnEnableKboard);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Cancel removes the keyboard onboarding and leaves the dashboard.
        click(onboarding, R.id.iv_cancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment(activity, "OnboardingKeyboardFragment"));
        assertNotNull(fragment(activity, "DashboardFragment"));
    }

    @Test
    public void job13_storagePermissionScreenAsksUntilGranted() {
        MainActivity activity = start(ALICE);
        activity.showFragment(OnboardingKeyboardFragment2.getInstance());
        shadowOf(Looper.getMainLooper()).idle();
        View screen = fragment(activity, "OnboardingKeyboardFragment2").requireView();
        click(screen, R.id.btnEnablePermission);
        // While the permission is missing, the button requests read access to external storage.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once the permission is granted, the same button only confirms it with a toast.
        click(screen, R.id.btnEnablePermission);
        assertEquals(app.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job14_keyboardSettingsOpensMainActivity() {
        Activity settings = Robolectric.buildActivity(KeyboardSettingsActivity.class).setup().get();
        // The keyboard's settings activity hands off at once: it starts MainActivity with the
        // open-keyboard flag and finishes itself.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(Constants.Companion.getLANGUAGE_SETTINGS_OPEN_KEYBOARD(), false));
        assertTrue(settings.isFinishing());
    }
}
