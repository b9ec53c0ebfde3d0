/*
 * Shows the Playbacks screen as three tabs, My Account, All Merchants and Transactions, switched
 * through a PlaybacksNavigationView. onCreate builds a PlaybacksTabsPresenter around a navigator.
 * onViewCreated binds the views, registers this fragment as the tab listener and opens My Account,
 * then shows a prompt unless a stored preference says not to. selectTab creates each tab fragment
 * on first use, caches it on the navigator, asks the navigator to show it, and then highlights the
 * matching tab.
 */
package com.lantabex.ui.main.navigation.playbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants.AllMerchantsFragment;
import com.lantabex.ui.main.navigation.playbacks.tabs.my_account.MyAccountFragment;
import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsFragment;

import app.playbacks.PlaybacksNavigator;
import app.playbacks.PlaybacksTabsPresenter;
import app.playbacks.event.PlaybacksSubcomponent;

public class PlaybacksFragment extends Fragment implements PlaybacksSubcomponent, PlaybacksNavigationView.OnSelectedListener {
    public PlaybacksNavigationView navigationView;

    public PlaybacksTabsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.lantabex.R.layout.fragment_playbacks, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        presenter.onEvent(this);
        // The listener has to be set before setSelected, since setSelected only forwards to a
        // listener and would otherwise do nothing.
        navigationView.setOnSelectedListener(this);
        navigationView.setSelected(PlaybacksNavigationView.Tab.MY_ACCOUNT);

        String header = getString(com.lantabex.R.string.label_playbacks_header_popup);
        String body = getString(com.lantabex.R.string.label_playbacks_body_popup);

        // getActivity() can be null when the fragment is detached, and in that case the prompt is
        // skipped.
        if (getActivity() != null) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlaybacksFragmentPreferences", Context.MODE_PRIVATE);

            // A missing key reads as false, so the prompt shows on first use; the same file name
            // and key are handed to showPromptDialog below.
            boolean doNotShowAgain = sharedPreferences.getBoolean("PLAYBACKS_PROMPT_DO_NOT_SHOW", false);

            if (!doNotShowAgain)
                AppUtils.showPromptDialog(getActivity(), true, header, body, "PlaybacksFragmentPreferences", "PLAYBACKS_PROMPT_DO_NOT_SHOW");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PlaybacksNavigator playbacksNavigator = new PlaybacksNavigator(this);

        // Created only once; onDestroy() clears it, so a new one is built when the fragment is created
        // again.
        if (presenter == null)
            presenter = new PlaybacksTabsPresenter(playbacksNavigator);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the presenter is dropped, selectTab must not run, since it goes through
        // presenter.navigator.
        presenter.detachView();
        presenter = null;
    }

    public void selectTab(PlaybacksNavigationView.Tab tab) {
        switch (tab) {
            case MY_ACCOUNT:
                // Each tab fragment is built once and then reused, so returning to a tab shows the
                // same instance for as long as the navigator lives.
                if (presenter.navigator.myAccountTab == null)
                    presenter.navigator.myAccountTab = new MyAccountFragment();

                presenter.navigator.showTab(presenter.navigator.myAccountTab);

                break;
            case ALL_MERCHANTS:
                if (presenter.navigator.allMerchantsTab == null)
                    presenter.navigator.allMerchantsTab = new AllMerchantsFragment();

                presenter.navigator.showTab(presenter.navigator.allMerchantsTab);

                break;
            case TRANSACTIONS:
                if (presenter.navigator.transactionsTab == null)
                    presenter.navigator.transactionsTab = new TransactionsFragment();

                presenter.navigator.showTab(presenter.navigator.transactionsTab);

                break;
        }

        // Highlighting comes after the switch, so the tab bar changes its selection only after the
        // fragment swap has been requested.
        navigationView.setTab(tab);
    }
}
