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
import app.ui.drawer.leaderboards.contract.LeaderboardsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ActiveLeaderboardsDownloadListener implements DeepLinkHandler {

    public final ActiveLeaderboardsAdapter adapter;
    public final Game launcher;
    public final Context context;

    public ActiveLeaderboardsDownloadListener(ActiveLeaderboardsAdapter adapter,
        Game launcher, Context context) {
        this.adapter = adapter;
        this.launcher = launcher;
        this.context = context;
    }

    @Override public void open(Uri url, String packageName, String src, String leaderboardId) {
        PlaceholderModel event = new PlaceholderModel();
        event.packageName = launcher.getPackageName();
        LeaderboardsContract leaderboardsView = adapter.leaderboardsView;
        Game game = launcher;
        ActiveLeaderboardsPresenter presenter =
            (ActiveLeaderboardsPresenter) ((ActiveLeaderboardsFragment) leaderboardsView).presenter;
        presenter.pendingInstall = game;
        presenter.disposables.add(((PackageAddedReceiver) presenter.repository).observePackageAdded(event)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<PlaceholderModel>) result -> presenter.trackInstall(result)));
        AppUtils.installApk(context, url, packageName, leaderboardId);
    }

    @Override public void dismiss() {
        Toast.makeText(context, context.getString(R.string.label_download_failed), Toast.LENGTH_SHORT)
            .show();
    }
}
