/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package app.receipt.form.base;

public interface ReceiptFormMarker {
}
