package com.lantabex;

import android.os.Looper;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.unity3d.ads.UnityAds;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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

    @After
    public void stopStandIns() {
        backend.stop();
    }

    /** Signs a seeded user in through the sign-in stand-in. */
    protected static void signIn(String email, String password) {
        AWSMobileClient.getInstance().signIn(email, password, null, new Callback<SignInResult>() {
            @Override public void onResult(SignInResult result) { }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
    }

    /** Sends a request to the REST stand-in as the signed-in user; returns the answer's status code. */
    protected int send(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + AWSMobileClient.getInstance().getTokens().getIdToken().getTokenString());
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    /** Idles the main looper until the condition holds: Rx work runs on io and is delivered on main. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
