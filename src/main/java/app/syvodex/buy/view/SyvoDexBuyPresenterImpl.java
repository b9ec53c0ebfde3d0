/*
 * Loads the buy page into an attached WebPageLoader with authentication headers. The constructor
 * injects session and identityStore. attachView builds a Bearer header from the identity store's
 * ID token, adds a client-id header and asks the view to load a fixed URL. detachView drops the
 * view.
 */
package app.syvodex.buy.view;

import app.auth.session.Session;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.mvp.ViewCallback;
import app.syvodex.buy.view.loader.WebPageLoader;

import com.lantabex.LantaBexApplication;

import java.util.HashMap;

public class SyvoDexBuyPresenterImpl implements ViewCallback {

    public Session session;
    public IdentityStoreApi identityStore;

    public WebPageLoader view;

    public SyvoDexBuyPresenterImpl(SyvoDexBuyModule module) {
        LantaBexApplication.appComponent.syvoDexBuyPresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(Object view) {
        // Any object that is not a WebPageLoader throws ClassCastException here. A null view
        // passes the cast and skips the load.
        this.view = (WebPageLoader) view;

        if(this.view != null) {
            HashMap<String, String> headers = new HashMap<>();
            // identityStore is cast to IdentityStore, so the injected IdentityStoreApi must be
            // that class. A token "abc" becomes the header value "Bearer abc".
            headers.put("Authorization", String.format("Bearer %s", ((IdentityStore) identityStore).getIdToken()));
            headers.put("client-id", "YOUR_CLIENT_ID");
            this.view.loadUrl("https://load.example/v2/load/buy?package_id=2428", headers);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
