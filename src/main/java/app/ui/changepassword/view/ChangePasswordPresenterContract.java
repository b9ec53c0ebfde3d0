package app.ui.changepassword.view;

import app.mvp.ViewCallback;

/**
 * Presenter of the change password screen.
 */

public interface ChangePasswordPresenterContract extends ViewCallback<ChangePasswordView> {

}
