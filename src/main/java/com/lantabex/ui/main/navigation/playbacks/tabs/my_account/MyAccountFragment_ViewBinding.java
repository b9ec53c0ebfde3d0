/*
 * Fills MyAccountFragment's view fields from its inflated layout; ButterKnife.bind in
 * onViewCreated finds this class by name and calls the constructor with the fragment and its root
 * view. Each lookup is required, so a missing id or a view of the wrong type makes the bind throw
 * instead of leaving a null field. unbind is empty, so the fields keep their views until the next
 * bind overwrites them.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.my_account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * Runs once per bind; the quoted field text in each lookup is used only in the error message.
     */
    public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
        super();
        // The refresh layout and the ten category rows come first; the rows' left and right arrows
        // are not bound here, as setupCategory finds them through the activity.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.shoppingRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_shopping_recyclerview, "field 'shoppingRv'", RecyclerView.class);
        target.emoneyRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_emoney_recyclerview, "field 'emoneyRv'", RecyclerView.class);
        target.loadRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_load_recyclerview, "field 'loadRv'", RecyclerView.class);
        target.billsRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_bills_recyclerview, "field 'billsRv'", RecyclerView.class);
        target.subscriptionsRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_subscriptions_recyclerview, "field 'subscriptionsRv'", RecyclerView.class);
        target.ridesRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_rides_recyclerview, "field 'ridesRv'", RecyclerView.class);
        target.loansRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_loans_recyclerview, "field 'loansRv'", RecyclerView.class);
        target.rewardsRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_rewards_recyclerview, "field 'rewardsRv'", RecyclerView.class);
        target.foodRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_food_recyclerview, "field 'foodRv'", RecyclerView.class);
        target.fuelRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_fuel_recyclerview, "field 'fuelRv'", RecyclerView.class);
        // The subscriptions Group binds to a field named subscriptionGroup, unlike the plural
        // names of its row, list and adapter.
        target.shoppingGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_shopping_group, "field 'shoppingGroup'", Group.class);
        target.emoneyGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_emoney_group, "field 'emoneyGroup'", Group.class);
        target.loadGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_load_group, "field 'loadGroup'", Group.class);
        target.billsGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_bills_group, "field 'billsGroup'", Group.class);
        target.subscriptionGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_subscriptions_group, "field 'subscriptionGroup'", Group.class);
        target.ridesGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_rides_group, "field 'ridesGroup'", Group.class);
        target.loansGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_loans_group, "field 'loansGroup'", Group.class);
        target.rewardsGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_rewards_group, "field 'rewardsGroup'", Group.class);
        target.foodGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_food_group, "field 'foodGroup'", Group.class);
        target.fuelGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_fuel_group, "field 'fuelGroup'", Group.class);
        // Empty-state container that onItemsLoaded shows when no loaded item is linked.
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_myaccount_no_data_layout, "field 'noDataLayout'", ConstraintLayout.class);
        // These three ids carry a layout_no_data_with_icon prefix instead of the fragment's, yet
        // like the rest they are searched for in the whole fragment view.
        target.noDataHeaderTV = Utils.findRequiredViewAsType(source, R.id.layout_no_data_with_icon_header_textview, "field 'noDataHeaderTV'", TextView.class);
        target.noDataBodyTV = Utils.findRequiredViewAsType(source, R.id.layout_no_data_with_icon_body_textview, "field 'noDataBodyTV'", TextView.class);
        target.noDataRedirectButton = Utils.findRequiredViewAsType(source, R.id.layout_no_data_with_icon_redirect_button, "field 'noDataRedirectButton'", Button.class);
    }
}
