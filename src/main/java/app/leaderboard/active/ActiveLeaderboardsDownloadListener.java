/*
 * Handles the outcome of a game APK download started from the active leaderboards list. On success
 * it records the game as the presenter's pending install and subscribes the presenter to the
 * package-added event for the game's package. That event makes trackInstall report the install,
 * and the APK install then starts. On failure a short toast is shown.
 */
package app.leaderboard.active;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsAdapter;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsFragment;

import app.auth.link.DeepLinkHandler;
import app.model.Game;
import app.model.PlaceholderModel;
import app.packages.PackageAddedReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActiveLeaderboardsDownloadListener implements DeepLinkHandler {

    public final ActiveLeaderboardsAdapter adapter;
    public final Game game;
    public final Context context;

    public ActiveLeaderboardsDownloadListener(ActiveLeaderboardsAdapter adapter,
        Game game, Context context) {
        this.adapter = adapter;
        this.game = game;
        this.context = context;
    }

    @Override public void open(Uri fileUri, String filePath, String mimeType, String authoritySuffix) {
        PlaceholderModel event = new PlaceholderModel();
        event.packageName = game.getPackageName();
        ActiveLeaderboardsPresenter presenter =
            (ActiveLeaderboardsPresenter) ((ActiveLeaderboardsFragment) adapter.leaderboardsView).presenter;
        // pendingInstall has to be set before the install starts, because trackInstall reads the
        // game id from it when the package-added event arrives.
        presenter.pendingInstall = game;
        // The subscription is added to the presenter's disposables, so it is disposed when the
        // presenter's view detaches; the result is delivered on the main thread.
        presenter.disposables.add(((PackageAddedReceiver) presenter.packageEvents).observePackageAdded(event)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> presenter.trackInstall(result)));
        AppUtils.installApk(context, fileUri, filePath, authoritySuffix);
    }

    @Override public void onDownloadFailed() {
        Toast.makeText(context, context.getString(R.string.label_download_failed), Toast.LENGTH_SHORT)
            .show();
    }
}
