/*
 * Wraps one page of reward tasks with the count, limit and offset of the paged response; only
 * count and items have getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardTaskList {
    @SerializedName("items")
    public  List<RewardTask> items;
    @SerializedName("count")
    public int count;
    @SerializedName("limit")
    public int limit;
    @SerializedName("offset")
    public int offset;

    public int getCount() {
        return count;
    }

    public List<RewardTask> getItems() {
        return items;
    }
}
