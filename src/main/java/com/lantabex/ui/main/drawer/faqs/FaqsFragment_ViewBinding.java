/*
 * Fills FaqsFragment's swipe-refresh and recycler-view fields by id from the inflated fragment
 * layout and casts each to its type. Both lookups fail if an id is missing, and unbind releases
 * nothing.
 */
package com.lantabex.ui.main.drawer.faqs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class FaqsFragment_ViewBinding implements Unbinder
{
    public FaqsFragment_ViewBinding(FaqsFragment fragment, View view)
    {
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.fragment_faqs_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.recyclerView =  Utils.findRequiredViewAsType(view, R.id.fragment_faqs_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        // Nothing is released on unbind.
    }
}
