/*
 * Constructed from an activity, it keeps no fields; SyvoDexBuyPresenterImpl's constructor takes
 * one.
 */
package app.syvodex.buy.view;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class SyvoDexBuyModule {

    public SyvoDexBuyModule(AppCompatActivity activity) {
        new WeakReference<>(activity);
    }
}
