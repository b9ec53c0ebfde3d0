/*
 * When a game download finishes, this callback prepares to report the install and then starts
 * installing the file. open marks the game as pending on the free-play presenter. It then
 * subscribes to package-added events for the game's package, with results on the main thread going
 * to the presenter's sendInstall, and finally launches the APK installer. If the download fails, a
 * short toast is shown.
 */
package app.play.gameinfo.launch;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragment;

import app.packages.PackageAddedReceiver;
import app.model.Game;
import app.model.PlaceholderModel;
import app.auth.link.DeepLinkHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FreePlayDownloadCallback implements DeepLinkHandler {

    public final FreePlayFragment fragment;
    public final Game game;
    public final Context context;

    public FreePlayDownloadCallback(FreePlayFragment fragment, Game game, Context context) {
        this.fragment = fragment;
        this.game = game;
        this.context = context;
    }

    @Override
    public void open(Uri uri, String path, String mimeType, String authoritySuffix) {
        // Only the package name is filled in. It is the sole game detail passed to
        // observePackageAdded.
        PlaceholderModel placeholderModel = new PlaceholderModel();
        placeholderModel.packageName = game.getPackageName();
        FreePlayPresenter presenter = (FreePlayPresenter) fragment.presenter;
        // This must be set before any package event can arrive, because sendInstall reads the game
        // id and version from pendingGame rather than from the event.
        presenter.pendingGame = game;
        // The subscription goes into the presenter's disposables, so it ends when the presenter's
        // view detaches.
        presenter.disposables.add(((PackageAddedReceiver) presenter.packageEvents).observePackageAdded(placeholderModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::sendInstall));
        // The installer starts only after the listener is in place.
        AppUtils.installApk(context, uri, path, authoritySuffix);
    }

    @Override
    public void onDownloadFailed() {
        Toast.makeText(context, context.getString(R.string.label_download_failed), Toast.LENGTH_SHORT).show();
    }
}
