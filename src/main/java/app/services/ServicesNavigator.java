/*
 * Takes the services fragment at construction and exposes no fields or methods.
 */
package app.services;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class ServicesNavigator {

    public ServicesNavigator(Fragment fragment) {
        new WeakReference<>(fragment);
    }
}
