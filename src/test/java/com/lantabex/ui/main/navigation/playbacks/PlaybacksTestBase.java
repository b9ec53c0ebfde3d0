package com.lantabex.ui.main.navigation.playbacks;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lantabex.AppTestBase;
import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Opens the Playbacks screen the way a signed-in user reaches it: the main screen's middle bar. */
public abstract class PlaybacksTestBase extends AppTestBase {

    /**
     * The controller is kept so subclasses can drive the activity lifecycle.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    protected void openPlaybacks() {
        openPlaybacks("player@example.com");
    }

    protected void openPlaybacks(String email) {
        signIn(email, "Passw0rd!");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Row 3 of the middle bar opens Playbacks.
        click(row(main.findViewById(R.id.activity_main_middle_navigation_recycler_view), 3));
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs the transactions and posted work the click starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment in the Playbacks container, once it is one of the given type. */
    protected <T extends Fragment> T shown(Class<T> type) {
        Fragment[] found = new Fragment[1];
        // The container can still hold the previous fragment, so wait until it holds one of the
        // asked type.
        await(() -> type.isInstance(found[0] = main.getSupportFragmentManager().findFragmentById(R.id.fragment_playbacks_container)));
        return type.cast(found[0]);
    }

    /** The row at position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is shown.
        return text == null ? null : text.getText().toString();
    }
}
