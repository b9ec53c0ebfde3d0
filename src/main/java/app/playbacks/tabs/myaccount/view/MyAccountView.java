/*
 * Empty view interface; MyAccountPresenter stores its attached view under this type.
 */
package app.playbacks.tabs.myaccount.view;

public interface MyAccountView {
}
