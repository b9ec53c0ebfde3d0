package app.syvodex.buy.contract;

import app.mvp.ViewCallback;

/**
 * Presenter contract for the buy screen, bound to a SyvoDexBuyView through ViewCallback.
 */
public interface SyvoDexBuyPresenter extends ViewCallback<SyvoDexBuyView> {

}
