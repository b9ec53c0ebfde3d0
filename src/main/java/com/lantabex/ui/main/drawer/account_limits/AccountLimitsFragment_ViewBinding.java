/*
 * Connects AccountLimitsFragment's public view fields to the views of its inflated layout and
 * later clears them. ButterKnife.bind finds this class by the target class name plus _ViewBinding
 * and calls its constructor with the fragment and the inflated root. The constructor looks up each
 * id under that root and writes the view straight into the fragment's field. unbind undoes this by
 * nulling the same fields, after which any fragment code that touches those views would meet null.
 */
package com.lantabex.ui.main.drawer.account_limits;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class AccountLimitsFragment_ViewBinding implements Unbinder
{
    /**
     * Held from construction until unbind, which clears it before clearing the fields.
     */
    private AccountLimitsFragment target;

    /**
     * source must be the root inflated from fragment_account_limits, because every id is searched
     * for beneath it.
     */
    public AccountLimitsFragment_ViewBinding(AccountLimitsFragment target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, quoting the field description in
        // its message, when the id is absent or the view is not of the given class. A layout
        // missing any of these rows therefore fails at bind time rather than later in
        // showAccountLimits.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_account_limits_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tableLayout        = Utils.findRequiredViewAsType(source, R.id.fragment_account_limits_table,        "field 'tableLayout'",        TableLayout.class);

        // Row ids ending in 1 to 3 go to fields with the same number, which showAccountLimits
        // fills from list indexes 0 to 2.
        target.activeDaysDescription1 = Utils.findRequiredViewAsType(source, R.id.row_active_days_description_1, "field 'activeDaysDescription1'", TextView.class);
        target.activeDaysDescription2 = Utils.findRequiredViewAsType(source, R.id.row_active_days_description_2, "field 'activeDaysDescription2'", TextView.class);
        target.activeDaysDescription3 = Utils.findRequiredViewAsType(source, R.id.row_active_days_description_3, "field 'activeDaysDescription3'", TextView.class);

        target.activeDaysAmount1 = Utils.findRequiredViewAsType(source, R.id.row_active_days_amount_1, "field 'activeDaysAmount1'", TextView.class);
        target.activeDaysAmount2 = Utils.findRequiredViewAsType(source, R.id.row_active_days_amount_2, "field 'activeDaysAmount2'", TextView.class);
        target.activeDaysAmount3 = Utils.findRequiredViewAsType(source, R.id.row_active_days_amount_3, "field 'activeDaysAmount3'", TextView.class);

        // Free play binds four description views and four amount views, matching the four
        // free-play rows the fragment fills.
        target.freePlayDescription1 = Utils.findRequiredViewAsType(source, R.id.row_free_play_description_1, "field 'freePlayDescription1'", TextView.class);
        target.freePlayDescription2 = Utils.findRequiredViewAsType(source, R.id.row_free_play_description_2, "field 'freePlayDescription2'", TextView.class);
        target.freePlayDescription3 = Utils.findRequiredViewAsType(source, R.id.row_free_play_description_3, "field 'freePlayDescription3'", TextView.class);
        target.freePlayDescription4 = Utils.findRequiredViewAsType(source, R.id.row_free_play_description_4, "field 'freePlayDescription4'", TextView.class);

        target.freePlayAmount1 = Utils.findRequiredViewAsType(source, R.id.row_free_play_amount_1, "field 'freePlayAmount1'", TextView.class);
        target.freePlayAmount2 = Utils.findRequiredViewAsType(source, R.id.row_free_play_amount_2, "field 'freePlayAmount2'", TextView.class);
        target.freePlayAmount3 = Utils.findRequiredViewAsType(source, R.id.row_free_play_amount_3, "field 'freePlayAmount3'", TextView.class);
        target.freePlayAmount4 = Utils.findRequiredViewAsType(source, R.id.row_free_play_amount_4, "field 'freePlayAmount4'", TextView.class);

        target.leaderboardsDescription1 = Utils.findRequiredViewAsType(source, R.id.row_leaderboards_description_1, "field 'leaderboardsDescription1'", TextView.class);
        target.leaderboardsDescription2 = Utils.findRequiredViewAsType(source, R.id.row_leaderboards_description_2, "field 'leaderboardsDescription2'", TextView.class);
        target.leaderboardsDescription3 = Utils.findRequiredViewAsType(source, R.id.row_leaderboards_description_3, "field 'leaderboardsDescription3'", TextView.class);

        target.leaderboardsAmount1 = Utils.findRequiredViewAsType(source, R.id.row_leaderboards_amount_1, "field 'leaderboardsAmount1'", TextView.class);
        target.leaderboardsAmount2 = Utils.findRequiredViewAsType(source, R.id.row_leaderboards_amount_2, "field 'leaderboardsAmount2'", TextView.class);
        target.leaderboardsAmount3 = Utils.findRequiredViewAsType(source, R.id.row_leaderboards_amount_3, "field 'leaderboardsAmount3'", TextView.class);

        // Credit rows follow the same three-row pattern as active days and leaderboards.
        target.creditBalanceDescription1 = Utils.findRequiredViewAsType(source, R.id.row_credit_balance_description_1, "field 'creditBalanceDescription1'", TextView.class);
        target.creditBalanceDescription2 = Utils.findRequiredViewAsType(source, R.id.row_credit_balance_description_2, "field 'creditBalanceDescription2'", TextView.class);
        target.creditBalanceDescription3 = Utils.findRequiredViewAsType(source, R.id.row_credit_balance_description_3, "field 'creditBalanceDescription3'", TextView.class);

        target.creditBalanceAmount1 = Utils.findRequiredViewAsType(source, R.id.row_credit_balance_amount_1, "field 'creditBalanceAmount1'", TextView.class);
        target.creditBalanceAmount2 = Utils.findRequiredViewAsType(source, R.id.row_credit_balance_amount_2, "field 'creditBalanceAmount2'", TextView.class);
        target.creditBalanceAmount3 = Utils.findRequiredViewAsType(source, R.id.row_credit_balance_amount_3, "field 'creditBalanceAmount3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The local copy keeps the fragment reachable for the field clearing below after
        // this.target is nulled.
        AccountLimitsFragment target = this.target;
        this.target = null;
        // Nulls every view field the constructor set, releasing the fragment's references to views
        // of a layout that is going away; presenter and snackbar are left as they are.
        target.swipeRefreshLayout = null;
        target.tableLayout = null;
        target.activeDaysDescription1 = null;
        target.activeDaysDescription2 = null;
        target.activeDaysDescription3 = null;
        target.activeDaysAmount1 = null;
        target.activeDaysAmount2 = null;
        target.activeDaysAmount3 = null;
        target.freePlayDescription1 = null;
        target.freePlayDescription2 = null;
        target.freePlayDescription3 = null;
        target.freePlayDescription4 = null;
        target.freePlayAmount1 = null;
        target.freePlayAmount2 = null;
        target.freePlayAmount3 = null;
        target.freePlayAmount4 = null;
        target.leaderboardsDescription1 = null;
        target.leaderboardsDescription2 = null;
        target.leaderboardsDescription3 = null;
        target.leaderboardsAmount1 = null;
        target.leaderboardsAmount2 = null;
        target.leaderboardsAmount3 = null;
        target.creditBalanceDescription1 = null;
        target.creditBalanceDescription2 = null;
        target.creditBalanceDescription3 = null;
        target.creditBalanceAmount1 = null;
        target.creditBalanceAmount2 = null;
        target.creditBalanceAmount3 = null;
    }
}
