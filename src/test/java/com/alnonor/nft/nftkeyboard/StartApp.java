/*
 * Runs the app once under Robolectric with native graphics so that its views can be drawn to PNG
 * files. It can seed a wallet address into both session stores first. It then passes the splash's
 * outgoing intent to MainActivity and finally lays out a KeyboardHost. Between steps, settle lets
 * background replies land on the main looper. Each stage goes through screen, which prints the
 * visible text tree and saves a picture.
 */
package com.alnonor.nft.nftkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnonor.kboard.KeyboardHost;
import com.alnonor.kboard.utili.KSessionManager;
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity;
import com.alnonor.nft.nftkeyboard.ui.activity.SplashActivity;
import com.alnonor.nft.nftkeyboard.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command (README), not part of the test run: starts the stand-in server and runs the
 * app from its launcher (SplashActivity, then MainActivity) and the keyboard on an editor under
 * Robolectric, printing what each screen shows and saving a picture of it in target/screens.
 * -Dwallet=ADDRESS starts as a user who connected that wallet before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws IOException {
        TestSupport.reset();
        System.out.println("API stand-in at " + TestSupport.server().url());
        // With the default empty value, no address is stored and the run starts as a new user.
        String wallet = System.getProperty("wallet", "");
        if (!wallet.isEmpty()) {
            // The same literal key is written to both the app's SessionManager and the kboard
            // module's KSessionManager.
            SessionManager.getInstance(RuntimeEnvironment.getApplication()).putString("ADDRESS_NFT", wallet);
            KSessionManager.getInstance(RuntimeEnvironment.getApplication()).putString("ADDRESS_NFT", wallet);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screen("splash", splash.getWindow().getDecorView());
        // Two seconds of looper time reaches the delay at which SplashActivityTest expects
        // MainActivity to be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building MainActivity from the splash's own intent keeps any extras the splash put on
        // it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        screen("main", main.getWindow().getDecorView());

        KeyboardHost host = new KeyboardHost("image/gif", "image/png");
        settle();
        // screen reads the root's width and height, which stay zero until a view is laid out, so
        // layout comes before the picture.
        host.layout();
        screen("keyboard", host.root);
        StringBuilder keys = new StringBuilder();
        for (Keyboard.Key key : ((KeyboardView) host.root.findViewById(com.alnonor.kboard.R.id.keyboard)).getKeyboard().getKeys()) {
            // A key without a label prints its first code in brackets, so a key with code -5 and
            // no label shows as [-5].
            keys.append(key.label == null ? "[" + key.codes[0] + "]" : key.label).append(' ');
        }
        System.out.println("  keys: " + keys.toString().trim());
    }

    /** Lets network replies and image loads arrive for a few seconds. */
    private static void settle() {
        // Real time bounds the loop: each 50 ms pass advances the looper by 50 ms and then sleeps
        // 50 ms for other threads, which gives about 80 passes over 4 seconds.
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Wrapping the interruption in an unchecked exception lets settle be called
                // without a throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    private static void screen(String name, View root) throws IOException {
        System.out.println("== " + name);
        print(root, "  ");
        // Bitmap.createBitmap throws on a zero width or height, so a view that was never laid out
        // still gets a 1×1 picture.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens under the working directory if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it is also a TextView: an empty field shows
        // its hint in brackets, and a filled one falls through and prints its text.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView) {
            // The count comes from the adapter. The child views walked below are only the rows the
            // RecyclerView currently has attached.
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items:");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each RecyclerView level adds "  - " to the indent, so rows of nested lists
                // indent further.
                print(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "  - " : indent);
            }
        }
    }
}
