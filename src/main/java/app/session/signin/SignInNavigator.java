/*
 * Sign-in router that only keeps a weak reference to its activity; the sign-in presenter casts to
 * this class to reach that activity.
 */
package app.session.signin;

import androidx.appcompat.app.AppCompatActivity;

import app.session.signin.contract.SignInRouter;

import java.lang.ref.WeakReference;

public class SignInNavigator implements SignInRouter
{
    public WeakReference<AppCompatActivity> activity;

    public SignInNavigator(AppCompatActivity activity)
    {
        this.activity = new WeakReference<AppCompatActivity>(activity);
    }
}
