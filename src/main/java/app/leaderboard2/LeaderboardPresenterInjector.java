/*
 * Fills LeaderboardPresenterImpl's four dependency fields from Dagger providers. The presenter's
 * constructor runs this on itself through the app component, so the fields are set before
 * navigator and category are stored.
 */
package app.leaderboard2;

import android.content.Context;

import app.identity.api.IdentityStoreApi;
import app.auth.contract.AuthContract;
import app.packages.events.PackageEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardPresenterInjector implements MembersInjector {

    public final Provider<AuthContract> apiProvider;
    public final Provider<IdentityStoreApi> identityStoreProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PackageEvents> packageEventsProvider;

    public LeaderboardPresenterInjector(Provider<AuthContract> apiProvider,
                                        Provider<IdentityStoreApi> identityStoreProvider,
                                        Provider<Context> contextProvider,
                                        Provider<PackageEvents> packageEventsProvider) {
        this.apiProvider = apiProvider;
        this.identityStoreProvider = identityStoreProvider;
        this.contextProvider = contextProvider;
        this.packageEventsProvider = packageEventsProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casting null succeeds, so a null instance still reaches the explicit
        // NullPointerException below.
        LeaderboardPresenterImpl target = (LeaderboardPresenterImpl) instance;

        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each provider is asked once per injection, so the presenter keeps the instances it was
        // given at construction.
        target.api = apiProvider.get();
        target.identityStore = identityStoreProvider.get();
        target.context = contextProvider.get();
        target.packageEvents = packageEventsProvider.get();
    }
}
