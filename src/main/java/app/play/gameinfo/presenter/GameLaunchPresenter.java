package app.play.gameinfo.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;

import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.play.freeplay.gameinfo.GameInfoFragment;
import com.unity3d.ads.UnityAds;

import app.auth.contract.AuthContract;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.network.ApiClient;
import app.packages.events.PackageEvents;
import app.model.DeviceInfo;
import app.model.Game;
import app.model.PlaceholderModel;
import app.model.ScoreSubmission;
import app.play.gameinfo.view.GameLaunchContract;
import app.play.gameinfo.view.GameLaunchView;
import app.play.gameinfo.view.MediaNavigator;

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
 * An MVP presenter layer for the view {@link GameInfoFragment}.
 */
public class GameLaunchPresenter implements GameLaunchContract
{
	// -- dependencies

	@Inject
	public AuthContract api;

	/**
	 * Injected members stay null until the constructor's injectMembers call has run.
	 */
	@Inject
	public Context context;

	@Inject
	public IdentityStoreApi identityStore;

	@Inject
	public PackageEvents packageEvents;

	public GameLaunchView view;

	public MediaNavigator navigator;

	/**
	 * Created in attachView and cleared on detach; calls that add to it before attachView would
	 * fail on null.
	 */
	public CompositeDisposable disposables;


	// -- initialization

	/**
	 * Configures layer dependencies.
	 */
	public GameLaunchPresenter(MediaNavigator navigator)
	{
		// Inject dependencies
		LantaBexApplication.appComponent.gameLaunchPresenterInjector.injectMembers(this);
		// Injection runs first so the injected fields are set before the navigator is stored.
		this.navigator = navigator;
	}


	// -- lifecycle

	@Override
	public void attachView(GameLaunchView view)
	{
		this.view = view;
		// A fresh container per attach, so subscriptions from an earlier view are not reused.
		this.disposables = new CompositeDisposable();
	}

	public final void onInstallSuccess(DeviceInfo info)
	{
		Timber.d("Track game install success");
	}

	public final void onInstallError(Throwable throwable)
	{
		Timber.e("Track game install error");
	}

	@Override
	public void detachView()
	{
		// Remove reference
		view = null;
		// Guards against detachView arriving before attachView; the container is cleared but kept,
		// so later additions still go into it.
		if (disposables != null)
		{
			disposables.dispose();
		}
	}

	// -- game launch

	/**
	 * Launches the specified game.
	 */
	public void launchGame(Context context, Game game)
	{
		// Assumes the game and its name, package and id are non-null; the id is the only value
		// sent to the server.
		final String gameName = game.getName();
		final String packageName = game.getPackageName();
		final String gameId = game.getId();
		// Create a game download request
		final HashMap<String, String> params = new HashMap<>();
		params.put("game_id", gameId);

		// Dismiss existing dialog that may be open
		GameInfoFragment gameInfo = (GameInfoFragment) view;
		// Only one dialog at a time: an open one is dismissed before the launching popup appears.
		if(gameInfo.dialog != null && gameInfo.dialog.isShowing()) {
			gameInfo.dialog.dismiss();
		}
		// Show the launching popup
		AppUtils.showLoadingDialog(((GameInfoFragment) view).getActivity(), ((GameInfoFragment) view).getString(R.string.format_dialog_loading_game_launching, gameName));

		GameInfoFragment fragment = (GameInfoFragment) view;
		// The ad listener is removed and dropped so a pending ad callback cannot act on this view
		// during launch.
		if (fragment.adListener != null) {
			UnityAds.removeListener(fragment.adListener);
			fragment.adListener = null;
		}

		// Call the game download service
		((ApiClient) this.api).sessionApi.createSession(params)
				.enqueue(new Callback<ScoreSubmission>() {
					@Override
					public void onResponse(Call<ScoreSubmission> call, final Response<ScoreSubmission> response) {

						// With a view attached, the game launches once the launching popup is
						// dismissed; without one it launches at once.
						if (view != null) {
							// Launch the game once the launching popup is dismissed
							DialogInterface.OnDismissListener listener = dialog -> {
								((MediaLauncher) navigator).launchGame(context, packageName, response);
							};
							AppUtils.dismissLoadingDialog(listener);
						} else {
							((MediaLauncher) navigator).launchGame(context, packageName, response);
						}
					}

					@Override
					public void onFailure(Call<ScoreSubmission> call, Throwable t) {

						// On failure the dismiss listener is cleared so no result popup follows;
						// no error message is shown.
						if (view != null) {
							// Dismiss popup
							AppUtils.dismissLoadingDialog(null);
						}
					}
				});
	}

	/**
	 * Runs when the observed package install is reported; needs an attached view whose game is
	 * set.
	 */
	public final void submitInstall(PlaceholderModel placeholder)
	{
		GameInfoFragment gameFragment = (GameInfoFragment) view;
		GameLaunchPresenter presenter = (GameLaunchPresenter) gameFragment.presenter;
		String gameId = gameFragment.game.getId();
		String gameVersion = gameFragment.game.getVersion();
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

		// The tracking result is only logged; a failed request is not retried.
		presenter.disposables.add(((ApiClient) presenter.api).gameApi
				.installGame(gameId, info)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(presenter::onInstallSuccess, presenter::onInstallError));
	}
}
