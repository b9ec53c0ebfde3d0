/*
 * Carries a shorter view of a competition than Competition: identity, category, status, prize
 * pool, game, timing and the user's joined flag, without rank, score or claim details. Gson fills
 * it from the snake_case keys named in the annotations, and the getters return the stored values
 * unchanged.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CompetitionSummary {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("category")
    public String category;
    @SerializedName("status")
    public String status;
    @SerializedName("icon")
    public String icon;
    @SerializedName("prize_pool")
    public int prizePool;
    @SerializedName("game")
    public Game game;
    @SerializedName("eligible_purchases")
    public String eligiblePurchases;
    @SerializedName("reset_frequency")
    public String resetFrequency;
    /**
     * Null when the key is absent. A LinkedHashMap keeps the tiers in their JSON order.
     */
    @SerializedName("estimated_payout")
    public LinkedHashMap<String,Integer> estimatedPayout = null;
    @SerializedName("secondary_icon")
    public String secondaryIcon;
    @SerializedName("merchant")
    public String merchant;
    @SerializedName("merchant_id")
    public String merchantId;
    @SerializedName("joined")
    public boolean joined;
    @SerializedName("start_at")
    public String startAt;
    @SerializedName("end_at")
    public String endAt;

    /**
     * Hands back the LinkedHashMap typed as its HashMap supertype, so iteration still follows the
     * JSON tier order.
     */
    public HashMap<String, Integer> getEstimatedPayout() {
        return estimatedPayout;
    }

    public Game getGame() {
        return game;
    }

    public String getId() {
        return id;
    }

    public int getPrizePool() {
        return prizePool;
    }

    public boolean isJoined() {
        return joined;
    }
}
