package app.ui.changepassword.view;

/**
 * Navigation of the change password screen.
 */

public interface ChangePasswordNavigation {

}
