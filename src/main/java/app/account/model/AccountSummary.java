/*
 * Groups four lists of goal tiers that Gson reads from JSON: active days, active boards, credits
 * and free play launches. Gson leaves a list null when its key is absent from the JSON, so callers
 * of these getters must allow for null.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;
import app.account.goal.ActiveBoardGoal;
import app.account.goal.ActiveDayGoal;
import app.account.goal.CreditGoal;
import app.account.goal.FreePlayGoal;

import java.util.List;

public class AccountSummary {

    @SerializedName("active_days")
    public List<ActiveDayGoal> activeDays;

    @SerializedName("active_boards")
    public List<ActiveBoardGoal> activeBoards;

    @SerializedName("credits")
    public List<CreditGoal> credits;

    @SerializedName("free_play_launches")
    public List<FreePlayGoal> freePlayLaunches;

    public List<ActiveBoardGoal> getActiveBoards() {
        return activeBoards;
    }

    public List<ActiveDayGoal> getActiveDays() {return activeDays; }

    public List<CreditGoal> getCredits() {return credits; }

    public List<FreePlayGoal> getFreePlayLaunches() {return freePlayLaunches; }
}
