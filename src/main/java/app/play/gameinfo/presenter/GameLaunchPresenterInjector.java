/*
 * Fills the four @Inject fields of a GameLaunchPresenter from Dagger providers; the presenter's
 * constructor calls injectMembers on itself through the application component. Each injection
 * calls get() once per field, so whether instances are shared depends on how each provider is
 * bound.
 */
package app.play.gameinfo.presenter;

import android.content.Context;

import app.auth.contract.AuthContract;
import app.identity.api.IdentityStoreApi;
import app.packages.events.PackageEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A generated injector class that can inject dependencies into
 * {@link GameLaunchPresenter}.
 */
public final class GameLaunchPresenterInjector implements MembersInjector
{
	// -- dependencies

	public final Provider<AuthContract> apiProvider;
	public final Provider<Context> contextProvider;
	public final Provider<IdentityStoreApi> identityStoreProvider;
	public final Provider<PackageEvents> packageEventsProvider;


	// -- initialization

	/**
	 * Sets up this injector object with the given dependencies.
	 */
	public GameLaunchPresenterInjector(Provider<AuthContract> apiProvider,
									   Provider<Context> contextProvider,
									   Provider<IdentityStoreApi> identityStoreProvider,
									   Provider<PackageEvents> packageEventsProvider)
	{
		this.apiProvider = apiProvider;
		this.contextProvider = contextProvider;
		this.identityStoreProvider = identityStoreProvider;
		this.packageEventsProvider = packageEventsProvider;
	}


	// -- injection

	@Override
	public void injectMembers(Object target)
	{
		// The cast runs before the null check. A null target passes the cast and reaches the
		// explicit NullPointerException, while an object of another type fails here with
		// ClassCastException.
		GameLaunchPresenter instance = (GameLaunchPresenter) target;
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		else
		{
			instance.api = this.apiProvider.get();
			instance.context = this.contextProvider.get();
			instance.identityStore = this.identityStoreProvider.get();
			instance.packageEvents = this.packageEventsProvider.get();
		}
	}
}
