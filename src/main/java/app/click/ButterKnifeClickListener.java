package app.click;

import android.view.View;

/**
 * Ignores further clicks until the posted runnable has enabled them again.
 */
public abstract class ButterKnifeClickListener implements View.OnClickListener {
    public static final Runnable reenableRunnable = ReenableClickRunnable.INSTANCE;

    /**
     * Static, so one accepted click blocks clicks on every listener, not just this view, until the
     * re-enable runnable runs.
     */
    public static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // Re-enabling goes through the view's message queue, so clicks already queued behind
            // this one are dropped.
            v.post(reenableRunnable);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
