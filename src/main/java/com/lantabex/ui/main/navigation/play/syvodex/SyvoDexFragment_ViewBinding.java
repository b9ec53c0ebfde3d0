/*
 * Wires SyvoDexFragment to its layout: the constructor sets five view fields by id and type and
 * routes help button clicks to onHelpClicked through a ButterKnife DebouncingOnClickListener.
 * unbind reverses each step, clearing the fields and the help listener and dropping the target.
 */
package com.lantabex.ui.main.navigation.play.syvodex;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

/**
 * Binds the fragment's views and the help button click by layout id; ids must exist in
 * fragment_syvodex.
 */
public class SyvoDexFragment_ViewBinding implements Unbinder {
    private SyvoDexFragment target;
    /**
     * Kept only so that unbind can detach the click listener it was given.
     */
    private View helpButton;

    public SyvoDexFragment_ViewBinding(SyvoDexFragment target, View source) {
        this.target = target;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_syvodex_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.syvoDexRoot = Utils.findRequiredViewAsType(source, R.id.fragment_syvodex_root, "field 'syvoDexRoot'", ConstraintLayout.class);
        target.grandPrizeAmountTV = Utils.findRequiredViewAsType(source, R.id.fragment_syvodex_grandprize_amount, "field 'grandPrizeAmountTV'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_syvodex_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.joinButton = Utils.findRequiredViewAsType(source, R.id.fragment_syvodex_button_join, "field 'joinButton'", Button.class);
        // This view has no field and is there only to carry the click handler; the lookup throws
        // if the id is absent.
        helpButton = Utils.findRequiredView(source, R.id.fragment_syvodex_help_button, "method 'onHelpClicked'");
        helpButton.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Reads target at click time; unbind removes this listener before nulling
                        // target, so no later click reaches the null target.
                        target.onHelpClicked();
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        target.swipeRefreshLayout = null;
        target.syvoDexRoot = null;
        target.grandPrizeAmountTV = null;
        target.recyclerView = null;
        target.joinButton = null;
        helpButton.setOnClickListener(null);
        helpButton = null;
        // After this, a second unbind would throw on the null target.
        target = null;
    }
}
