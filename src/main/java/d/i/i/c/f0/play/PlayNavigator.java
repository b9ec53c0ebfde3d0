/*
 * Swaps the fragment shown in the play container. It empties the back stack, then replaces the
 * container's content with the given fragment, tagged by its simple class name. The host fragment
 * is held only weakly.
 */
package d.i.i.c.f0.play;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragment;
import com.lantabex.ui.main.navigation.play.syvodex.SyvoDexFragment;

import java.lang.ref.WeakReference;

public class PlayNavigator {
    public FreePlayFragment freePlayFragment;
    public SyvoDexFragment syvoDexFragment;

    public WeakReference<Fragment> fragmentRef;

    public PlayNavigator(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public final void showFragment(Fragment fragment) {
        // The host must still be reachable and attached: if fragmentRef.get() or getActivity()
        // returns null, this line throws.
        final FragmentManager fragmentManager = fragmentRef.get().getActivity().getSupportFragmentManager();
        final String fragmentTag = fragment.getClass().getSimpleName();
        // One pop is queued per back-stack entry, so three entries give three pops, all queued
        // before the replace.
        for (int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
            fragmentManager.popBackStack();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_play_container, fragment, fragmentTag);
        // The replace is not added to the back stack, so Back does not return to the previous play
        // fragment.
        fragmentTransaction.commit();
    }
}
