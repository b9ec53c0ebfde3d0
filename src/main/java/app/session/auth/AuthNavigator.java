/*
 * Launches the auth screens from an activity held only weakly. Create account and login are
 * started for a result, with request codes 1002 and 1001, so the caller can tell them apart when
 * results return. Main is started plainly.
 */
package app.session.auth;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lantabex.ui.login.LoginActivity;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.register.CreateAccountActivity;

import java.lang.ref.WeakReference;

public class AuthNavigator
{
    public WeakReference<AppCompatActivity> activity;

    public AuthNavigator(AppCompatActivity activity)
    {
        this.activity = new WeakReference<AppCompatActivity>(activity);
    }

    public void openCreateAccount()
    {
        Intent intent = new Intent(activity.get(), CreateAccountActivity.class);
        activity.get().startActivityForResult(intent, 1002);
    }

    public void openLogin()
    {
        Intent intent = new Intent(activity.get(), LoginActivity.class);
        activity.get().startActivityForResult(intent, 1001);
    }

    public void openMain()
    {
        Intent intent = new Intent(activity.get(), MainActivity.class);
        activity.get().startActivity(intent);
        // Finishing after starting main removes the current screen, so back from main does not
        // return to it.
        activity.get().finish();

    }
}
