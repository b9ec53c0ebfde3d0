package app.syvodex.buy.view;

import b.b.k.m_2;

import java.lang.ref.WeakReference;

/**
 * The WeakReference is created and then discarded; no reference to the activity is kept.
 */
public class SyvoDexBuyModule {

    public SyvoDexBuyModule(m_2 activity) {
        new WeakReference<>(activity);
    }
}
