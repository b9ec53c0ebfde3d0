/*
 * Shows each FaqEntry as a collapsible row with the question as its header and the answer hidden
 * below it. A tap on the dropdown icon switches the answer between GONE and VISIBLE and swaps the
 * icon between the purple and aquamarine arrows. The expanded state lives only in the views, so
 * rebinding a holder collapses it again and nothing is remembered per entry.
 */
package com.lantabex.ui.main.drawer.faqs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.model.FaqEntry;

import java.util.List;

public class FaqsAdapter extends RecyclerView.Adapter<FaqsAdapter.ViewHolder>
{
    public List<FaqEntry> items;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_faqs, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        holder.itemView.getContext();

        // Unlike getItemCount, this line does not check items for null. It is safe only because
        // RecyclerView binds positions below getItemCount, which is 0 when items is null.
        FaqEntry entry = this.items.get(position);
        holder.headerTV.setText(entry.getQuestion());
        holder.descriptionTV.setText(entry.getAnswer());
        // A recycled holder starts collapsed, whatever row it showed before.
        holder.descriptionTV.setVisibility(View.GONE);
        holder.dropdownButton.setImageResource(R.drawable.ic_arrow_drop_down_purple_circle);
        // A new listener is set on each bind, so it always acts on this holder's current views.
        holder.dropdownButton.setOnClickListener(view -> {
            // Only VISIBLE and GONE have cases, so a tap does nothing if the answer were ever made
            // INVISIBLE.
            switch (holder.descriptionTV.getVisibility())
            {
                case View.VISIBLE:
                    holder.dropdownButton.setImageResource(R.drawable.ic_arrow_drop_down_purple_circle);
                    holder.descriptionTV.setVisibility(View.GONE);
                    break;
                case View.GONE:
                    holder.dropdownButton.setImageResource(R.drawable.ic_arrow_drop_down_aquamarine_circle);
                    holder.descriptionTV.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @Override
    public int getItemCount()
    {
        int count = 0;
        if (this.items != null)
            count = this.items.size();
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView headerTV;

        public TextView descriptionTV;

        public ImageView dropdownButton;

        public ViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
