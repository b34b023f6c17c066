/*
 * Launches the app's launcher activity under Robolectric, replays optional taps, and prints the
 * resulting screen. launch() builds the activity, then calls settle() to drain the main looper
 * after each step. For each tap, find() searches showing dialogs before the activity, and
 * findVisible() walks the view tree. After each tap, an activity the app started replaces the
 * shown one. dump() then prints the final activity and its showing dialogs recursively, and a PNG
 * is written only in native graphics mode.
 */
package com.rs.yunstone.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Starts the program in its host: Robolectric plays the device, launches the activity of the
 * manifest's launch intent, and prints what the screen shows (the view tree with ids and texts),
 * plus a PNG where native graphics run. Run by RunApp (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        // Qualifiers such as screen size or locale are applied before the activity is built, so
        // its resources resolve against them.
        String qualifiers = System.getProperty("screen.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        // -Dscreen.taps=id1,id2: the user taps the visible view with that id; the host then starts
        // the activity that the app asked for, as the device would.
        for (String tap : System.getProperty("screen.taps", "").split(",")) {
            // Splitting an empty property gives one empty entry, so this skip also covers an unset
            // property and inputs like "a,,b".
            if (tap.isEmpty()) continue;
            View target = find(tap, shown);
            if (target == null) throw new AssertionError("no visible view with id " + tap);
            target.performClick();
            settle();
            // Only the tap's started activity is followed; if the tap started nothing, the same
            // activity stays shown for the next tap.
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(nextCls, next).setup().get();
                settle();
            }
        }
        PrintStream out = System.out;
        out.println("activity: " + shown.getClass().getName());
        dump(shown.getWindow().getDecorView(), "", out);
        // Showing dialogs print after the activity tree, indented one level, so overlays appear in
        // the output.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.println("dialog: " + d.getClass().getName());
                dump(d.getWindow().getDecorView(), "  ", out);
            }
        }
        String png = System.getProperty("screen.out", "");
        // Without native graphics the PNG step is skipped silently, even when screen.out is given.
        if (!png.isEmpty() && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = shown.getWindow().getDecorView();
            // A root that was never laid out measures 0x0, which createBitmap rejects, so it
            // becomes a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream f = new FileOutputStream(new File(png))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + png);
        }
    }

    /** Runs the main looper while the app's background requests come back. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms give background work about three seconds of real time; the final
        // idle runs whatever was posted during the last sleep.
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(String idName, Activity activity) {
        // An unknown name gives 0, which normally matches no view, so the tap fails with the
        // AssertionError in launch().
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? findVisible(d.getWindow().getDecorView(), id) : null;
            if (v != null) return v;
        }
        return findVisible(activity.getWindow().getDecorView(), id);
    }

    private static View findVisible(View v, int id) {
        // A hidden parent prunes its whole subtree, so a VISIBLE child inside it is never found;
        // otherwise the first match in depth-first child order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findVisible(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void dump(View v, String indent, PrintStream out) {
        // GONE views and their children are left out, while INVISIBLE ones are printed with a
        // marker.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        // Left and top are relative to the parent, so a line reads like "android.widget.TextView
        // id=title [0,48 1080x120] text=\"Hi\"".
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() == View.INVISIBLE) {
            line.append(" INVISIBLE");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Each level deeper adds two spaces of indent, which shows nesting in the output.
                dump(g.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
