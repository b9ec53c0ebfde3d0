/*
 * Enumerates two API error codes, RA005 and RA006, each declared with a short message text.
 */
package app.error;

public enum ApiError {
    RA005("forbidden"),
    RA006("invalid Parameters");

    ApiError(String message) {
    }
}
