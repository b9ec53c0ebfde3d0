/*
 * Session cache that exposes a public LiveData flag for the logged-in state.
 */
package app.session;

import androidx.lifecycle.MutableLiveData;

import app.session.api.SessionCacheApi;

public class SessionCache implements SessionCacheApi {

    public MutableLiveData<Boolean> loggedIn;

    public SessionCache() {
    }
}
