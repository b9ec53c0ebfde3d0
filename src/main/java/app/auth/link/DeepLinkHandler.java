package app.auth.link;

import android.net.Uri;

/**
 * Receives a deep link together with the signed-in user's access token, sub and first name.
 */
public interface DeepLinkHandler {

    void open(Uri deepLink, String accessToken, String sub, String firstName);
    void dismiss();

}
