/*
 * Marker type for the view the cashout presenter attaches; it declares no methods.
 */
package app.cashout.view;

public interface CashoutView {
}
