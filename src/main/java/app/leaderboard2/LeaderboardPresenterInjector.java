package app.leaderboard2;

import android.content.Context;

import app.identity.api.IdentityStoreApi;
import app.auth.contract.AuthContract;
import app.packages.events.PackageEvents;

import e.b_2;

import g.a.a_2;

/**
 * Fills the presenter's injected fields from their providers.
 */
public final class LeaderboardPresenterInjector implements b_2 {

    public final a_2<AuthContract> apiProvider;
    public final a_2<IdentityStoreApi> userStoreProvider;
    public final a_2<Context> contextProvider;
    public final a_2<PackageEvents> analyticsProvider;

    public LeaderboardPresenterInjector(a_2<AuthContract> apiProvider,
                                        a_2<IdentityStoreApi> userStoreProvider,
                                        a_2<Context> contextProvider,
                                        a_2<PackageEvents> analyticsProvider) {
        this.apiProvider = apiProvider;
        this.userStoreProvider = userStoreProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void a(Object instance) {
        LeaderboardPresenterImpl target = (LeaderboardPresenterImpl) instance;

        if (target == null) {
            // Injecting into a null target fails at once rather than later.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        target.api = apiProvider.get();
        target.userStore = userStoreProvider.get();
        target.context = contextProvider.get();
        target.analytics = analyticsProvider.get();
    }
}
