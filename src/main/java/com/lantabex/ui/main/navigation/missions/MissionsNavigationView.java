/*
 * A two-tab bar for active and completed missions that inflates navigation_missions into itself
 * and reports tab choices to a single OnSelectedListener. A tap notifies the listener before
 * updating the highlight, while setSelected updates the highlight first. Either way the listener
 * hears every choice, including the tab already selected.
 */
package com.lantabex.ui.main.navigation.missions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lantabex.R;

public class MissionsNavigationView extends LinearLayout {

    public View missionsActive;
    public View missionsCompleted;

    public View rootView;
    /**
     * Null until setOnSelectedListener is called; until then taps only change the highlight.
     */
    public MissionsNavigationView.OnSelectedListener listener;

    public MissionsNavigationView(Context context) {
        super(context);
        init(context);
    }

    public MissionsNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MissionsNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MissionsNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's views become children of this LinearLayout. Binding
        // then fills missionsActive and missionsCompleted, which the listeners below need.
        rootView = inflater.inflate(R.layout.navigation_missions, this, true);
        ButterKnife.bind(this, rootView);

        missionsActive.setOnClickListener(view -> {
            if (listener != null)
                listener.onTabSelected(MissionsTab.MISSIONS_ACTIVE);

            setSelection(MissionsTab.MISSIONS_ACTIVE);
        });

        missionsCompleted.setOnClickListener(view -> {
            if (listener != null)
                listener.onTabSelected(MissionsTab.MISSIONS_COMPLETED);

            setSelection(MissionsTab.MISSIONS_COMPLETED);
        });
    }

    /**
     * Only one listener is kept, and setting another replaces it.
     */
    public void setOnSelectedListener(MissionsNavigationView.OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Overloads View.setSelected(boolean) rather than overriding it; MissionsFragment uses it for
     * programmatic selection.
     */
    public void setSelected(MissionsTab tab) {
        setSelection(tab);

        if (listener != null)
            listener.onTabSelected(tab);
    }

    /**
     * Exactly one of the two tab views ends up marked selected.
     */
    private void setSelection(MissionsTab tab) {
        switch (tab) {
            case MISSIONS_ACTIVE:
                missionsActive.setSelected(true);
                missionsCompleted.setSelected(false);
                break;

            case MISSIONS_COMPLETED:
                missionsActive.setSelected(false);
                missionsCompleted.setSelected(true);
                break;
        }
    }

    public interface OnSelectedListener {
        void onTabSelected(MissionsTab tab);
    }

    public enum MissionsTab {
        MISSIONS_ACTIVE(0),
        MISSIONS_COMPLETED(1);

        MissionsTab(int value) {
        }
    }
}
