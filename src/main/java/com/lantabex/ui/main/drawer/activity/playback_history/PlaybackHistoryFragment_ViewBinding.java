/*
 * Fills PlaybackHistoryFragment's public view fields by finding each id in the inflated layout and
 * casting it to the field's type. Utils.findRequiredViewAsType fails if an id is absent or has a
 * different type, and the quoted field text names the field in that error. Every lookup runs in
 * the constructor, so the whole layout must already be inflated when the binding is built.
 */
package com.lantabex.ui.main.drawer.activity.playback_history;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class PlaybackHistoryFragment_ViewBinding implements Unbinder
{
    /**
     * All ids are searched under the given view, so the no-data header, body and button must sit
     * inside this fragment's inflated hierarchy.
     */
    public PlaybackHistoryFragment_ViewBinding(PlaybackHistoryFragment fragment, View view)
    {
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.fragment_activity_history_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_activity_history_recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.noDataLayout = Utils.findRequiredViewAsType(view, R.id.fragment_activity_history_no_data_layout, "field 'noDataLayout'", ConstraintLayout.class);
        fragment.noDataHeaderTV = Utils.findRequiredViewAsType(view, R.id.layout_no_data_with_icon_header_textview, "field 'noDataHeaderTV'", TextView.class);
        fragment.noDataBodyTV =  Utils.findRequiredViewAsType(view, R.id.layout_no_data_with_icon_body_textview, "field 'noDataBodyTV'", TextView.class);
        fragment.noDataRedirectButton = Utils.findRequiredViewAsType(view, R.id.layout_no_data_with_icon_redirect_button, "field 'noDataRedirectButton'", Button.class);
    }

    /**
     * Because nothing is cleared here, the fragment's fields keep pointing at the old views until
     * the next bind overwrites them.
     */
    @Override
    public void unbind()
    {
        // Nothing is released on unbind.
    }
}
