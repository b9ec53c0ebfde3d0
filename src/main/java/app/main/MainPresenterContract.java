/*
 * The contract that MainPresenter implements. It adds nothing beyond ViewCallback's attach and
 * detach methods for a MainView.
 */
package app.main;

import app.mvp.ViewCallback;

public interface MainPresenterContract extends ViewCallback<MainView> {


}
