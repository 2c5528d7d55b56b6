/*
 * Drives the app from its splash screen through each screen it moves on to under Robolectric,
 * prints the visible texts of every screen, and saves a PNG of the last one. launch() starts the
 * splash and keeps asking next() for the activity the current one led to. It lets each new screen
 * settle and finishes the guide when it appears. print walks the decor view tree through collect.
 * draw idles the main looper and renders the decor view into a bitmap.
 */
package com.meltedex.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltedex.seller.ui.activity.GuidActivity;
import com.meltedex.seller.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): starts the app from its launcher
 * against the replacement server, goes through the first-run guide as a new user would, prints
 * each screen it reaches with the texts on it, and draws the last one into target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Activity screen = start(SplashActivity.class, null);
        print(screen);
        advance(2000);
        // The loop ends when next returns null. Each new screen replaces the old one, so after the
        // loop screen holds the last activity reached, which the later print and draw use.
        for (Activity next = next(screen); next != null; next = next(screen)) {
            screen = next;
            settle(1500);
            print(screen);
            if (screen instanceof GuidActivity) {
                finishGuide(screen);
            }
        }
        settle(3000);
        // peekNextStartedActivity reads the last screen's next queued start request without
        // removing it; whatever it holds is only reported as text, not launched.
        Intent other = shadowOf(screen).peekNextStartedActivity();
        if (other != null) {
            System.out.println("== it also asked Android for: " + other);
        }
        print(screen);
        draw(screen);
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE cuts off its whole subtree, so texts inside a hidden
        // container are skipped even when the children themselves are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void draw(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Idling the main looper first runs pending layout and posted work so the decor view has
        // its measured size; createBitmap throws on a width or height of 0.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens on the first run. The file is named after the activity's
        // simple name, so a later run overwrites the picture of the same screen.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== picture: " + out.getAbsolutePath());
    }
}
