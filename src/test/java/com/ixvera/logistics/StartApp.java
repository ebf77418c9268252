/*
 * Starts MainActivity under Robolectric with native graphics on a fixed 360x720 dp xhdpi screen
 * and visits three tabs in order. tabs and ids are parallel arrays, so entry i pairs a file-name
 * part with the view clicked to open that tab. After each click the main looper is pumped, the
 * whole window is drawn into a bitmap, and a depth-first walk prints the texts.
 */
package com.ixvera.logistics;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (see README): Robolectric is the app's host here. Launches MainActivity, shows each tab
 * in turn, writes the screen to target/screen-TAB.png and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] tabs = {"orders", "messages", "mine"};
        int[] ids = {R.id.tv_tab_home, R.id.tv_tab_message, R.id.tv_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // the server's answers arrive on the main looper
            for (int t = 0; t < 100; t++) {
                // Each of the 100 rounds runs what is queued on the main looper, then sleeps 30 ms
                // so other threads can post their results, giving each tab about three seconds.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            View root = activity.getWindow().getDecorView();
            // Bitmap.createBitmap throws if width or height is zero, so this relies on setup()
            // having laid out the window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = "target/screen-" + tabs[i] + ".png";
            // The path is relative to the working directory; if the target folder is missing,
            // FileOutputStream throws and the test fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + tabs[i] + ": " + file);
            print(root);
        }
    }

    /**
     * A hidden or empty TextView prints nothing and is not walked further.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
