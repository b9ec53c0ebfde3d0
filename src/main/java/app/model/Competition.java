/*
 * Holds one competition as Gson maps it from a JSON object, with each field bound to the
 * snake_case key in its @SerializedName annotation. Besides the board's setup (prize pool, payout
 * tiers, timing, merchant link), it carries the current user's standing: rank, total score,
 * whether they joined and whether they may claim a prize. The nested game is parsed with Game's
 * own field mapping. The getters only hand back the stored values, and nothing is computed or
 * checked here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class Competition {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * The class has the implicit no-arg constructor, so Gson runs these initializers first. A
     * missing prize_pool key therefore leaves 0 here, and the same holds for the null and false
     * defaults below.
     */
    @SerializedName("prize_pool")
    public int prizePool = 0;
    @SerializedName("estimated_payout")
    public LinkedHashMap<String,Integer> estimatedPayout = null;
    @SerializedName("status")
    public String status;
    @SerializedName("icon")
    public String icon;

    @SerializedName("secondary_icon")
    public String secondaryIcon;
    @SerializedName("reset_frequency")
    public String resetFrequency;
    @SerializedName("category")
    public String category;
     @SerializedName("is_active")
    public boolean isActive = false;
    @SerializedName("lacks_players")
    public boolean lacksPlayers;
    @SerializedName("eligible_purchases")
    public String eligiblePurchases;
    @SerializedName("merchant_id")
    public String merchantId;
    @SerializedName("description")
    public String description;
    @SerializedName("game")
    public Game game;
    @SerializedName("rank_cutoff")
    public int rankCutoff;

    @SerializedName("rank")
    public int rank;
    @SerializedName("total_score")
    public int totalScore;

    @SerializedName("joined")
    public boolean joined;

    @SerializedName("can_claim_prize")
    public boolean canClaimPrize;

    @SerializedName("sample_receipt_transaction_id")
    public String sampleReceiptTransactionId;
    @SerializedName("refundable_amount")
    public float refundableAmount;
    @SerializedName("merchant")
    public String merchant;
    @SerializedName("receipt_transaction_id_format")
    public String receiptTransactionIdFormat;
    @SerializedName("link_merchant_url")
    public String linkMerchantUrl;
    @SerializedName("claimed_link_reward")
    public boolean claimedLinkReward;
    @SerializedName("linked_to_merchant")
    public boolean linkedToMerchant;

    /**
     * Start and end times stay as the raw JSON strings; no date parsing happens in this class.
     */
    @SerializedName("start_at")
    public String startAt;
    @SerializedName("end_at")
    public String endAt;

    public boolean getCanClaimPrize() {
        return canClaimPrize;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getEligiblePurchases() {
        return eligiblePurchases;
    }

    public String getEndAt() {
        return endAt;
    }

    /**
     * Returns the LinkedHashMap under its HashMap supertype, so callers still iterate in JSON
     * order. It returns null when the payout key was absent or null.
     */
    public HashMap<String, Integer> getEstimatedPayout() {
        return estimatedPayout;
    }

    public Game getGame() {
        return game;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getLinkMerchantUrl() {
        return linkMerchantUrl;
    }

    public String getMerchant() {
        return merchant;
    }

    public int getPrizePool() {
        return prizePool;
    }

    public int getRank() {
        return rank;
    }

    public int getRankCutoff() { return rankCutoff; }

    public float getRefundableAmount() {
        return refundableAmount;
    }

    public String getResetFrequency() { return resetFrequency; }

    public String getSampleReceiptTransactionId() {
        return sampleReceiptTransactionId;
    }

    public String getSecondaryIcon() {
        return secondaryIcon;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalScore() { return totalScore; }

    public String getReceiptTransactionIdFormat() { return receiptTransactionIdFormat; }

    public boolean isClaimedLinkReward() { return claimedLinkReward; }

    public boolean isJoined() {
        return joined;
    }

    public boolean isLacksPlayers() {
        return lacksPlayers;
    }

    public boolean isLinkedToMerchant() { return linkedToMerchant; }
}
