package com.alnonor.nft.nftkeyboard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnonor.kboard.db.DBHelper;
import com.alnonor.kboard.utili.CustomAsyncTask;
import com.alnonor.kboard.utili.KSessionManager;
import com.alnonor.kboard.utili.KeyboardLogEventTracker;
import com.alnonor.nft.nftkeyboard.ui.fragments.DetailDialogs;
import com.alnonor.nft.nftkeyboard.util.SessionManager;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/** Shared by the tests: the stand-in server from stubs/ on a free loopback port, and resets. */
public final class TestSupport {
    public static final String ALICE = "0xA11CE0000000000000000000000000000000A11C";
    private static ApiStubServer server;

    private TestSupport() {
    }

    /** Starts the server once and points the code's API URLs at it. */
    public static synchronized ApiStubServer server() {
        if (server == null) {
            try {
                // Port 0 lets the OS pick a free port. The relative paths resolve only when tests
                // run from the project root.
                server = new ApiStubServer(Paths.get("stubs/data/wallets.json"), Paths.get("stubs/media"), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The URL carries the port chosen above, so the property can be set only once the
            // server is up.
            System.setProperty("nftkeyboard.server", server.url());
        }
        return server;
    }

    /** The singletons keep the application of an earlier test; each test starts without them. */
    public static void reset() {
        // Called first so the server and its URL property exist before a test rebuilds any
        // singleton.
        server();
        SessionManager.sessionManager = null;
        // These private fields are set by name through reflection, so renaming one fails only when
        // the tests run.
        ReflectionHelpers.setStaticField(KSessionManager.class, "sessionManager", null);
        ReflectionHelpers.setStaticField(DBHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(KeyboardLogEventTracker.class, "instance", null);
        CustomAsyncTask.loadingTask = null;
        ReflectionHelpers.setField(DetailDialogs.INSTANCE, "detailDialog", null);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check runs the main-thread work that network threads posted. The
            // 20 ms sleep gives those threads time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }
}
