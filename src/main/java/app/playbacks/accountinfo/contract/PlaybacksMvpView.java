/*
 * Empty interface with no methods; PlaybacksPresenterContract uses it as its view type.
 */
package app.playbacks.accountinfo.contract;

public interface PlaybacksMvpView {
}
