/*
 * Holds the review state of an uploaded receipt: its id, image, approval status, rejection reason,
 * and approval and rejection times as raw strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ReceiptReview {

    @SerializedName("approval_status")
    public String approvalStatus;
    @SerializedName("id")
    public String id;
    @SerializedName("image")
    public String image;
    @SerializedName("rejection_reason")
    public String rejectionReason;
    /**
     * Only approval status, id, image and rejection reason have getters; the two timestamps are
     * read as fields.
     */
    @SerializedName("approved_at")
    public String approvedAt;
    @SerializedName("rejected_at")
    public String rejectedAt;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }
}
