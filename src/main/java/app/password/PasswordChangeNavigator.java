package app.password;

import b.b.k.m_2;

import java.lang.ref.WeakReference;

public class PasswordChangeNavigator {

    public WeakReference<m_2> activity;

    public PasswordChangeNavigator(m_2 activity) {
        this.activity = new WeakReference<>(activity);
    }
}
