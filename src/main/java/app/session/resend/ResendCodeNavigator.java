package app.session.resend;

import b.m.a.c_2;

import java.lang.ref.WeakReference;

/**
 * Holds the dialog fragment weakly so it can be collected after dismissal.
 */
public class ResendCodeNavigator
{

    public WeakReference<c_2> fragment;

    public ResendCodeNavigator(c_2 dialogFragment)
    {
        this.fragment = new WeakReference<c_2>(dialogFragment);
    }

    public void resend()
    {
        // Throws NullPointerException if the fragment has already been collected.
        fragment.get().a(false, false);
    }

}
