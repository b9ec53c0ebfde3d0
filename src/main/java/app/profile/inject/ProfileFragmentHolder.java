/*
 * Takes a fragment when constructed but stores nothing in any field.
 */
package app.profile.inject;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class ProfileFragmentHolder {

    public ProfileFragmentHolder(Fragment fragment) {
        new WeakReference<>(fragment);
    }

}
