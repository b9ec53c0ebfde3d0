/*
 * Declares the empty view type that SplashPresenter casts its attached view to.
 */
package app.splash.view;

public interface SplashView {}
