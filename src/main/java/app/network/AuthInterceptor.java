package app.network;

import android.text.TextUtils;

import com.lantabex.LantaBexApplication;

import app.auth.cognito.CognitoAuthManager;
import app.auth.session.Session;
import app.di.AppComponent;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.session.api.SessionCacheApi;

import i.b0;
import i.f0;
import i.v;

/**
 * Attaches the stored ID token to every request and retries once on 401 or 403.
 */
public class AuthInterceptor implements v {

    public IdentityStoreApi identityStore;

    public Session session;

    public SessionCacheApi sessionCache;

    /**
     * Fields are injected here, so they are set before the first request.
     */
    public AuthInterceptor() {
        ((AppComponent) LantaBexApplication.instance).authInterceptorMembersInjector.a(this);
    }

    @Override
    public f0 a(v.a_2 chain) {

        // Assumes the bound store is the concrete class; any other binding throws here.
        IdentityStore identityStore1 = (IdentityStore) identityStore;


        String accessToken = identityStore1.getIdToken();

        // Logs only presence, never the token.
        timber.log.Timber.d("old accessToken present: %s", !TextUtils.isEmpty(accessToken));


        b0 request = ((i.l0.f.f_2) chain).f;

        // A null token still yields the header "Bearer null".
        request = withAuthHeader(request, accessToken);
        f0 response = ((i.l0.f.f_2) chain).a(request);

        // The first response is returned unread when retrying, and the retry result is returned
        // even if it fails again.
        if (response.d_4 == 403 || response.d_4 == 401) {

            // On 403/401 take the current token under a lock, store it and retry once

            synchronized (this) {

                CognitoAuthManager session1 = (CognitoAuthManager) session;

                String newAccessToken = session1.getIdToken();

                // Keep the stored token when the manager has none.
                if (!TextUtils.isEmpty(newAccessToken)) {
                    ((IdentityStore)identityStore).saveIdToken(newAccessToken);
                }

                return ((i.l0.f.f_2) chain).a(withAuthHeader(request, newAccessToken));
            }
        }

        return response;
    }

    /**
     * Remove first so a retried request ends with one header of each, not duplicates.
     */
    public final b0 withAuthHeader(b0 request, String accessToken) {
        b0.a_2 builder = request.c();
        builder.c.b("Authorization");
        builder.c.b("client-id");
        builder.c.a("Authorization", "Bearer " + accessToken);
        builder.c.a("client-id", "YOUR_CLIENT_ID");
        return builder.a();
    }




}
