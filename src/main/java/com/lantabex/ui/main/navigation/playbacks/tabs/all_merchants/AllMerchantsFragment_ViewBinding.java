/*
 * Binds the fragment's swipe layout, category recycler views and category groups by finding each
 * id in the given root view and casting it to the field's type. ButterKnife.bind(this, view) in
 * the fragment's onViewCreated creates this class, so all these fields are set before the rest of
 * the setup there runs. The arrow images are not bound here; bindCategory looks them up itself
 * from the activity.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class AllMerchantsFragment_ViewBinding implements Unbinder {

  /**
   * Each lookup throws an exception if the id is missing from the layout or the view has another
   * type, and uses the quoted field description in the message. A layout change that breaks a
   * binding therefore shows up at bind time rather than later.
   */
  public AllMerchantsFragment_ViewBinding(AllMerchantsFragment target, View source) {

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.shoppingRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_shopping_recyclerview, "field 'shoppingRv'", RecyclerView.class);
    target.emoneyRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_emoney_recyclerview, "field 'emoneyRv'", RecyclerView.class);
    target.loadRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_load_recyclerview, "field 'loadRv'", RecyclerView.class);
    target.billsRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_bills_recyclerview, "field 'billsRv'", RecyclerView.class);
    target.subscriptionsRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_subscriptions_recyclerview, "field 'subscriptionsRv'", RecyclerView.class);
    target.ridesRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_rides_recyclerview, "field 'ridesRv'", RecyclerView.class);
    target.loansRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_loans_recyclerview, "field 'loansRv'", RecyclerView.class);
    target.rewardsRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_rewards_recyclerview, "field 'rewardsRv'", RecyclerView.class);
    target.foodRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_food_recyclerview, "field 'foodRv'", RecyclerView.class);
    target.fuelRv = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_fuel_recyclerview, "field 'fuelRv'", RecyclerView.class);
    // The group ids line up one to one with the recyclerview ids above. The subscriptions group is
    // stored in subscriptionGroup, without the s.
    target.shoppingGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_shopping_group, "field 'shoppingGroup'", Group.class);
    target.emoneyGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_emoney_group, "field 'emoneyGroup'", Group.class);
    target.loadGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_load_group, "field 'loadGroup'", Group.class);
    target.billsGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_bills_group, "field 'billsGroup'", Group.class);
    target.subscriptionGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_subscriptions_group, "field 'subscriptionGroup'", Group.class);
    target.ridesGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_rides_group, "field 'ridesGroup'", Group.class);
    target.loansGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_loans_group, "field 'loansGroup'", Group.class);
    target.rewardsGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_rewards_group, "field 'rewardsGroup'", Group.class);
    target.foodGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_food_group, "field 'foodGroup'", Group.class);
    target.fuelGroup = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_allmerchants_fuel_group, "field 'fuelGroup'", Group.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbind until the next bind overwrites them.
   */
  public void unbind() { }
}
