/*
 * Splits an API error message into a summary and a map of details. For "Bad request (Error Code:
 * 42; Field: name)", the summary is "Bad request " with its trailing space, and the details are
 * Error Code=42 and Field=name. getLocalizedMessage returns the summary, getMessage returns the
 * full text, and getErrorCode returns the "Error Code" entry.
 */
package app.error2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiException extends Exception {
    public String message;

    public String summary;
    
    public Map<String, String> errorDetails;

    /**
     * Only the first '(' and the first ')' count. When the message is null or empty, both summary
     * and errorDetails stay null.
     */
    public ApiException(String message, Exception e) {
        super(message, e);
        this.message = message;
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("(")) {
                // Details come as "key: value; key: value" between the parentheses
                int startIndex = message.indexOf('(') + 1;
                int endIndex = message.indexOf(')');
                // An unclosed parenthesis runs to the end of the message
                if (endIndex < startIndex) endIndex = message.length();
                errorDetails = new HashMap<>();
                String errorDetailsStr = message.substring(startIndex, endIndex);
                timber.log.Timber.d("errorDetailsStr: %s", errorDetailsStr);
                String[] entries = errorDetailsStr.split(";");
                for (int i = 0; i < entries.length; i++) {
                    // Splitting on every colon keeps only the text up to a second colon as the
                    // value, so "At: 10:30" stores At=10. A repeated key keeps its last value.
                    String[] pair = entries[i].split(":");
                    // A plain note without "key: value" adds no detail
                    if (pair.length < 2) continue;
                    errorDetails.put(pair[0].trim(), pair[1].trim());
                }
            }
        }
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("(")) {
                summary = message.substring(0, message.indexOf('('));
            } else {
                summary = message;
            }
        }
    }

    /**
     * Null when the message had no parentheses or no "Error Code" key.
     */
    public String getErrorCode() {
        if (errorDetails != null) {
            return errorDetails.get("Error Code");
        } else {
            return null;
        }
    }

    @Override
    public String getLocalizedMessage() {
        return summary;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
