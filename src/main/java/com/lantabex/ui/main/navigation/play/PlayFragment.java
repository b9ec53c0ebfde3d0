/*
 * Hosts the play section, where a two-tab PlayNavigationView switches the child screen between a
 * FreePlayFragment and a SyvoDexFragment. onCreate reads the starting tab from the "play_tab"
 * argument and builds a PlayPresenter around a PlayNavigator. onCreateView binds the navigation
 * view, registers this fragment as its listener and selects the starting tab, which calls back
 * into selectTab. selectTab creates each child fragment once on the navigator, has the navigator
 * show it, then updates the tab highlight. onDestroyView clears the presenter, so when a view is
 * recreated without a new onCreate, selectTab (reached from onCreateView) builds a fresh one
 * before onViewCreated attaches it.
 */
package com.lantabex.ui.main.navigation.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragment;
import com.lantabex.ui.main.navigation.play.syvodex.SyvoDexFragment;

import d.i.i.c.f0.play.PlayNavigator;
import d.i.i.c.f0.play.PlayPresenter;
import d.i.i.c.f0.play.PlayView;

public class PlayFragment extends Fragment
        implements PlayView, PlayNavigationView.SelectionListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    public PlayNavigationView navigationView;

    public PlayPresenter presenter;

    /**
     * Tab requested through the arguments; null means none was given, and onCreateView then falls
     * back to FREE_PLAY.
     */
    public PlayNavigationView.Tab selectedTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_play, container, false);
        // Binding has to happen first because the listener and selection calls below dereference
        // navigationView.
        ButterKnife.bind(this, view);

        // The listener must be set before setSelected, since setSelected only forwards to
        // selectTab when a listener exists; in the reverse order no child fragment would be shown.
        navigationView.setOnSelectedListener(this);
        PlayNavigationView.Tab selected = selectedTab == null ?
                PlayNavigationView.Tab.FREE_PLAY : selectedTab;
        navigationView.setSelected(selected);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            String selectedTabName = args.getString("play_tab");
            // valueOf accepts only the exact constant names "FREE_PLAY" or "MEGA_PLAY" and throws
            // for any other string; a missing "play_tab" key gives null, which valueOf also
            // rejects with an exception.
            selectedTab = PlayNavigationView.Tab.valueOf(selectedTabName);
        }

        PlayNavigator navigator = new PlayNavigator(this);
        // A presenter kept from an earlier creation is reused as is.
        if (presenter == null) {
            presenter = new PlayPresenter(navigator);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter only receives the view once the view hierarchy exists; onDestroyView
        // undoes this.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // With the presenter cleared, the next selectTab or onCreate builds a new presenter and
        // navigator that hold no cached child fragments.
        presenter = null;
    }

    public void selectTab(PlayNavigationView.Tab tab) {
        // This can run after onDestroyView() has cleared the presenter, so one is recreated here rather than
        // dereferencing null.
        if (presenter == null) {
            PlayNavigator navigator = new PlayNavigator(this);
            presenter = new PlayPresenter(navigator);
        }

        switch (tab) {
            case FREE_PLAY: {
                PlayNavigator navigator = presenter.navigator;
                // Each child fragment is created at most once per navigator and reused on later
                // switches to the same tab.
                if (navigator.freePlayFragment == null) {
                    navigator.freePlayFragment = new FreePlayFragment();
                }
                navigator.showFragment(navigator.freePlayFragment);
                break;
            }
            case MEGA_PLAY: {
                // Switching to mega play collapses the activity's app bar, but only while the
                // fragment is attached.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setAppBarExpanded(false);
                }
                PlayNavigator navigator = presenter.navigator;
                if (navigator.syvoDexFragment == null) {
                    navigator.syvoDexFragment = new SyvoDexFragment();
                }
                navigator.showFragment(navigator.syvoDexFragment);
                break;
            }
        }

        // The highlight is updated after the switch, so the selected tab matches the shown content
        // whether this was reached from a click or from setSelected.
        navigationView.setTab(tab);
    }
}
