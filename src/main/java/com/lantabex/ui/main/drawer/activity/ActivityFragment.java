/*
 * Hosts the leaderboards area, where a tab bar (ActivityNavigationView) picks one of three child
 * screens. Each screen is created on first selection and kept on the presenter's
 * LeaderboardNavigator, so later visits to a tab reuse the same fragment instance. onCreate must
 * supply the presenter first, because onCreateView selects the first tab at once through
 * presenter.navigator. onCreateView also shows an explanatory popup unless a stored preference
 * flag says not to.
 */
package com.lantabex.ui.main.drawer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.leaderboard.LeaderboardNavigator;
import app.leaderboard.LeaderboardsPresenter;
import app.leaderboard.LeaderboardsView;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.R;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsFragment;
import com.lantabex.ui.main.drawer.activity.available_leaderboards.AvailableLeaderboardsFragment;
import com.lantabex.ui.main.drawer.activity.playback_history.PlaybackHistoryFragment;

public class ActivityFragment extends Fragment implements LeaderboardsView, ActivityNavigationView.OnSelectedListener
{
    // MemberData
    public LeaderboardsPresenter           presenter;
    /**
     * Bound in onCreateView; clicks on its items call back into onTabSelected.
     */
    public ActivityNavigationView navigationView;

    /**
     * Each case creates its fragment only when the navigator has none yet, stores it there and
     * passes it to showFragment; the highlight is updated afterwards with setTab.
     */
    public void onTabSelected(ActivityNavigationView.Tab tab)
    {
        switch (tab)
        {
            case AVAILABLE_LEADERBOARDS:
            {
                // The navigator belongs to the presenter, so the cached fragments live as long as
                // that presenter does.
                LeaderboardNavigator navigator = presenter.navigator;
                if (navigator.availableLeaderboardsFragment == null)
                {
                    navigator.availableLeaderboardsFragment = new AvailableLeaderboardsFragment();
                }
                navigator.showFragment(navigator.availableLeaderboardsFragment);
                break;
            }
            case ACTIVE_LEADERBOARDS:
            {
                LeaderboardNavigator navigator = presenter.navigator;
                if (navigator.activeLeaderboardsFragment == null)
                {
                    navigator.activeLeaderboardsFragment = new ActiveLeaderboardsFragment();
                }
                navigator.showFragment(navigator.activeLeaderboardsFragment);
                break;
            }
            case PLAYBACK_HISTORY:
            {
                LeaderboardNavigator navigator = presenter.navigator;
                if (navigator.playbackHistoryFragment == null)
                {
                    navigator.playbackHistoryFragment = new PlaybackHistoryFragment();
                }
                navigator.showFragment(navigator.playbackHistoryFragment);
                break;
            }
        }
        // Runs for every tab, keeping the tab bar highlight in step with the shown fragment even
        // when the selection came from code rather than a click.
        navigationView.setTab(tab);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        final View view = inflater.inflate(R.layout.fragment_activity, container, false);
        ButterKnife.bind(this, view);

        // The listener must be set first: setSelected forwards to onTabSelected only when a
        // listener exists, and this order makes the first tab's screen appear as soon as the view
        // is built.
        navigationView.setOnSelectedListener(this);
        navigationView.setSelected(ActivityNavigationView.Tab.AVAILABLE_LEADERBOARDS);

        // The popup texts are read up front and passed to showPromptDialog with the preferences
        // file and key.
        final String headerText = getString(R.string.label_leaderboards_header_popup);
        final String bodyText   = getString(R.string.label_leaderboards_body_popup);
        // Show modal
        if (getActivity() != null)
        {
            // The popup shows until the flag under this key is set true; the same file and key
            // names are passed to showPromptDialog so it can record that choice.
            SharedPreferences     sharedPreferences     = getActivity().getSharedPreferences("ActivityFragmentPreferences", Context.MODE_PRIVATE);
            boolean               shouldDoNotShowPopup  = sharedPreferences.getBoolean("ACTIVITY_PROMPT_DO_NOT_SHOW", false);
            // With no stored value the flag defaults to false, so the popup appears on a first
            // visit.
            if (!shouldDoNotShowPopup) AppUtils.showPromptDialog(getActivity(), true, headerText, bodyText, "ActivityFragmentPreferences", "ACTIVITY_PROMPT_DO_NOT_SHOW");
        }



        return view;
    }

    // View
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Detaches before the presenter reference is dropped, so the presenter no longer refers to
        // this view.
        presenter.detachView();
        presenter = null;
    }

    // Fragment
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A navigator bound to this fragment is built on every onCreate but is used only when a
        // new presenter is made; an existing presenter keeps its own navigator.
        LeaderboardNavigator navigator = new LeaderboardNavigator(this);
        if (presenter == null)
        {
            presenter = new LeaderboardsPresenter(navigator);
        }
    }



}
