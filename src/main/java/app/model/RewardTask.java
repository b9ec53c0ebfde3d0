/*
 * Describes a reward task for the user: its name, type and status, the merchant it involves, the
 * reward offered, and the step-by-step instructions along with the one currently shown. It also
 * lists the competitions the reward applies to, each parsed with Competition's full field mapping.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardTask {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public String status;
    @SerializedName("merchant_id")
    public String merchantId;

    @SerializedName("link_merchant_url")
    public String linkMerchantUrl;

    @SerializedName("merchant_name")
    public String merchantName;

    @SerializedName("current_instruction")
    public String currentInstruction;
    @SerializedName("reward_type")
    public String rewardType;
    /**
     * Reward value is a float, so fractional amounts survive parsing.
     */
    @SerializedName("reward_value")
    public float rewardValue;
    @SerializedName("client_group_id")
    public String clientGroupId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("icon")
    public String icon;
    /**
     * Instruction texts in the order the JSON array gives them.
     */
    @SerializedName("instructions")
    public List<String> instructions;
    /**
     * Nested competitions; an absent or null key leaves this list null.
     */
    @SerializedName("rewarded_boards")
    public List<Competition> rewardedBoards;

    public String getCurrentInstruction() {
        return currentInstruction;
    }

    public String getIcon() {
        return icon;
    }

    public String getLinkMerchantUrl() {
        return linkMerchantUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public float getRewardValue() {
        return rewardValue;
    }

    public List<Competition> getRewardedBoards() {
        return rewardedBoards;
    }

    public String getStatus() { return status; }
}
