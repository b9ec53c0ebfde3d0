/*
 * Shows the cashout-limit table. The presenter is attached in onViewCreated and delivers a
 * CashoutLimit through showAccountLimits, which fills fixed rows of description and amount text
 * views for four goal categories. ButterKnife.bind in onCreateView sets the view fields, so they
 * exist only from then until they are unbound. onCreate supplies the presenter, and onViewCreated
 * hides the table and starts the refresh spinner until data arrives. A pull to refresh asks the
 * presenter to load again, and onDestroyView detaches the presenter so it stops calling into views
 * that are gone.
 */
package com.lantabex.ui.main.drawer.account_limits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.model.CashoutLimit;
import app.account.goal.ActiveBoardGoal;
import app.account.goal.ActiveDayGoal;
import app.account.goal.CreditGoal;
import app.account.goal.FreePlayGoal;
import app.limits.AccountLimitsPresenter;
import app.limits.view.AccountLimitsView;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;

import java.util.List;
import java.util.Locale;

public class AccountLimitsFragment extends Fragment implements AccountLimitsView
{
    // MemberData
    public AccountLimitsPresenter presenter;
    /**
     * Dismissed and cleared in onDestroyView whenever it is non-null at that point.
     */
    public Snackbar               snackbar;

    // Views
    public SwipeRefreshLayout swipeRefreshLayout;
    public TableLayout        tableLayout;

    /**
     * Row text views are numbered from 1 while the goal lists are read from index 0, so row n
     * always shows list element n-1.
     */
    public TextView activeDaysDescription1;
    public TextView activeDaysDescription2;
    public TextView activeDaysDescription3;

    public TextView activeDaysAmount1;
    public TextView activeDaysAmount2;
    public TextView activeDaysAmount3;

    /**
     * Free play has four rows, one more than each other category, so its list must hold at least
     * four goals.
     */
    public TextView freePlayDescription1;
    public TextView freePlayDescription2;
    public TextView freePlayDescription3;
    public TextView freePlayDescription4;

    public TextView freePlayAmount1;
    public TextView freePlayAmount2;
    public TextView freePlayAmount3;
    public TextView freePlayAmount4;

    public TextView leaderboardsDescription1;
    public TextView leaderboardsDescription2;
    public TextView leaderboardsDescription3;

    public TextView leaderboardsAmount1;
    public TextView leaderboardsAmount2;
    public TextView leaderboardsAmount3;

    public TextView creditBalanceDescription1;
    public TextView creditBalanceDescription2;
    public TextView creditBalanceDescription3;

    public TextView creditBalanceAmount1;
    public TextView creditBalanceAmount2;
    public TextView creditBalanceAmount3;


    /**
     * Called by the presenter with the loaded limits; fills every row straight from the matrix's
     * four lists.
     */
    public void showAccountLimits(CashoutLimit limits)
    {
        // A null result or a null matrix returns before anything changes, leaving the table hidden
        // and the spinner running as onViewCreated or a pull to refresh left them.
        if (limits == null)
        {
            return;
        }

        if (limits.getMatrix() == null)
        {
            return;
        }

        // Reveals the table and stops the refresh indicator before the rows are filled.
        tableLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);

        // Each list is indexed directly with no size check: active days, boards and credits need
        // at least three entries and free plays at least four, otherwise get throws
        // IndexOutOfBoundsException.
        List<ActiveDayGoal> activeDays     = limits.getMatrix().getActiveDays();
        List<ActiveBoardGoal> activeBoards      = limits.getMatrix().getActiveBoards();
        List<FreePlayGoal> freePlays    = limits.getMatrix().getFreePlayLaunches();
        List<CreditGoal>    credits     = limits.getMatrix().getCredits();

        // getString substitutes the requirement into the resource's format argument, so a
        // requirement of 7 appears as the resource text with 7 in place of its placeholder.
        activeDaysDescription1.setText(getString(R.string.spiel_account_limits_consecutive_days, activeDays.get(0).getRequirement()));
        activeDaysDescription2.setText(getString(R.string.spiel_account_limits_consecutive_days, activeDays.get(1).getRequirement()));
        activeDaysDescription3.setText(getString(R.string.spiel_account_limits_consecutive_days, activeDays.get(2).getRequirement()));

        // %d with Locale.US prints a plain integer in ASCII digits with no grouping, so 1500
        // becomes "1500"; getIncrease must return an integer type or format throws.
        activeDaysAmount1.setText(String.format(Locale.US, "%d", activeDays.get(0).getIncrease()));
        activeDaysAmount2.setText(String.format(Locale.US, "%d", activeDays.get(1).getIncrease()));
        activeDaysAmount3.setText(String.format(Locale.US, "%d", activeDays.get(2).getIncrease()));

        // Only the first free-play row uses the _1 string; rows two to four all share the _2
        // string.
        freePlayDescription1.setText(getString(R.string.spiel_account_limits_free_play_1, freePlays.get(0).getRequirement()));
        freePlayDescription2.setText(getString(R.string.spiel_account_limits_free_play_2, freePlays.get(1).getRequirement()));
        freePlayDescription3.setText(getString(R.string.spiel_account_limits_free_play_2, freePlays.get(2).getRequirement()));
        freePlayDescription4.setText(getString(R.string.spiel_account_limits_free_play_2, freePlays.get(3).getRequirement()));

        freePlayAmount1.setText(String.format(Locale.US, "%d", freePlays.get(0).getIncrease()));
        freePlayAmount2.setText(String.format(Locale.US, "%d", freePlays.get(1).getIncrease()));
        freePlayAmount3.setText(String.format(Locale.US, "%d", freePlays.get(2).getIncrease()));
        freePlayAmount4.setText(String.format(Locale.US, "%d", freePlays.get(3).getIncrease()));

        leaderboardsDescription1.setText(getString(R.string.spiel_account_limits_leaderboards, activeBoards.get(0).getRequirement()));
        leaderboardsDescription2.setText(getString(R.string.spiel_account_limits_leaderboards, activeBoards.get(1).getRequirement()));
        leaderboardsDescription3.setText(getString(R.string.spiel_account_limits_leaderboards, activeBoards.get(2).getRequirement()));

        leaderboardsAmount1.setText(String.format(Locale.US, "%d", activeBoards.get(0).getIncrease()));
        leaderboardsAmount2.setText(String.format(Locale.US, "%d", activeBoards.get(1).getIncrease()));
        leaderboardsAmount3.setText(String.format(Locale.US, "%d", activeBoards.get(2).getIncrease()));

        // Credit requirements pass through AppUtils.formatCredits before substitution, unlike the
        // other categories, which substitute the raw value.
        creditBalanceDescription1.setText(getString(R.string.spiel_account_limits_credit, AppUtils.formatCredits(credits.get(0).getRequirement())));
        creditBalanceDescription2.setText(getString(R.string.spiel_account_limits_credit, AppUtils.formatCredits(credits.get(1).getRequirement())));
        creditBalanceDescription3.setText(getString(R.string.spiel_account_limits_credit, AppUtils.formatCredits(credits.get(2).getRequirement())));

        // %s inserts the already formatted credit text unchanged.
        creditBalanceAmount1.setText(String.format(Locale.US, "%s", AppUtils.formatCredits(credits.get(0).getIncrease())));
        creditBalanceAmount2.setText(String.format(Locale.US, "%s", AppUtils.formatCredits(credits.get(1).getIncrease())));
        creditBalanceAmount3.setText(String.format(Locale.US, "%s", AppUtils.formatCredits(credits.get(2).getIncrease())));
    }

    // View
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        final View view = inflater.inflate(R.layout.fragment_account_limits, container, false);
        // Fills every public view field from the layout; before this call they are all null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Attaching after the fields are bound lets presenter callbacks such as showAccountLimits
        // reach the views.
        presenter.attachView(this);
        // Starts in the loading state, which showAccountLimits reverses once a non-null matrix
        // arrives.
        tableLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // A pull gesture asks the presenter to load limits again; the result comes back through
        // showAccountLimits.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadLimits());
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Detaching stops the presenter from pushing results into views whose layout is being torn
        // down.
        presenter.detachView();
        if (snackbar != null)
        {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    // Fragment
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps a presenter that is already assigned and creates one only when none exists.
        if (presenter == null)
        {
            presenter = new AccountLimitsPresenter();
        }
    }

}
