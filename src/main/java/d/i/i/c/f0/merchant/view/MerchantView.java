/*
 * An empty marker interface; the merchant presenter casts its attached view to it.
 */
package d.i.i.c.f0.merchant.view;

public interface MerchantView {
}
