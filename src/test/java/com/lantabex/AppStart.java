/*
 * Boots the app under Robolectric the way the launcher would, then reports what it shows. It
 * points ApiClient at a freshly started RestBackend and resolves the launcher activity through the
 * package manager. It sets that activity up and idles the main looper, then prints the application
 * class, the activity class and all visible text. Last, it renders the decor view into a PNG file.
 * The backend is stopped in the finally block, even when one of these steps throws.
 */
package com.lantabex;

import android.app.Activity;
import android.content.Context;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.network.ApiClient;
import standin.rest.RestBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): Robolectric starts the app as Android would, LantaBexApplication and then the
 * manifest's launcher activity, against the REST stand-in on this machine; prints the screen shown and
 * its visible text and saves a screenshot to target/start-screen.png.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        RestBackend backend = RestBackend.start();
        try {
            // This must be set before the activity is built, so that its first requests go to the
            // local backend.
            ApiClient.baseUrl = backend.baseUrl();
            Context context = ApplicationProvider.getApplicationContext();
            // The launch intent names the manifest's launcher activity, and its class is loaded by
            // name, so this start works for whichever activity that is.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> screen =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            // Half a second of main-looper time lets posted work and the first responses arrive
            // before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View root = activity.getWindow().getDecorView();
            System.out.println("Application: " + context.getClass().getName());
            System.out.println("Screen shown: " + activity.getClass().getName());
            StringBuilder text = new StringBuilder();
            visibleText(root, text);
            System.out.print("Visible text:\n" + text);
            // The size is read after layout, because Bitmap.createBitmap throws if the width or
            // height is zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality value has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /**
     * Walks the views depth first and appends each non-empty TextView as "[SimpleName] text", one
     * per line. A view that is not VISIBLE is skipped together with all of its children. Buttons
     * and EditTexts are TextView subclasses, so their text is listed too.
     */
    private static void visibleText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(view.getClass().getSimpleName()).append("] ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
