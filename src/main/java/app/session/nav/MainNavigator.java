package app.session.nav;

import android.content.Intent;

import b.b.k.m_2;

import com.lantabex.ui.main.MainActivity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly so navigation does not keep a finished screen alive.
 */
public class MainNavigator
{
    public WeakReference<m_2> activity;

    public MainNavigator(m_2 activity)
    {
        this.activity = new WeakReference<m_2>(activity);
    }

    public void navigateToMain()
    {
        // Every activity.get() call below throws NullPointerException once the activity has been
        // collected.
        Intent intent = new Intent(activity.get(), MainActivity.class);
        activity.get().startActivity(intent);
        // Finishing after starting MainActivity removes this screen from the back stack.
        activity.get().finish();
    }

}
