package app.account.model;

import d.f.b.d0.c_2;
import app.account.goal.ActiveBoardGoal;
import app.account.goal.ActiveDayGoal;
import app.account.goal.CreditGoal;
import app.account.goal.FreePlayGoal;

import java.util.List;

public class AccountSummary {

    @c_2("active_days")
    public List<ActiveDayGoal> activeDays;

    @c_2("active_boards")
    public List<ActiveBoardGoal> activeBoards;

    @c_2("credits")
    public List<CreditGoal> credits;

    @c_2("free_play_launches")
    public List<FreePlayGoal> freePlayLaunches;

    public List<ActiveBoardGoal> getActiveBoards() {
        return activeBoards;
    }

    public List<ActiveDayGoal> getActiveDays() {return activeDays; }

    public List<CreditGoal> getCredits() {return credits; }

    public List<FreePlayGoal> getFreePlayLaunches() {return freePlayLaunches; }
}
