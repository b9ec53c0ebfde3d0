/*
 * Wraps a paged response whose items have no fixed type: Gson fills the List<Object> with maps,
 * lists, strings, doubles and booleans.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RawPage {
    @SerializedName("items")
    public List<Object> items;
    @SerializedName("count")
    public int count;
    @SerializedName("limit")
    public int limit;
    @SerializedName("offset")
    public int offset;

    public int getCount() {
        return count;
    }
}
