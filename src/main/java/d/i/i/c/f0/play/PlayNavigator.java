package d.i.i.c.f0.play;

import androidx.fragment.app.Fragment;

import b.m.a.a_2;
import b.m.a.j_2;
import b.m.a.k_2;
import b.m.a.r;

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
        final j_2 fugitiveFragmentManager = fragmentRef.get().g().I();
        final String largetFragmentTag = fragment.getClass().getSimpleName();
        for (int i = fugitiveFragmentManager.b(); i > 0; i--) {
            fugitiveFragmentManager.d();
        }
        k_2 fragmentManagerImpl = (k_2) fugitiveFragmentManager;
        r fragmentTransaction = new a_2(fragmentManagerImpl);
        fragmentTransaction.a(R.id.fragment_play_container, fragment, largetFragmentTag);
        fragmentTransaction.a();
    }
}
