package com.lantabex.ui.main.drawer.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.LantaBexApplication;
import com.lantabex.R;
import com.lantabex.ui.main.navigation.play.freeplay.FreePlayAdapter;
import com.lantabex.ui.main.navigation.play.freeplay.gameinfo.GameInfoFragment;

import app.model.Game;
import app.model.GameList;
import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's games list: every game from GET games, in the free-play grid rows; a tap opens the
 * game's info screen.
 */
public class GamesFragment extends Fragment {

    /**
     * Games asked for per request; pages are loaded one after another until all are in.
     */
    public static final int PAGE_SIZE = 30;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public FreePlayAdapter adapter;
    public CompositeDisposable disposables;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_games, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = view.findViewById(R.id.fragment_games_swipe_refresh);
        recyclerView = view.findViewById(R.id.fragment_games_recycler_view);
        disposables = new CompositeDisposable();

        adapter = new FreePlayAdapter();
        adapter.itemClickListener = this::openGameInfo;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        // A refresh starts again from offset 0, which replaces the list.
        swipeRefreshLayout.setOnRefreshListener(() -> loadGames(0));
        loadGames(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
    }

    public void loadGames(int offset) {
        swipeRefreshLayout.setRefreshing(true);
        ApiClient api = (ApiClient) LantaBexApplication.appComponent.apiClientProvider.get();
        // Fetched on the io scheduler and handled on the main thread; kept in disposables so
        // onDestroyView drops results still pending.
        disposables.add(api.gameApi.getGames(offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> onGamesLoaded(offset, page), this::onLoadError));
    }

    /**
     * Page 0 starts the list afresh; each later page is appended, and the next one is asked for
     * while the count says more games exist.
     */
    public final void onGamesLoaded(int offset, GameList page) {
        List<Game> games = new ArrayList<>();
        // The old list is copied, then the page appended, so the adapter gets a new list each
        // time.
        if (offset > 0 && adapter.games != null) {
            games.addAll(adapter.games);
        }
        // Null items count as an empty page.
        List<Game> items = page.getItems() != null ? page.getItems() : new ArrayList<>();
        games.addAll(items);
        adapter.games = games;
        adapter.notifyDataSetChanged();

        // With count 70 and pages of 30, offsets 0, 30 and 60 load; after 60, next is 70, not
        // below count, so loading stops.
        int next = offset + items.size();
        // An empty page also ends the chain, even if count says more games exist.
        if (!items.isEmpty() && next < page.getCount()) {
            loadGames(next);
        } else {
            // The spinner stays on through the whole chain of pages and turns off only here or on
            // an error.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void onLoadError(Throwable t) {
        timber.log.Timber.e("Error fetching games: %s", t.getLocalizedMessage());
        swipeRefreshLayout.setRefreshing(false);
        Snackbar.make(swipeRefreshLayout, R.string.label_games_load_failed, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Opens the game's info screen over this list, on the back stack.
     */
    public final void openGameInfo(Game game) {
        GameInfoFragment gameInfoFragment = new GameInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("GAME_SELECTED_KEY", game);
        gameInfoFragment.setArguments(arguments);

        // The simple class name tags both the fragment and its back-stack entry.
        String tag = GameInfoFragment.class.getSimpleName();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_main_fragment_container, gameInfoFragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
