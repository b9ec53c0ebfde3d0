/*
 * Builds the app's dependency graph in two stages. First, six shared providers are created from
 * the modules held in a Builder, and each is wrapped in DoubleCheck so it builds its object once
 * and then reuses it. Second, one members injector per presenter, receiver or interceptor is built
 * around just the providers that type needs. The constructor runs init once, so every field is set
 * before the component is returned. No factory runs until something calls get() on its provider.
 * AppContextHolder and ContextProvider supply the Context that the identity store, the package
 * receiver and several injectors depend on.
 */
package app.di;

import android.content.Context;

import app.auth.cognito.AuthServiceFactory;
import app.auth.cognito.AuthServiceProvider;
import app.auth.session.Session;
import app.identity.IdentityStoreFactory;
import app.identity.IdentityStoreModule;
import app.identity.api.IdentityStoreApi;
import app.network.ApiClientModule;
import app.network.ApiClientModuleFactory;
import app.network.AuthInterceptor;
import app.network.AuthInterceptor_MembersInjector;
import app.auth.contract.AuthContract;
import app.packages.PackageAddedModule;
import app.packages.PackageAddedModuleFactory;
import app.packages.PackageAddedReceiver;
import app.packages.PackageAddedReceiver_MembersInjector;
import app.packages.events.PackageEvents;
import app.session.SessionCacheModule;
import app.session.SessionCacheModuleFactory;
import app.session.api.SessionCacheApi;
import app.session.auth.AuthPresenter;
import app.session.auth.AuthPresenterInjector;
import app.ui.login.SignInMembersInjector;
import app.ui.forgotpassword.ForgotPasswordPresenter;
import app.ui.forgotpassword.ForgotPasswordMembersInjector;
import app.ui.changepassword.ChangePasswordPresenter;
import app.ui.changepassword.ChangePasswordMembersInjector;
import app.main.MainPresenter;
import app.main.MainActivity_MembersInjector;
import app.cashout.CashoutPresenter;
import app.cashout.CashoutPresenter_MembersInjector;
import app.ui.drawer.faqs.FaqsPresenter;
import app.ui.drawer.faqs.FaqsPresenter_MembersInjector;
import app.leaderboard.active.ActiveLeaderboardsPresenter;
import app.leaderboard.active.ActiveLeaderboardsPresenter_MembersInjector;
import app.ui.drawer.leaderboards.available.AvailableLeaderboardsPresenter;
import app.ui.drawer.leaderboards.available.AvailableLeaderboardsPresenter_MembersInjector;
import app.ui.drawer.history.playback.PlaybackHistoryPresenter;
import app.ui.drawer.history.playback.PlaybackHistoryPresenter_MembersInjector;
import app.limits.AccountLimitsPresenter;
import app.limits.AccountLimitsPresenter_MembersInjector;
import app.profile.ProfilePresenter;
import app.profile.ProfilePresenterMembersInjector;
import app.profile.edit.ProfileEditPresenter;
import app.profile.edit.ProfileEditPresenterMembersInjector;
import app.password.PasswordChangePresenter;
import app.password.PasswordChangePresenterMembersInjector;
import app.profile.personalinfo.PersonalInfoPresenter;
import app.profile.personalinfo.PersonalInfoPresenterMembersInjector;
import app.services.ServicesPresenter;
import app.services.ServicesPresenterMembersInjector;
import app.splash.SplashPresenter;
import app.splash.SplashPresenterMembersInjector;
import app.profile.inject.ProfileFragmentPresenter;
import app.profile.inject.ProfileFragmentPresenterMembersInjector;
import app.leaderboard2.LeaderboardPresenterImpl;
import app.leaderboard2.LeaderboardPresenterInjector;
import d.i.i.c.f0.merchant.MerchantPresenter;
import d.i.i.c.f0.merchant.MerchantPresenterMembersInjector;
import d.i.i.c.f0.missions.MissionsPresenter;
import d.i.i.c.f0.missions.MissionsPresenterMembersInjector;
import app.play.gameinfo.launch.FreePlayPresenter;
import app.play.gameinfo.launch.FreePlayPresenterMembersInjector;
import app.play.gameinfo.presenter.GameLaunchPresenter;
import app.play.gameinfo.presenter.GameLaunchPresenterInjector;
import app.play.syvodex.launch.SyvoDexPresenter;
import app.play.syvodex.launch.SyvoDexPresenterInjector;
import app.syvodex.buy.view.SyvoDexBuyPresenterImpl;
import app.syvodex.buy.view.SyvoDexBuyPresenterImpl_MembersInjector;
import app.syvodex.join.SyvoDexJoinPresenterImpl;
import app.syvodex.join.SyvoDexJoinPresenterImpl_MembersInjector;
import app.playbacks.accountinfo.AccountInfoPresenterImpl;
import app.playbacks.accountinfo.AccountInfoPresenterImpl_MembersInjector;
import app.playbacks.tabs.allmerchants.MerchantsPresenter;
import app.playbacks.tabs.allmerchants.MerchantsPresenterMembersInjector;
import app.playbacks.tabs.myaccount.MyAccountPresenter;
import app.playbacks.tabs.myaccount.MyAccountPresenterMembersInjector;
import app.playbacks.tabs.transactions.TransactionsPresenter;
import app.playbacks.tabs.transactions.TransactionsPresenterMembersInjector;
import app.receipt.form.ReceiptFormPresenter;
import app.receipt.form.ReceiptFormPresenterInjector;
import app.register.SignUpPresenter;
import app.register.SignUpPresenterInjector;
import app.session.signin.SignInPresenter;
import app.session.signin.SignInPresenterInjector;
import app.session.terms.TermsPresenter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Dagger-style component wiring shared providers into per-presenter members injectors. Each
 * injector field is named after the type it injects, for example signUpPresenterInjector injects
 * SignUpPresenter.
 */
public final class AppComponent implements Injector {

	/**
	 * Shared providers, each assigned exactly once in init and wrapped by DoubleCheck.provider, so
	 * the first get() builds the object and every later get() on this component returns that same
	 * instance. All injectors holding a given provider therefore share one context, API client,
	 * package events source, identity store, session and session cache.
	 */
	public Provider<IdentityStoreApi> identityStoreProvider;
	public Provider<AuthContract> apiClientProvider;
	public Provider<Context> contextProvider;
	public Provider<PackageEvents> packageEventsProvider;
	public Provider<Session> sessionProvider;
	public Provider<SessionCacheApi> sessionCacheProvider;
	
	/**
	 * One injector per target type, built once in init and reused for every injection. Each holds
	 * the provider objects themselves rather than their values, so a target's dependencies are
	 * whatever those providers return when the injector runs.
	 */
	public MembersInjector<SignUpPresenter> signUpPresenterInjector;
	public MembersInjector<SignInPresenter> signInPresenterInjector;
	/**
	 * This field injects app.ui.login.SignInPresenter, a different class from the imported
	 * app.session.signin.SignInPresenter on the line above. The fully qualified name avoids the
	 * clash between the two simple names.
	 */
	public MembersInjector<app.ui.login.SignInPresenter> loginPresenterInjector;
	public MembersInjector<MainPresenter> mainPresenterInjector;
	public MembersInjector<AuthPresenter> authPresenterInjector;
	public MembersInjector<ProfilePresenter> profilePresenterInjector;
	public MembersInjector<SplashPresenter> splashPresenterInjector;
	public MembersInjector<ChangePasswordPresenter> changePasswordPresenterInjector;
	public MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterInjector;
	public MembersInjector<PasswordChangePresenter> passwordChangePresenterInjector;
	public MembersInjector<ProfileEditPresenter> profileEditPresenterInjector;
	public MembersInjector<PersonalInfoPresenter> personalInfoPresenterInjector;
	public MembersInjector<ActiveLeaderboardsPresenter> activeLeaderboardsPresenterInjector;
	public MembersInjector<PlaybackHistoryPresenter> playbackHistoryPresenterInjector;
	public MembersInjector<MerchantPresenter> merchantPresenterInjector;
	public MembersInjector<LeaderboardPresenterImpl> leaderboardPresenterInjector;
	public MembersInjector<AuthInterceptor> authInterceptorInjector;
	public MembersInjector<CashoutPresenter> cashoutPresenterInjector;
	public MembersInjector<GameLaunchPresenter> gameLaunchPresenterInjector;
	public MembersInjector<MissionsPresenter> missionsPresenterInjector;
	public MembersInjector<ServicesPresenter> servicesPresenterInjector;
	public MembersInjector<MyAccountPresenter> myAccountPresenterInjector;
	public MembersInjector<MerchantsPresenter> merchantsPresenterInjector;
	public MembersInjector<AccountInfoPresenterImpl> accountInfoPresenterInjector;
	public MembersInjector<AvailableLeaderboardsPresenter> availableLeaderboardsPresenterInjector;
	public MembersInjector<TransactionsPresenter> transactionsPresenterInjector;
	public MembersInjector<ReceiptFormPresenter> receiptFormPresenterInjector;
	public MembersInjector<FaqsPresenter> faqsPresenterInjector;
	public MembersInjector<AccountLimitsPresenter> accountLimitsPresenterInjector;
	public MembersInjector<PackageAddedReceiver> packageAddedReceiverInjector;
	public MembersInjector<FreePlayPresenter> freePlayPresenterInjector;
	public MembersInjector<SyvoDexPresenter> syvoDexPresenterInjector;
	public MembersInjector<ProfileFragmentPresenter> profileFragmentPresenterInjector;
	public MembersInjector<SyvoDexBuyPresenterImpl> syvoDexBuyPresenterInjector;
	public MembersInjector<SyvoDexJoinPresenterImpl> syvoDexJoinPresenterInjector;

	/**
	 * All wiring happens in init before the constructor returns, so callers of a finished
	 * component find every provider and injector field set. Only code inside init that ran before
	 * an assignment could see null.
	 */
	public AppComponent(Builder builder, BuilderMarker marker) {
		super();
		this.init(builder);
	}

	/**
	 * Order matters: each provider must be assigned before any injector that reads it is
	 * constructed, because the injectors capture the provider reference at construction. Moving a
	 * line that uses sessionProvider or sessionCacheProvider above their assignments would hand those
	 * injectors null.
	 */
	private void init(Builder builder) {
		// Context comes first because the package receiver injector on the next line and the
		// identity store factory both capture contextProvider. Passing the DoubleCheck wrapper
		// rather than the raw ContextProvider means they all share one cached Context.
		this.contextProvider = DoubleCheck.provider(new ContextProvider(builder.contextHolder));
		this.packageAddedReceiverInjector = new PackageAddedReceiver_MembersInjector(this.contextProvider);
		// The API client and package events providers depend only on their builder modules, so
		// their order relative to each other is free. Both must still precede the first injector
		// that takes them.
		this.apiClientProvider = DoubleCheck.provider(new ApiClientModuleFactory(builder.apiClientModule));
		this.packageEventsProvider = DoubleCheck.provider(new PackageAddedModuleFactory(builder.packageAddedModule));
		// The identity store factory receives the wrapped contextProvider, so it is built with the
		// same cached Context every other consumer gets. It must come after contextProvider and
		// before any injector that takes identityStoreProvider.
		this.identityStoreProvider = DoubleCheck.provider(new IdentityStoreFactory(builder.identityStoreModule, this.contextProvider));
		// The free-play and profile-fragment injectors use neither session nor session cache, so
		// they can be built before those providers exist.
		this.freePlayPresenterInjector = new FreePlayPresenterMembersInjector(this.apiClientProvider, this.packageEventsProvider, this.identityStoreProvider, this.contextProvider);
		this.profileFragmentPresenterInjector = new ProfileFragmentPresenterMembersInjector(this.apiClientProvider);
		// The session provider is created only here, so every injector that takes sessionProvider
		// must be built after this line.
		this.sessionProvider = DoubleCheck.provider(new AuthServiceFactory(builder.authServiceProvider));
		// The sign-up and sign-in injectors need the session but not the session cache, which is
		// why they can sit between the session and session-cache assignments.
		this.signUpPresenterInjector = new SignUpPresenterInjector(this.contextProvider, this.sessionProvider);
		this.signInPresenterInjector = new SignInPresenterInjector(this.contextProvider, this.sessionProvider, this.identityStoreProvider);
		// The session cache is assigned only here. The three injectors that take it (login, main
		// and auth interceptor) must stay below this line.
		this.sessionCacheProvider = DoubleCheck.provider(new SessionCacheModuleFactory(builder.sessionCacheModule));
		this.loginPresenterInjector = new SignInMembersInjector(this.contextProvider, this.identityStoreProvider, this.sessionProvider, this.sessionCacheProvider);
		// The main presenter injector takes five of the six providers, all except package events,
		// so it depends on both the session and session-cache assignments above.
		this.mainPresenterInjector = new MainActivity_MembersInjector(this.identityStoreProvider, this.sessionProvider, this.contextProvider, this.apiClientProvider, this.sessionCacheProvider);
		this.authPresenterInjector = new AuthPresenterInjector(this.identityStoreProvider, this.sessionProvider, this.contextProvider);
		this.profilePresenterInjector = new ProfilePresenterMembersInjector(this.identityStoreProvider, this.apiClientProvider);
		this.splashPresenterInjector = new SplashPresenterMembersInjector(this.identityStoreProvider, this.sessionProvider, this.contextProvider);
		this.changePasswordPresenterInjector = new ChangePasswordMembersInjector(this.contextProvider, this.sessionProvider);
		this.forgotPasswordPresenterInjector = new ForgotPasswordMembersInjector(this.contextProvider, this.sessionProvider);
		this.passwordChangePresenterInjector = new PasswordChangePresenterMembersInjector(this.contextProvider, this.identityStoreProvider, this.sessionProvider);
		this.profileEditPresenterInjector = new ProfileEditPresenterMembersInjector(this.apiClientProvider,  this.identityStoreProvider, this.contextProvider);
		this.personalInfoPresenterInjector = new PersonalInfoPresenterMembersInjector(this.identityStoreProvider);
		this.activeLeaderboardsPresenterInjector = new ActiveLeaderboardsPresenter_MembersInjector(this.apiClientProvider, this.packageEventsProvider, this.identityStoreProvider, this.contextProvider);
		this.playbackHistoryPresenterInjector = new PlaybackHistoryPresenter_MembersInjector(this.apiClientProvider);
		this.merchantPresenterInjector = new MerchantPresenterMembersInjector(this.sessionProvider, this.identityStoreProvider);
		this.leaderboardPresenterInjector = new LeaderboardPresenterInjector(this.apiClientProvider, this.identityStoreProvider, this.contextProvider, this.packageEventsProvider);
		// The auth interceptor injector reads identity store, session and session cache. It is the
		// last injector that depends on sessionCacheProvider.
		this.authInterceptorInjector = new AuthInterceptor_MembersInjector(this.identityStoreProvider, this.sessionProvider, this.sessionCacheProvider);
		this.cashoutPresenterInjector = new CashoutPresenter_MembersInjector(this.sessionProvider, this.identityStoreProvider);
		this.gameLaunchPresenterInjector = new GameLaunchPresenterInjector(this.apiClientProvider, this.contextProvider, this.identityStoreProvider, this.packageEventsProvider);
		this.missionsPresenterInjector = new MissionsPresenterMembersInjector(this.apiClientProvider);
		this.servicesPresenterInjector = new ServicesPresenterMembersInjector(this.identityStoreProvider);
		this.myAccountPresenterInjector = new MyAccountPresenterMembersInjector(this.apiClientProvider);
		this.merchantsPresenterInjector = new MerchantsPresenterMembersInjector(this.apiClientProvider);
		this.accountInfoPresenterInjector = new AccountInfoPresenterImpl_MembersInjector(this.apiClientProvider);
		this.availableLeaderboardsPresenterInjector = new AvailableLeaderboardsPresenter_MembersInjector(this.apiClientProvider, this.identityStoreProvider, this.contextProvider, this.packageEventsProvider);
		this.transactionsPresenterInjector = new TransactionsPresenterMembersInjector(this.apiClientProvider);
		this.receiptFormPresenterInjector = new ReceiptFormPresenterInjector(this.apiClientProvider, this.contextProvider);
		this.faqsPresenterInjector = new FaqsPresenter_MembersInjector(this.apiClientProvider);
		this.accountLimitsPresenterInjector = new AccountLimitsPresenter_MembersInjector(this.apiClientProvider);
		this.syvoDexPresenterInjector = new SyvoDexPresenterInjector(this.apiClientProvider, this.identityStoreProvider, this.contextProvider, this.packageEventsProvider);
		// The buy and join injectors for the same feature draw on different providers. Buy needs
		// session and identity store, while join needs only the API client.
		this.syvoDexBuyPresenterInjector = new SyvoDexBuyPresenterImpl_MembersInjector(this.sessionProvider, this.identityStoreProvider);
		this.syvoDexJoinPresenterInjector = new SyvoDexJoinPresenterImpl_MembersInjector(this.apiClientProvider);
	}

	/**
	 * TermsPresenter has no members injector field; injection goes to the singleton's injectMembers method
	 * instead of a wired injector.
	 */
	@Override
	public void inject(TermsPresenter presenter) {
		// MembersInjectors.noOp returns an injector whose injectMembers does nothing, so this call
		// sets no fields on the presenter. TermsPresenter gets no dependencies from any provider
		// of this component.
		dagger.internal.MembersInjectors.noOp().injectMembers(presenter);
	}

	/**
	 * A plain holder for the six modules, and init reads each field once. There is no validation,
	 * so a field left null is passed as null into its factory. Any failure that causes appears
	 * only when that provider is first asked for a value.
	 */
	public static final class Builder {
		/**
		 * If contextHolder is null, ContextProvider.get dereferences it and throws
		 * NullPointerException. Because DoubleCheck is lazy, this happens at the first injection
		 * needing a Context, not when the component is built.
		 */
		public AppContextHolder contextHolder;
		public ApiClientModule apiClientModule;
		public PackageAddedModule packageAddedModule;
		public IdentityStoreModule identityStoreModule;
		public AuthServiceProvider authServiceProvider;
		public SessionCacheModule sessionCacheModule;

		public Builder(BuilderMarker marker) {}
	}

}
