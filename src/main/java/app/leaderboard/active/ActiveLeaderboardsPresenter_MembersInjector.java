/*
 * Dagger members injector for ActiveLeaderboardsPresenter, called from the presenter's
 * constructor. It keeps one provider for each injected field. On every injectMembers call it takes
 * a value from each of the four providers and writes it into the service, packageEvents,
 * identityStore and context fields. Whether get() returns a shared object or a new one depends on
 * each provider's binding.
 */
package app.leaderboard.active;

import android.content.Context;

import app.auth.contract.AuthContract;
import app.packages.events.PackageEvents;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveLeaderboardsPresenter_MembersInjector
        implements MembersInjector<ActiveLeaderboardsPresenter> {
    public final Provider<AuthContract> serviceProvider;
    public final Provider<PackageEvents> packageEventsProvider;
    public final Provider<IdentityStoreApi> identityStoreProvider;
    public final Provider<Context> contextProvider;

    public ActiveLeaderboardsPresenter_MembersInjector(Provider<AuthContract> serviceProvider,
        Provider<PackageEvents> packageEventsProvider,
        Provider<IdentityStoreApi> identityStoreProvider,
        Provider<Context> contextProvider) {
        this.serviceProvider = serviceProvider;
        this.packageEventsProvider = packageEventsProvider;
        this.identityStoreProvider = identityStoreProvider;
        this.contextProvider = contextProvider;
    }

    @Override public void injectMembers(ActiveLeaderboardsPresenter instance) {
        // A null target fails right away with a descriptive NullPointerException, before any
        // provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
        instance.packageEvents = packageEventsProvider.get();
        instance.identityStore = identityStoreProvider.get();
        instance.context = contextProvider.get();
    }
}
