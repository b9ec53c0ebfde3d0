/*
 * Handles the end of a game download started from the SyvoDex screen. On success, it stores the
 * game as the presenter's pendingGame and watches for that package being added so that
 * trackInstall runs on the main thread. It then passes the downloaded file to the installer using
 * the given context. On failure, it shows a short toast. pendingGame is a single slot, so a later
 * download replaces the game that trackInstall reports.
 */
package app.play.syvodex.launch;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import app.auth.link.DeepLinkHandler;
import app.model.Game;
import app.model.PlaceholderModel;
import app.packages.PackageAddedReceiver;

import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.play.syvodex.SyvoDexFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A callback for handling download callbacks.
 */
public class SyvoDexDownloadCallback implements DeepLinkHandler
{
	// -- dependencies

	public final SyvoDexFragment fragment;

	public final Game game;

	public final Context context;


	///////////////////////////// PUBLIC /////////////////////////////////////

	/**
	 * Configures this object.
	 */
	public SyvoDexDownloadCallback(SyvoDexFragment fragment,
									Game game,
									Context context)
	{
		this.fragment = fragment;
		this.game = game;
		this.context = context;
	}


	// -- callbacks

	@Override
	public void open(Uri uri, String path, String mimeType, String authoritySuffix)
	{
		final PlaceholderModel placeholder = new PlaceholderModel();
		placeholder.packageName = this.game.getPackageName();
		final SyvoDexPresenter presenter = (SyvoDexPresenter) this.fragment.presenter;
		// This is set before subscribing because trackInstall reads the game from pendingGame
		// rather than from the placeholder.
		presenter.pendingGame = this.game;
		presenter.disposables.add(((PackageAddedReceiver) presenter.packageEvents).observePackageAdded(placeholder)
				.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(presenter::trackInstall));
		AppUtils.installApk(context, uri, path, authoritySuffix);
	}


	@Override
	public void onDownloadFailed()
	{
		Toast.makeText(this.context,
					   this.context.getString(R.string.label_download_failed),
					   Toast.LENGTH_SHORT)
				.show();
	}
}
