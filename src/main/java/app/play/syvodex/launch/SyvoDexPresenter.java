package app.play.syvodex.launch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;

import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.play.syvodex.SyvoDexFragment;
import com.unity3d.ads.UnityAds;

import app.auth.contract.AuthContract;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.syvodex.buy.contract.SyvoDexBuyPresenter;
import app.syvodex.buy.contract.SyvoDexBuyView;
import app.model.CompetitionSummary;
import app.model.DeviceInfo;
import app.model.Game;
import app.model.PlaceholderModel;
import app.model.RawPage;
import app.model.ScoreSubmission;
import app.network.ApiClient;
import app.packages.events.PackageEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * An MVP presenter layer for the view {@link SyvoDexFragment}.
 */
public class SyvoDexPresenter implements SyvoDexBuyPresenter
{
	// -- dependencies

	@Inject
	public AuthContract api;

	@Inject
	public IdentityStoreApi identityStore;

	@Inject
	public Context context;

	@Inject
	public PackageEvents packageEvents;

	/**
	 * Set in attachView and nulled in detachView, so any later call that adds to it fails on null.
	 */
	public CompositeDisposable disposables;

	public SyvoDexBuyView view;

	public SyvoDexJoinHelper joinHelper;

	public String pendingLeaderboardId;

	/**
	 * Set by the download callback and read by trackInstall; a null value makes trackInstall fail.
	 */
	public Game pendingGame;

	/**
	 * Together with pendingLeaderboardId, used to join right away when no session limit is reached.
	 */
	public Game selectedGame;

	// -- initialization

	public SyvoDexPresenter(SyvoDexJoinHelper joinHelper)
	{
		// Inject dependencies
		LantaBexApplication.appComponent.syvoDexPresenterInjector.injectMembers(this);
		this.joinHelper = joinHelper;
	}


	// -- lifecycle

	@Override
	public void attachView(SyvoDexBuyView view)
	{
		this.view = view;
		this.disposables = new CompositeDisposable();
		// Mega Play loads as soon as a view is attached, with results delivered on the main
		// thread.
		loadSyvoDex();
	}

	public final void showLoadError(Throwable error)
	{
		Timber.d(error);
		// A failed load stops the spinner and offers a Retry that loads again.
		((SyvoDexFragment) view).showError("Failed to load Mega Play. Please try again.", true);
	}

	public final void onInstallError(Throwable throwable)
	{
		Timber.e("Track game install error");
	}

	public void loadSyvoDex()
	{
		disposables.add(((ApiClient)api).syvoDexApi.getSyvoDex()
                	.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::showSyvoDex, this::showLoadError));
	}

	public final void onInstallSuccess(DeviceInfo info)
	{
		Timber.d("Track game install success");
	}

	@Override
	public void detachView()
	{
		// Remove reference
		view = null;
		if (disposables != null)
		{
			disposables.dispose();
			// Nulled after clearing, unlike the game info presenter, so this presenter cannot be
			// reused without reattaching.
			disposables = null;
		}
	}

	public void joinLeaderboard(String leaderboardId, Game game)
	{
		// Show the launching popup
		String gameName = game.getName();
		// Assumes a view is attached; a null view fails on the cast target.
		AppUtils.showLoadingDialog(((SyvoDexFragment)view).getActivity(), context.getString(R.string.format_dialog_loading_game_launching, gameName));

		SyvoDexFragment fragment = (SyvoDexFragment) view;
		if (fragment.adListener != null) {
			UnityAds.removeListener(fragment.adListener);
			fragment.adListener = null;
		}

		// Create a leaderboard join request
		final HashMap<String, String> params = new HashMap<>();
		// Joining is sent as a launch request keyed by leaderboard id, not by game id.
		params.put("leaderboard_id", leaderboardId);

		// Call the game download service
		((ApiClient)this.api).sessionApi.createSession(params)
				.enqueue(new Callback<ScoreSubmission>() {
					@Override
					public void onResponse(Call<ScoreSubmission> call, final Response<ScoreSubmission> response) {
						// Show message popup
						if (response.isSuccessful() ) {
							// An unsuccessful response only closes the popup; a successful one waits for
							// the launching popup to close when a view is attached.
							if (view != null) {
								// Launch the game after the popup is dismissed.
								DialogInterface.OnDismissListener listener = dialog -> {
									joinHelper.launchGame(context, game.getPackageName(), response);
								};
								AppUtils.dismissLoadingDialog(listener);
							} else {
								joinHelper.launchGame(context, game.getPackageName(), response);
							}
						} else if (view != null) {
							((SyvoDexFragment) view).dismissLoadingDialog(null);
						}
					}

					// The listener is cleared first so dismissing the error does not launch the
					// game.
					@Override
					public void onFailure(Call<ScoreSubmission> call, Throwable t) {
						// Show error message popup
						if (view != null) {
							SyvoDexFragment fragment = (SyvoDexFragment) view;
							// Reset dismiss listener
							fragment.dismissLoadingDialog(null);
							((SyvoDexFragment) view).showError("Failed to join leaderboards. Please check your internet connection.", false);
						}
					}
				});
	}

	/**
	 * Reads pendingGame, so a package event with no pending game fails on null.
	 */
	public final void trackInstall(PlaceholderModel placeholder)
	{
		SyvoDexFragment fragment = (SyvoDexFragment) view;
		Game game = this.pendingGame;
		SyvoDexPresenter presenter = (SyvoDexPresenter) fragment.presenter;
		String gameId = game.getId();
		String gameVersion = game.getVersion();
		DeviceInfo info = new DeviceInfo();
		// Load user's ID
		String userId = ((IdentityStore) presenter.identityStore).loadUserProfile().getId();
		String androidId = Settings.Secure.getString(presenter.context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// The phone id joins the user id and the Android id with an underscore, e.g. "42_abc123".
		info.setPhoneId(userId + "_" + androidId);
		info.setManufacturer(manufacturer);
		info.setModel(model);
		info.setVersion(gameVersion);

		presenter.disposables.add(((ApiClient)presenter.api).gameApi
				.installGame(gameId, info)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(presenter::onInstallSuccess, presenter::onInstallError));
	}

	/**
	 * Assumes a view is still attached when the summary arrives; detachView disposes the request.
	 */
	public final void showSyvoDex(CompetitionSummary response)
	{
		((SyvoDexFragment) view).showContent(response);
	}

	public final void handleSessionLimit(RawPage response)
	{
		// Clear dismiss listener
		((SyvoDexFragment) view).dismissLoadingDialog(null);
		if (response != null) {
			// A positive count opens the confirmation popup; zero or less joins at once, and a
			// null page does nothing.
			if (response.getCount() > 0) {
				String headerPopup = context.getString(R.string.label_leaderboard_session_limit_header_popup);
				String bodyPopup = context.getString(R.string.label_leaderboard_session_limit_body_popup);
				SyvoDexFragment fragment = (SyvoDexFragment) view;
				Dialog popup = AppUtils.createDialog(fragment.getActivity(),  true,
						headerPopup,
						bodyPopup,
						fragment.getString(R.string.label_continue), fragment.getString(R.string.label_cancel),
						fragment.clickHandler, null);
				// Show session popup
				popup.show();
			} else {
				// No session limit reached, join right away
				joinLeaderboard(pendingLeaderboardId, selectedGame);
			}
		}
	}

	/**
	 * Shows a fixed message only while a view is attached.
	 */
	public final void onLaunchError(Throwable throwable)
	{
		if (view != null) {
			SyvoDexFragment fragment = (SyvoDexFragment) view;
			// Reset dismiss listener
			fragment.dismissLoadingDialog(null);
			((SyvoDexFragment) view).showError("Failed to launch game. Please try again.", false);
		}
	}
}
