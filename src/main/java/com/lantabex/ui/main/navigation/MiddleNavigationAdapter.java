/*
 * Shows a fixed list of navigation destinations and tracks which one is highlighted. The
 * constructor builds the list once in enum order, and onBindViewHolder tints the selected row
 * aquamarine and the rest white. A tap moves selectedPosition, redraws the old and new rows, and
 * reports the destination to selectionListener. selectedAt, resetSelection and clearSelection
 * change the highlight from code without reporting anything.
 */
package com.lantabex.ui.main.navigation;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.shared.util.helpers.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.R;

import java.util.ArrayList;
import java.util.List;

public class MiddleNavigationAdapter extends RecyclerView.Adapter {

    /**
     * The ids follow declaration order from 0 to 13, and only the first four destinations are
     * shown before scrolling; the leaderboard categories follow them.
     */
    public enum Destination {
        FREE_PLAY(0),
        MISSIONS(1),
        SERVICES(2),
        PLAYBACKS(3),
        SHOPPING(4),
        E_MONEY(5),
        LOAD(6),
        BILLS(7),
        SUBSCRIPTIONS(8),
        RIDES(9),
        LOANS(10),
        REWARDS(11),
        FOOD(12),
        /**
         * The constructor does not add NONE, so no row shows it.
         */
        NONE(13);

        public int id;

        Destination(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Thirteen entries after construction, one per destination except NONE, so a row's position
     * equals its destination's id.
     */
    public List<NavigationItem> items = new ArrayList<>();
    public OnItemSelectedListener selectionListener;
    /**
     * Starts at 0, so Play is highlighted before any tap.
     */
    public int selectedPosition = 0;

    /**
     * Taken from the parent in onCreateViewHolder and used for colors while binding, so binding
     * depends on a holder having been created first.
     */
    public Context context;

    public MiddleNavigationAdapter() {
        items.add(new NavigationItem(Destination.FREE_PLAY, R.drawable.ic_freeplay_new, "Play"));
        items.add(new NavigationItem(Destination.MISSIONS, R.drawable.ic_missions, "Missions"));
        items.add(new NavigationItem(Destination.SERVICES, R.drawable.ic_services_unselected, "Services"));
        items.add(new NavigationItem(Destination.PLAYBACKS, R.drawable.ic_playbacks, "Playbacks"));
        items.add(new NavigationItem(Destination.SHOPPING, R.drawable.ic_leaderboard_category, "Shopping"));
        items.add(new NavigationItem(Destination.E_MONEY, R.drawable.ic_leaderboard_category, "E-Money"));
        items.add(new NavigationItem(Destination.LOAD, R.drawable.ic_leaderboard_category, "Load"));
        items.add(new NavigationItem(Destination.BILLS, R.drawable.ic_leaderboard_category, "Bills"));
        items.add(new NavigationItem(Destination.SUBSCRIPTIONS, R.drawable.ic_leaderboard_category, "Subscriptions"));
        items.add(new NavigationItem(Destination.RIDES, R.drawable.ic_leaderboard_category, "Rides"));
        items.add(new NavigationItem(Destination.LOANS, R.drawable.ic_leaderboard_category, "Loans"));
        items.add(new NavigationItem(Destination.REWARDS, R.drawable.ic_leaderboard_category, "Rewards"));
        items.add(new NavigationItem(Destination.FOOD, R.drawable.ic_leaderboard_category, "Food"));
    }

    public void setSelectionListener(OnItemSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflate(parent, R.layout.view_holder_navigation_item, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final NavigationItem item = items.get(position);
        holder.destination = item.destination;
        holder.icon.setImageResource(item.iconRes);
        // A tap changes the highlight only when a listener is set; without one it is ignored
        // completely.
        holder.itemView.setOnClickListener(v -> {
            if (selectionListener != null) {
                // The old row is redrawn before selectedPosition moves and the new row after it,
                // so both get the right tint; for example, tapping Services while Play is selected
                // redraws positions 0 and 2.
                notifyItemChanged(selectedPosition);
                // getAdapterPosition gives the holder's position at tap time rather than the
                // position captured when it was bound.
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                selectionListener.onItemSelected(item.destination);
            }
        });

        // MULTIPLY tints the icon with the chosen color, using the same selection test as the
        // label below.
        holder.icon.setColorFilter(ContextCompat
                .getColor(context, selectedPosition == position ? R.color.colorAquamarine : R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

        holder.category.setText(item.label);

        holder.category.setTextColor(selectedPosition == position
                ? context.getResources().getColor(R.color.colorAquamarine)
                : context.getResources().getColor(R.color.colorWhite));
    }

    /**
     * Highlights the item at position, redrawing the old and new positions.
     */
    public void selectedAt(int position) {
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    /**
     * Highlights the first item (Play) again.
     */
    public void resetSelection() {
        selectedAt(0);
    }

    /**
     * Leaves no row highlighted, because no bound position equals -1.
     */
    public void clearSelection() {
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        // Zero rows if items has been set to null.
        return items != null ? items.size() : 0;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Destination destination);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView category;

        /**
         * Set on each bind, so the holder always carries the destination it currently shows.
         */
        public Destination destination;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pairs a destination with its icon resource and label text.
     */
    public class NavigationItem {
        public Destination destination;
        public int iconRes;
        public String label;

        public NavigationItem(Destination destination, int iconRes, String label) {
            this.destination = destination;
            this.iconRes = iconRes;
            this.label = label;
        }
    }
}
