/*
 * Handles the end of a game download for the game-info screen. On success, it asks the fragment's
 * GameLaunchPresenter to watch for the game's package being added, which calls submitInstall on
 * the main thread, and then hands the downloaded file to the installer. On failure, it shows a
 * short toast.
 */
package app.play.gameinfo.presenter;

import android.net.Uri;
import android.widget.Toast;

import app.auth.link.DeepLinkHandler;
import app.model.PlaceholderModel;
import app.packages.PackageAddedReceiver;

import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.play.freeplay.gameinfo.GameInfoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A callback for handling download callbacks.
 */
public class GameDownloadCallback implements DeepLinkHandler
{
	// -- dependencies

	public final GameInfoFragment fragment;


	///////////////////////////// PUBLIC /////////////////////////////////////

	/**
	 * Configures this object.
	 */
	public GameDownloadCallback(GameInfoFragment fragment)
	{
		this.fragment = fragment;
	}


	// -- callbacks

	@Override
	public void open(Uri uri, String path, String mimeType, String authoritySuffix)
	{
		final GameLaunchPresenter presenter = (GameLaunchPresenter) this.fragment.presenter;
		final PlaceholderModel placeholder = new PlaceholderModel();
		placeholder.packageName = fragment.game.getPackageName();
		// This subscription is held in the presenter's disposables, so detachView disposes it.
		// After that container has been disposed, RxJava disposes any new addition at once, so
		// submitInstall never runs.
		presenter.disposables.add(((PackageAddedReceiver) presenter.packageEvents).observePackageAdded(placeholder)
				.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(presenter::submitInstall));
		AppUtils.installApk(fragment.getActivity(), uri, path, authoritySuffix);
	}


	@Override
	public void onDownloadFailed()
	{
		Toast.makeText(fragment.getActivity(), fragment.getString(R.string.label_download_failed),
				Toast.LENGTH_SHORT)
				.show();
	}
}
