/*
 * Holds a score submission record: its id, leaderboard id, status, the URL to submit to and a
 * token; only the URL and token have getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ScoreSubmission {
    @SerializedName("id")
    public String id;
    @SerializedName("leaderboard_id")
    public String leaderboardId;
    @SerializedName("submit_score_url")
    public String submitScoreUrl ;
    @SerializedName("token")
    public String token ;
    @SerializedName("status")
    public String status;

    public String getSubmitScoreUrl() {
        return submitScoreUrl;
    }

    public String getToken() {
        return token;
    }
}
