/*
 * Loads service pages into the services fragment's WebView with authorization headers. Injection
 * runs in the constructor, and attachView and detachView bound the period in which loads happen.
 */
package app.services;

import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.services.ServicesFragment;

import app.base.BaseContract;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.mvp.ViewCallback;

import java.util.HashMap;
import java.util.Map;

public class ServicesPresenter implements ViewCallback {

    public BaseContract view;
    public IdentityStoreApi identityStore;

    public ServicesPresenter(ServicesNavigator navigator) {
        LantaBexApplication.appComponent
                .servicesPresenterInjector
                .injectMembers(this);
    }

    @Override
    public void attachView(Object view) {
        this.view = (BaseContract) view;
    }

    public final void loadServiceUrl(String url) {
        // Calls made before attachView or after detachView are ignored.
        if (view == null) {
            return;
        }

        final Map<String, String> headerMap = new HashMap<>();
        // The request carries the identity store's ID token as a Bearer credential, plus a fixed
        // client id. The view is cast to ServicesFragment to reach its WebView.
        headerMap.put("Authorization", String.format("Bearer %s", ((IdentityStore) identityStore).getIdToken()));
        headerMap.put("client-id", "rabbit_arcade");

        ((ServicesFragment) view).webView.loadUrl(url, headerMap);
    }

    @Override
    public void detachView() {
        view = null;
    }
}
