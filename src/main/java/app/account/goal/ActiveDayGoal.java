/*
 * Gson model of one active-day goal tier, with the same requirement, increase and completed fields
 * as the other goal types.
 */
package app.account.goal;

import com.google.gson.annotations.SerializedName;

public class ActiveDayGoal {

    @SerializedName("requirement")
    public int requirement;

    @SerializedName("increase")
    public int increase;

    @SerializedName("completed")
    public boolean completed;

    public int getIncrease() {
        return increase;
    }

    public int getRequirement() {
        return requirement;
    }
}
