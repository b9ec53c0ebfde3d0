/*
 * Opens the main screen from a weakly held activity and then finishes that activity, so back
 * navigation does not return to it. The activity must still be reachable when this is called.
 */
package app.session.nav;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lantabex.ui.main.MainActivity;

import java.lang.ref.WeakReference;

public class MainNavigator
{
    public WeakReference<AppCompatActivity> activity;

    public MainNavigator(AppCompatActivity activity)
    {
        this.activity = new WeakReference<AppCompatActivity>(activity);
    }

    public void navigateToMain()
    {
        Intent intent = new Intent(activity.get(), MainActivity.class);
        activity.get().startActivity(intent);
        activity.get().finish();
    }

}
