/*
 * Keeps the password screen's activity behind a weak reference, so the presenter can finish it
 * without keeping it alive.
 */
package app.password;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class PasswordChangeNavigator {

    public WeakReference<AppCompatActivity> activity;

    public PasswordChangeNavigator(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
