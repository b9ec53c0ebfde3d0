package com.amazonaws.mobile.client;

import com.amazonaws.DefaultRequest;
import com.amazonaws.Request;
import com.amazonaws.Response;
import com.amazonaws.auth.AWSCognitoIdentityProvider;
import com.amazonaws.auth.IdentityChangedListener;
import com.amazonaws.http.ExecutionContext;
import com.amazonaws.http.JsonResponseHandler;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentity;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.cognitoidentity.model.GetIdRequest;
import com.amazonaws.services.cognitoidentity.model.GetIdResult;
import com.amazonaws.services.cognitoidentity.model.transform.GetIdRequestMarshaller;
import com.amazonaws.services.cognitoidentity.model.transform.GetIdResultJsonUnmarshaller;
import com.amazonaws.util.AWSRequestMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the Cognito identity id: it is fetched once with GetId, then cached, and listeners are
 * told when it changes.
 */
public class AWSMobileClientCognitoIdentityProvider implements AWSCognitoIdentityProvider {
    // Client used to request a new identity id.
    public final AmazonCognitoIdentity a;
    // Current identity id, null until known.
    public String b;
    // Account id sent with the request.
    public final String c;
    // Identity pool id sent with the request.
    public final String d;
    // Set once an identity has been restored from cache.
    public boolean h;
    // Cached token belonging to the identity.
    public String e;
    // Listeners told about identity id changes.
    public List<IdentityChangedListener> f;
    // Logins sent with the request.
    public Map<String, String> g;

    public AWSMobileClientCognitoIdentityProvider(final String accountId, final String identityPoolId, final AmazonCognitoIdentity cognitoIdentity) {
        this.c = accountId;
        this.d = identityPoolId;
        this.g = new HashMap<String, String>();
        this.f = new ArrayList<IdentityChangedListener>();
        this.a = cognitoIdentity;
    }

    /**
     * Returns the identity id, requesting one from Cognito when none is known yet.
     */
    public String getIdentityId() {
        // Once an id is known, no request is sent, so later changes to the logins in g have no
        // effect here.
        if (this.b != null) {
            return this.b;
        }

        // Builds a GetIdRequest and sends it through the client directly.
        final GetIdRequest getIdRequest = new GetIdRequest();
        getIdRequest.setAccountId(this.c);
        getIdRequest.setIdentityPoolId(getIdentityPoolId());
        getIdRequest.setLogins(g);
        getIdRequest.getRequestClientOptions().appendUserAgent("AWSMobileClient");

        GetIdResult getIdResult = this.a.getId(getIdRequest);

        // A thrown error skips this line and propagates. A null id leaves b unchanged, so null is
        // returned.
        final String newIdentityId = getIdResult.getIdentityId();
        if (newIdentityId != null) {
            identityChanged(newIdentityId);
        }
        return this.b;
    }

    public String getIdentityPoolId() {
        return d;
    }

    /**
     * Restores a cached identity without notifying listeners, unlike identityChanged; h records that the
     * restore happened.
     */
    public void a(String identityId, String token)
    {
        this.b = identityId;
        this.e = token;
        this.h = true;
    }

    public void setLogins(Map<String, String> logins)
    {
        // Stores the caller's map itself, so later changes the caller makes to it are sent with
        // the next request.
        this.g = logins;
    }

    public void identityChanged(String newIdentityId) {
        // Listeners fire only on a real change. A null id replacing a known one counts as a
        // change. oldIdentityId is null the first time.
        if ((this.b == null) || (!this.b.equals(newIdentityId)))
        {
            String oldIdentityId = this.b;
            this.b = newIdentityId;

            for (IdentityChangedListener identityChangedListener : f) {
                identityChangedListener.identityChanged(oldIdentityId, this.b);
            }
        }

    }

    public String getToken() {
        return e;
    }

    /**
     * A restored identity hands back its cached token; otherwise the id is fetched and no token
     * is returned.
     */
    public String refresh() {
        if (h) {
            return e;
        }
        getIdentityId();
        return null;
    }

    public Map<String, String> getLogins() {
        return g;
    }

    public boolean isAuthenticated() {
        return g != null && g.size() > 0;
    }

    public void registerIdentityChangedListener(IdentityChangedListener listener) {
        f.add(listener);
    }

    public void unregisterIdentityChangedListener(IdentityChangedListener listener) {
        f.remove(listener);
    }

    public void clearListeners() {
        f.clear();
    }
}
