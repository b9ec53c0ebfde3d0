package com.lantabex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.unity3d.ads.UnityAds;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import standin.rest.RestBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the app as the program joins it (LantaBexApplication's component), with the
 * REST stand-in on this machine and fresh sign-in and ad stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected RestBackend backend;

    @Before
    public void startStandIns() throws Exception {
        AWSMobileClient.reset();
        UnityAds.reset();
        // Static state earlier tests leave behind: ButterKnife's click debouncing, and the
        // FileProvider roots of that test's files directory.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        backend = RestBackend.start();
        ApiClient.baseUrl = backend.baseUrl();
    }

    /**
     * Stops after each test, so every test gets its own backend and base URL.
     */
    @After
    public void stopStandIns() {
        backend.stop();
    }

    /** The gallery's media store: every image it is asked about is the file picked. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before any query. Each query answers one row holding its absolute path and
         * name, whatever the uri.
         */
        public static File picked;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The caller must ask for exactly two columns, because addRow needs one value per
            // column.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {picked.getAbsolutePath(), picked.getName()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A page's ask for the camera, keeping how it was answered. */
    public static class CameraRequest extends PermissionRequest {
        /**
         * One entry per answer, in order: "grant " followed by the granted resources joined with
         * commas, or "deny".
         */
        public final List<String> answers = new ArrayList<>();
        private final Uri origin;

        public CameraRequest(String origin) { this.origin = Uri.parse(origin); }
        @Override public Uri getOrigin() { return origin; }
        @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
        @Override public void grant(String[] resources) { answers.add("grant " + String.join(",", resources)); }
        @Override public void deny() { answers.add("deny"); }
    }

    /** Installs an app that answers the intent (a camera, a gallery). */
    protected static void addApp(Intent intent) {
        // Every app added this way shares the same package and activity name.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.pictures";
        app.activityInfo.name = "Pictures";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /** Pulls the list down, as the user does to refresh it. */
    protected static void pullToRefresh(SwipeRefreshLayout list) {
        // Reads the private listener because setRefreshing(true) alone never calls onRefresh. With
        // no listener set, this throws.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(list, "mListener");
        list.setRefreshing(true);
        listener.onRefresh();
    }

    /** Signs a seeded user in through the sign-in stand-in. */
    protected static void signIn(String email, String password) {
        AWSMobileClient.getInstance().signIn(email, password, null, new Callback<SignInResult>() {
            @Override public void onResult(SignInResult result) { }
            // A failed sign-in throws from the callback, so the test fails there rather than
            // later.
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
    }

    /** Sends a request to the REST stand-in as the signed-in user; returns the answer's status code. */
    protected int send(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // Needs a signed-in user. The ID token, not the access token, is sent as the bearer.
        connection.setRequestProperty("Authorization", "Bearer " + AWSMobileClient.getInstance().getTokens().getIdToken().getTokenString());
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request if it has not been sent yet. A 4xx or 5xx comes back
        // as the code instead of throwing.
        return connection.getResponseCode();
    }

    /** Idles the main looper until the condition holds: Rx work runs on io and is delivered on main. */
    protected static void await(BooleanSupplier condition) {
        // Gives up after about ten seconds of wall time. Each round idles 50 ms of looper time,
        // then sleeps 20 ms so io threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last round still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
