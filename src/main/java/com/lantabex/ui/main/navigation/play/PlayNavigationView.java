/*
 * A LinearLayout that inflates the two play tab buttons and tracks which one is highlighted. Each
 * button carries its Tab as a view tag, so one shared click handler knows which tab was hit. A
 * click forwards to the registered listener's selectTab and then highlights the tab itself.
 * setSelected only forwards to the listener, and leaves the highlight to selectTab; setTab only
 * changes the highlight.
 */
package com.lantabex.ui.main.navigation.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lantabex.R;

public class PlayNavigationView extends LinearLayout {

    /**
     * Declares no methods; the code casts a registered listener to PlayFragment to reach
     * selectTab, so a registered listener must be a PlayFragment.
     */
    public interface SelectionListener { }

    public enum Tab {
        FREE_PLAY(0),
        MEGA_PLAY(1);

        Tab(int index) { }
    }

    public View freePlayView;
    public View syvoDexView;

    /**
     * inflate with attachToRoot true returns the root passed in, so this holds this view itself
     * rather than the layout's top element.
     */
    public View contentView;

    public PlayNavigationView.SelectionListener listener;

    public PlayNavigationView(Context context) {
        super(context);
        init(context);
    }

    public PlayNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayNavigationView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = layoutInflater
                .inflate(R.layout.navigation_play, this, true);
        // Binding fills freePlayView and syvoDexView, which the tag and listener calls below need.
        ButterKnife.bind(this, contentView);

        freePlayView.setTag(Tab.FREE_PLAY);
        syvoDexView.setTag(Tab.MEGA_PLAY);

        // The tab is read from the clicked view's tag at click time, so one lambda serves both
        // buttons.
        View.OnClickListener clickListener = view -> {
            if (listener != null) {
                ((PlayFragment) listener).selectTab((Tab) view.getTag());
            }
            // Repeats the highlight that selectTab already applies; when no listener is
            // registered, this is the only effect of a click.
            setTab((Tab) view.getTag());
        };
        freePlayView.setOnClickListener(clickListener);
        syvoDexView.setOnClickListener(clickListener);
    }

    public void setOnSelectedListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * An overload taking a Tab, separate from View.setSelected(boolean); it does nothing until a
     * listener is registered.
     */
    public void setSelected(Tab tab) {
        if (listener != null) {
            ((PlayFragment) listener).selectTab(tab);
        }
    }

    public void setTab(Tab tab) {
        // Marks exactly one button as selected and clears the other.
        switch (tab) {
            case FREE_PLAY:
                freePlayView.setSelected(true);
                syvoDexView.setSelected(false);
                break;
            case MEGA_PLAY:
                freePlayView.setSelected(false);
                syvoDexView.setSelected(true);
                break;
        }
    }
}
