/*
 * Empty view interface; MerchantsPresenter stores its attached view under this type.
 */
package app.playbacks.tabs.allmerchants.view;

public interface MerchantsListView {
}
