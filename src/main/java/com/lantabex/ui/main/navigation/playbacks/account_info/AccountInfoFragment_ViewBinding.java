/*
 * Connects the account info layout to the fragment: each view is looked up by id and stored in the
 * matching public field, and three buttons get click handlers. ButterKnife's Utils lookups fail
 * when a view is missing or of the wrong type, and the quoted text names the field or method in
 * that error. The back button calls onBackPressed, the remove button calls onRemoveAccount, and
 * the leaderboard button forwards to the hosting MainActivity. unbind clears only the stored
 * target, so the fragment's fields keep their views.
 */
package com.lantabex.ui.main.navigation.playbacks.account_info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;

public class AccountInfoFragment_ViewBinding implements Unbinder {
    /**
     * The click listeners below capture the constructor parameter, not this field, so clearing it
     * in unbind does not change what they call.
     */
    private AccountInfoFragment target;

    public AccountInfoFragment_ViewBinding(AccountInfoFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.accountInfoRoot = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_root, "field 'accountInfoRoot'", ConstraintLayout.class);
        target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_merchant_logo, "field 'merchantLogo'", ImageView.class);
        target.emailTV = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_email_value, "field 'emailTV'", TextView.class);
        target.memberIdTV = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_member_id_value, "field 'memberIdTV'", TextView.class);
        target.mobileTV = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_mobile_value, "field 'mobileTV'", TextView.class);
        target.activationDateTV = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_activation_date_value, "field 'activationDateTV'", TextView.class);
        target.categoryTV = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_category_value, "field 'categoryTV'", TextView.class);
        target.transactionTypeTV = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_transaction_type_value, "field 'transactionTypeTV'", TextView.class);
        target.totalPlaybackTV = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_total_playback, "field 'totalPlaybackTV'", TextView.class);
        target.emailGroup = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_email_group, "field 'emailGroup'", Group.class);
        target.memberIdGroup = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_member_id_group, "field 'memberIdGroup'", Group.class);
        target.mobileGroup = Utils.findRequiredViewAsType(source, R.id.fragment_account_info_mobile_group, "field 'mobileGroup'", Group.class);

        View view;

        // The back button is looked up once. That single view is both cast into the backButton
        // field and given the click listener.
        view = Utils.findRequiredView(source, R.id.fragment_account_info_back_button,
                "field 'backButton' and method 'onBackButtonClicked'");

        target.backButton = Utils.castView(
                view,
                R.id.fragment_account_info_back_button, "field 'backButton'", Button.class);

        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBackPressed();

            }
        });
        // The remove button has no field on the fragment; only its click listener is set.
        view = Utils.findRequiredView(source, R.id.fragment_account_info_remove_button, "method 'onRemoveAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onRemoveAccount();

            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_account_info_leaderboard_button, "method 'onLeaderboardsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                // The host activity is cast to MainActivity, so any other host would throw
                // ClassCastException here. While the fragment is detached, the click is ignored.
                if (target.getActivity() != null) {
                    ((MainActivity) target.getActivity()).onLeaderboardsTrophyClicked();

                }

            }
        });
    }

    @Override
    public void unbind() {
        // Only the reference is dropped; the listeners and the fragment's view fields are left as
        // they are.
        this.target = null;
    }

}
