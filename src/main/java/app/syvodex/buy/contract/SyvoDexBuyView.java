/*
 * Marker interface for the buy screen's view; it declares no methods.
 */
package app.syvodex.buy.contract;

public interface SyvoDexBuyView {
}
