package app.syvodex.join.contract;

import app.mvp.ViewCallback;

/**
 * Presenter contract for joining, bound to SyvoDexJoinView.
 */
public interface SyvoDexJoinPresenter extends ViewCallback<SyvoDexJoinView> {

}
