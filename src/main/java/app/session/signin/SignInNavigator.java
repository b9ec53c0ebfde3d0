package app.session.signin;

import b.b.k.m_2;

import app.session.signin.contract.SignInRouter;

import java.lang.ref.WeakReference;

/**
 * Sign-in router that holds the activity weakly; the presenter reads it back directly.
 */
public class SignInNavigator implements SignInRouter
{
    public WeakReference<m_2> activity;

    public SignInNavigator(m_2 activity)
    {
        this.activity = new WeakReference<m_2>(activity);
    }
}
