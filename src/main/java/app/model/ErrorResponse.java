/*
 * Holds an error body from the API: a code, a message and a details object.
 */
package app.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    /**
     * Kept as a raw Gson JsonObject tree, so any keys inside it survive parsing without a matching
     * class.
     */
    @SerializedName("details")
    public JsonObject details;

    public String getCode() {
        return code;
    }

    public JsonObject getDetails() {
        return details;
    }

}
