/*
 * Holds the change password activity through a weak reference, so it does not keep the activity
 * alive; the presenter reads it to finish the screen.
 */
package app.ui.changepassword;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.changepassword.view.ChangePasswordNavigation;

import java.lang.ref.WeakReference;

/**
 * change password navigator.
 */

public class ChangePasswordNavigator implements ChangePasswordNavigation {
    public WeakReference<AppCompatActivity> activity;

    public ChangePasswordNavigator(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

}
