/*
 * Lists reward missions in two tabs, active and completed, with swipe-to-refresh, an intro prompt
 * shown until it is turned off, a help dialog and a retry action. Tab changes and refreshes first
 * empty the adapter's list and reset paging, then loadMissions requests page 0. The active tab
 * goes through presenter.loadMissions, while the completed tab subscribes directly to the mission
 * API for "CLAIMED" tasks and hands the result back to the presenter. Tapping an available
 * merchant-linking mission stacks MerchantFragment over the main container with its link URL.
 * Tapping a completed one opens the leaderboards through MainActivity.
 */
package com.lantabex.ui.main.navigation.missions;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;
import com.lantabex.ui.main.navigation.merchant.MerchantFragment;
import com.squareup.picasso.Picasso;

import app.model.Competition;
import app.network.ApiClient;
import d.i.i.c.f0.missions.FragmentReference;
import d.i.i.c.f0.missions.MissionsPresenter;
import d.i.i.c.f0.missions.view.MissionsView;

import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class MissionsFragment extends Fragment implements MissionsView {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MissionsNavigationView missionsNavigationView;
    public ConstraintLayout noDataLayout;
    public ImageView noDataImage;
    public TextView noDataSpiel;
    public ImageView chestImage;
    public ProgressBar progressBar;

    public Dialog dialog;
    public MissionsPresenter presenter;
    public Snackbar snackbar;
    /**
     * Tab whose missions are shown. It is assigned in onViewCreated and read by loadMissions,
     * whose switch throws NullPointerException while it is still null.
     */
    public MissionsNavigationView.MissionsTab selectedTab;

    public MissionsAdapter adapter;

    /**
     * Paging state that clearMissions resets; page is also what onRetryClicked reloads.
     */
    public boolean canLoadMore = false;
    public int page = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_missions, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentReference fragmentReference = new FragmentReference(this);
        // The presenter is created only when absent. The click handler later reads the
        // FragmentReference back as presenter.fragmentRef to reach the activity's fragment
        // manager.
        if (presenter == null)
            presenter = new MissionsPresenter(fragmentReference);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        Picasso.with(getActivity())
                .load(R.drawable.img_carrot_chest)
                .into(chestImage, null);

        Objects.requireNonNull(getActivity()).getSharedPreferences("PREFERENCE_MISSIONS", Context.MODE_PRIVATE);
        // The spinner is switched on at once; tab switches and retries switch it on again.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull-to-refresh empties the list and restarts from page 0 of the selected tab.
            clearMissions();
            loadMissions(0);
        });

        adapter = new MissionsAdapter(this);
        adapter.clickListener = mission -> {
            String status = mission.getStatus();

            // Only MERCHANT_LINKING tasks react, and only when AVAILABLE or COMPLETED; everything
            // else falls through with no action.
            switch (mission.getType()) {
                case "MERCHANT_LINKING":
                    if (status.equals("AVAILABLE")) {
                        String link = mission.getLinkMerchantUrl();
                        // Open the merchant linking page on top of the current screen
                        FragmentReference router = presenter.fragmentRef;
                        // A MerchantFragment kept on the FragmentReference is reused across taps,
                        // so only the first tap creates it.
                        if (router.merchantFragment == null)
                            router.merchantFragment = new MerchantFragment();
                        Bundle arguments = new Bundle();
                        // This is the key MerchantFragment.onViewCreated reads to get the URL it
                        // loads.
                        arguments.putString("MERCHANT_LINK_URL", link);
                        router.merchantFragment.setArguments(arguments);
                        FragmentManager fragmentManager = router.fragmentRef.get().getActivity().getSupportFragmentManager();
                        String tag = MerchantFragment.class.getSimpleName();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.activity_main_fragment_container, router.merchantFragment, tag);
                        // The back stack entry, tagged with the class name, lets the merchant
                        // page's back presses (cancel button or success timer) pop it and return
                        // here.
                        transaction.addToBackStack(tag);
                        transaction.commit();
                    } else if (status.equals("COMPLETED")) {
                        List<Competition> rewardedBoards = mission.getRewardedBoards();
                        mission.getMerchantName();
                        // The leaderboards open only when the task lists rewarded boards, and the
                        // host must be MainActivity.
                        if (rewardedBoards != null)
                            ((MainActivity) getActivity()).onLeaderboardsTrophyClicked();
                    }
                    break;
            }
        };

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        String instructions = getString(R.string.label_missions_body_popup);
        String header = getString(R.string.label_missions_header_popup);
        // The intro prompt appears until the MISSIONS_PROMPT_DO_NOT_SHOW flag in
        // MissionsFragmentPreferences is true. The same file and key are handed to the dialog.
        if (getActivity() != null && !getActivity().getSharedPreferences("MissionsFragmentPreferences", Context.MODE_PRIVATE)
                .getBoolean("MISSIONS_PROMPT_DO_NOT_SHOW", false)) {
            AppUtils.showPromptDialog(getActivity(),
                    true,
                    header,
                    instructions,
                    "MissionsFragmentPreferences", "MISSIONS_PROMPT_DO_NOT_SHOW");
        }

        // Initialise the missions tab
        selectedTab = MissionsNavigationView.MissionsTab.MISSIONS_ACTIVE;
        missionsNavigationView.setOnSelectedListener(newTab -> {
            // A click on the tab already shown is ignored, so only a real change clears the list
            // and reloads page 0.
            if (selectedTab != newTab) {
                swipeRefreshLayout.setRefreshing(true);
                noDataLayout.setVisibility(View.GONE);

                selectedTab = newTab;
                clearMissions();
                loadMissions(0);
            }
        });

        // selectedTab already equals MISSIONS_ACTIVE here, so the listener's guard skips reloading
        // and this call only highlights the tab.
        missionsNavigationView.setSelected(selectedTab);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is detached and the adapter list dropped along with the view, and any
        // snackbar is dismissed and released.
        presenter.detachView();
        clearMissions();

        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Builds the general popup with the header hidden and only its okay button visible. The close
     * image dismisses it directly, and the okay button dismisses it through
     * onDialogDismissClicked.
     */
    void onHelpClicked() {
        FragmentActivity activity = getActivity();
        String helpText = getString(R.string.spiel_missions_help);
        String okayLabel = getString(R.string.label_okay);
        View.OnClickListener listener = v -> onDialogDismissClicked(v);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.popup_general_without_checkbox);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView headerText = dialog.findViewById(R.id.popup_general_without_checkbox_header_tv);
        TextView description = dialog.findViewById(R.id.popup_general_without_checkbox_description_tv);
        ImageView closeButton = dialog.findViewById(R.id.popup_leaderboard_zero_close_imageview);
        Button okayButton = dialog.findViewById(R.id.popup_general_without_checkbox_continue_btn);
        Button noButton = dialog.findViewById(R.id.popup_general_without_checkbox_no_button);
        Button yesButton = dialog.findViewById(R.id.popup_general_without_checkbox_yes_button);
        headerText.setVisibility(View.GONE);
        description.setText(helpText);
        closeButton.setOnClickListener(v -> dialog.dismiss());
        okayButton.setOnClickListener(listener);
        okayButton.setText(okayLabel);
        okayButton.setVisibility(View.VISIBLE);
        noButton.setVisibility(View.GONE);
        yesButton.setVisibility(View.GONE);
        // Stored so onDialogDismissClicked can reach it; each call replaces the previously stored
        // dialog.
        this.dialog = dialog;
    }

    public void onDialogDismissClicked(View view) {
        dialog.dismiss();
    }

    public void onRetryClicked(View view) {
        swipeRefreshLayout.setRefreshing(true);
        // Reloads the page held in the page field. In this class only clearMissions writes that
        // field, and it sets it to 0.
        loadMissions(page);
    }

    public final void clearMissions() {
        // Returns early before onViewCreated has built the adapter.
        if (adapter == null)
            return;

        page = 0;
        canLoadMore = true;

        if (adapter.missions != null) {
            adapter.missions.clear();
            // Nulling the list, not just clearing it, makes getItemCount return 0 until new data
            // is assigned.
            adapter.missions = null;
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadMissions(int page) {
        if (presenter == null) {
            return;
        }

        switch (selectedTab) {
            case MISSIONS_ACTIVE:
                presenter.loadMissions(page);
                break;

            case MISSIONS_COMPLETED:
                MissionsPresenter missionsPresenter = presenter;
                missionsPresenter.clearDisposables();
                // The request runs on the io scheduler, and its result or error arrives on the
                // main thread at the presenter's onMissionsLoaded or onMissionsError.
                missionsPresenter.disposables.add(((ApiClient) missionsPresenter.api).missionApi
                        .getUserMissions("CLAIMED", page, 20)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> missionsPresenter.onMissionsLoaded(result),
                                error -> missionsPresenter.onMissionsError(error)));
                break;
        }
    }
}
