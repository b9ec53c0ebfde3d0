/*
 * Adds a bearer token and a client-id header to every outgoing request. On a 401 or 403 reply it
 * retries the request once, using the token the session holds at that moment. The application
 * component's members injector sets its fields in the constructor, so the component must exist
 * before the first interceptor is built. The identity store and session are cast to their concrete
 * classes, so the injected values must be of those types.
 */
package app.network;

import android.text.TextUtils;

import com.lantabex.LantaBexApplication;

import app.auth.cognito.CognitoAuthManager;
import app.auth.session.Session;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.session.api.SessionCacheApi;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    public IdentityStoreApi identityStore;

    public Session session;

    public SessionCacheApi sessionCache;

    public AuthInterceptor() {
        LantaBexApplication.appComponent.authInterceptorInjector.injectMembers(this);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // The token is read from preferences on every call, so a token saved during an earlier
        // retry is used by later requests.
        String accessToken = ((IdentityStore) identityStore).getIdToken();

        timber.log.Timber.d("old accessToken present: %s", !TextUtils.isEmpty(accessToken));


        Request request = chain.request();

        request = withAuthHeader(request, accessToken);
        Response response = chain.proceed(request);

        // The first response is closed when retrying, and the retry result is returned
        // even if it fails again.
        if (response.code() == 403 || response.code() == 401) {

            // On 403/401 take the current token under a lock, store it and retry once

            synchronized (this) {

                // The lock is the interceptor itself, so concurrent failing requests fetch and
                // store the token one at a time.
                String newAccessToken = ((CognitoAuthManager) session).getIdToken();

                if (!TextUtils.isEmpty(newAccessToken)) {
                    ((IdentityStore)identityStore).saveIdToken(newAccessToken);
                }

                response.close();
                // request still carries the old headers; withAuthHeader replaces them rather than
                // adding a second copy.
                return chain.proceed(withAuthHeader(request, newAccessToken));
            }
        }

        return response;
    }

    /**
     * addHeader appends, so without the removals a retried request would carry two Authorization
     * and two client-id values.
     */
    public final Request withAuthHeader(Request request, String accessToken) {
        Request.Builder builder = request.newBuilder();
        builder.removeHeader("Authorization");
        builder.removeHeader("client-id");
        builder.addHeader("Authorization", "Bearer " + accessToken);
        builder.addHeader("client-id", "YOUR_CLIENT_ID");
        return builder.build();
    }




}
