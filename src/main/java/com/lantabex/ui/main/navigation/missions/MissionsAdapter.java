/*
 * Binds a list of RewardTask missions to rows that show the task icon, reward amount, current
 * instruction and an action button whose text and background follow the task status.
 * MissionsFragment assigns both the missions list and the click listener. A null list counts as
 * empty, which is how the fragment clears the screen. Button clicks are only forwarded here, never
 * handled.
 */
package com.lantabex.ui.main.navigation.missions;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lantabex.R;
import com.squareup.picasso.Picasso;

import app.model.RewardTask;
import d.i.i.c.f0.missions.view.MissionsView;

import java.util.List;

public class MissionsAdapter extends RecyclerView.Adapter<MissionsAdapter.ViewHolder> {

    /**
     * Assigned from outside and may be null; then getItemCount reports zero and no rows are bound.
     */
    public List<RewardTask> missions;
    public MissionClickListener clickListener;

    public MissionsAdapter(MissionsView view) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_missions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();

        RewardTask mission = missions.get(position);

        Picasso.with(context)
                .load(mission.getIcon())
                .into(holder.merchantLogo, null);

        holder.amountTV.setText(context.getString(R.string.label_missions_earn_format, mission.getRewardValue()));

        holder.missionInstructions.setText(mission.getCurrentInstruction());

        // The button first shows the task name, and the status switch below may replace that text.
        holder.missionButton.setText(mission.getName());
        // The listener is read at click time, so one set after binding still receives clicks. With
        // none set, the click is dropped.
        holder.missionButton.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onMissionClicked(mission);
        });

        Context context1 = holder.itemView.getContext();
        holder.missionButton.setGravity(Gravity.CENTER);
        // Example: a CLAIMED task shows label_claimed on the disabled background, and a COMPLETED
        // one shows label_playback_now. Any other status leaves the background as the recycled
        // holder last had it.
        switch (mission.getStatus()) {
            case "AVAILABLE":
            case "ONGOING":
                holder.missionButton.setBackground(ContextCompat.getDrawable(context1, R.drawable.bg_missions_button));
                break;
            case "COMPLETED":
                holder.missionButton.setText(context1.getString(R.string.label_playback_now));
                holder.missionButton.setBackground(ContextCompat.getDrawable(context1, R.drawable.bg_missions_button));
                break;
            case "CLAIMED":
                holder.missionButton.setText(context1.getString(R.string.label_claimed));
                holder.missionButton.setBackground(ContextCompat.getDrawable(context1, R.drawable.bg_missions_button_disabled));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return this.missions != null ? missions.size() : 0;
    }

    public interface MissionClickListener {
        void onMissionClicked(RewardTask mission);
    }

    /**
     * Inner holder whose constructor fills its four view fields through the matching ViewBinding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView amountTV;
        public TextView missionInstructions;
        public Button missionButton;
        public ImageView merchantLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
