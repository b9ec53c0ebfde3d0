/*
 * Holds one FAQ question with its answer text, read by Gson from the question and answer keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class FaqEntry {
    @SerializedName("question")
    public String question;

    @SerializedName("answer")
    public String answer;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
