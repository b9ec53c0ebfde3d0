package app.auth.session2;

/**
 * View of the login screen: the typed username and password, the loading state and messages.
 */
public interface SessionStore {

  String getUsername();

  void setLoading(boolean loading);

  void showToast(String message);

  String getPassword();

  void showError(String message);
}
