package app.account.goal;

import d.f.b.d0.c_2;

public class FreePlayGoal {

    @c_2("requirement")
    public int requirement;

    @c_2("increase")
    public int increase;

    @c_2("completed")
    public boolean completed;

    public int getIncrease() {
        return increase;
    }

    public int getRequirement() {
        return requirement;
    }
}
