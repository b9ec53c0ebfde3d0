package app.auth.session2;

/**
 * Reads and writes tokens and identifiers for the current session.
 */
public interface SessionStore {

  String getAccessToken();

  void setAutoLogin(boolean autoLogin);

  void setRefreshToken(String refreshToken);

  String getPassword();

  void setSessionId(String sessionId);
}
