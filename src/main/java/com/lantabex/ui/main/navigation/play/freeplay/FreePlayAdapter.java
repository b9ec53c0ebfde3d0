/*
 * RecyclerView adapter for the free play game grid. Each cell shows a game's name, its icon, and a
 * progress bar of its bonus count against its cap. A tap on the card reports that game to an
 * optional listener. The games list is a public field that callers set and change directly, and a
 * null list means no items.
 */
package com.lantabex.ui.main.navigation.play.freeplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.model.Game;

import com.lantabex.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FreePlayAdapter extends RecyclerView.Adapter {

    public interface GameSelectedListener {
        void onGameSelected(Game game);
    }

    /**
     * Owned by callers, which must call notifyDataSetChanged after changing it; null counts as
     * empty.
     */
    public List<Game> games;

    public GameSelectedListener itemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView gameTitle;
        public CardView cardView;
        public ImageView gameIcon;
        public ProgressBar bonusProgress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_freeplay, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView has no position to bind.
        return games != null ? games.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FreePlayAdapter.ViewHolder viewHolder = (FreePlayAdapter.ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        // If the list is null, this returns early and the holder keeps whatever it showed before.
        if (games == null) {
            return;
        }

        Game game = games.get(position);
        viewHolder.gameTitle.setText(game.getName());
        // Putting the title in the selected state lets it scroll when its layout uses marquee
        // ellipsizing.
        viewHolder.gameTitle.setSelected(true);

        // The listener field is read at tap time, so a listener set after binding still receives
        // the click; the game is the one at this position when the cell was bound.
        viewHolder.cardView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onGameSelected(game);
            }
        });
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max; for example, a cap of 5 and a count of 3 fill three fifths.
        viewHolder.bonusProgress.setMax(game.getBonus().getCap());
        viewHolder.bonusProgress.setProgress(game.getBonus().getCount());

        // Picasso loads the icon asynchronously into the recycled ImageView and replaces any
        // request still pending for it; the null argument means no completion callback.
        Picasso
                .with(context)
                .load(game.getIcon())
                .into(viewHolder.gameIcon, null);
    }
}
