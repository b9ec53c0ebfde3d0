package app.leaderboard.active;

import android.content.Context;

import app.auth.contract.AuthContract;
import app.packages.events.PackageEvents;
import app.identity.api.IdentityStoreApi;

import e.b_2;

import g.a.a_2;

public final class ActiveLeaderboardsPresenter_MembersInjector
        implements b_2<ActiveLeaderboardsPresenter> {
    public final a_2<AuthContract> serviceProvider;
    public final a_2<PackageEvents> repositoryProvider;
    public final a_2<IdentityStoreApi> trackerProvider;
    public final a_2<Context> contextProvider;

    public ActiveLeaderboardsPresenter_MembersInjector(a_2<AuthContract> serviceProvider,
        a_2<PackageEvents> repositoryProvider,
        a_2<IdentityStoreApi> trackerProvider,
        a_2<Context> contextProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.contextProvider = contextProvider;
    }

    @Override public void a(ActiveLeaderboardsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
        instance.repository = repositoryProvider.get();
        instance.tracker = trackerProvider.get();
        instance.context = contextProvider.get();
    }
}
