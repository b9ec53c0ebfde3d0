package com.lantabex.ui.main.navigation.play.syvodex;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.lantabex.R;

/**
 * Binds the fragment's views and the help button click by layout id; ids must exist in
 * fragment_syvodex.
 */
public class SyvoDexFragment_ViewBinding implements Unbinder {

    public SyvoDexFragment_ViewBinding(SyvoDexFragment target, View source) {
        target.swipeRefreshLayout = c_2.b(source, R.id.fragment_syvodex_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.syvoDexRoot = c_2.b(source, R.id.fragment_syvodex_root, "field 'syvoDexRoot'", ConstraintLayout.class);
        target.grandPrizeAmountTV = c_2.b(source, R.id.fragment_syvodex_grandprize_amount, "field 'grandPrizeAmountTV'", TextView.class);
        target.recyclerView = c_2.b(source, R.id.fragment_syvodex_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.joinButton = c_2.b(source, R.id.fragment_syvodex_button_join, "field 'joinButton'", Button.class);
        // The help button has no field; only its click is wired, and it calls onHelpClicked on the
        // bound fragment.
        c_2.a(source, R.id.fragment_syvodex_help_button, "method 'onHelpClicked'")
                .setOnClickListener(new b_2() {
                    @Override
                    public void a(View v) {
                        target.onHelpClicked();
                    }
                });
    }

}
