package app.leaderboard.active;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import b.v.f0;

import com.lantabex.R;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsAdapter;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsFragment;

import app.auth.link.DeepLinkHandler;
import app.model.Game;
import app.core.data.model.InstallEvent;
import app.core.repository.events.EventsRepository;
import app.ui.drawer.leaderboards.contract.LeaderboardsContract;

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
        InstallEvent event = new InstallEvent();
        LeaderboardsContract leaderboardsView = adapter.leaderboardsView;
        Game game = launcher;
        ActiveLeaderboardsPresenter presenter =
            (ActiveLeaderboardsPresenter) ((ActiveLeaderboardsFragment) leaderboardsView).presenter;
        presenter.pendingInstall = game;
        presenter.disposables.c(((EventsRepository) presenter.repository).send(event)
            .b(f.b.r.b_2.a())
            .a(f.b.l.a.a_2.a())
            .a((f.b.o.b_2<InstallEvent>) result -> presenter.trackInstall(result)));
        f0.a(context, url, packageName, leaderboardId);
    }

    @Override public void dismiss() {
        Toast.makeText(context, context.getString(R.string.label_download_failed), Toast.LENGTH_SHORT)
            .show();
    }
}
