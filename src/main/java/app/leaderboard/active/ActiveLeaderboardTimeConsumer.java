/*
 * Refreshes one active leaderboard row's countdown each time the RxJava source it is subscribed to
 * emits, ignoring the emitted value. It parses the competition's end time, works out the seconds
 * left from now, and writes "Time: " followed by the formatted result into the holder's text view.
 */
package app.leaderboard.active;

import app.util.AppUtils;

import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsAdapter;

import app.model.Competition;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActiveLeaderboardTimeConsumer implements Consumer {

    public final Competition leaderboard;
    public final ActiveLeaderboardsAdapter.ViewHolder holder;

    public ActiveLeaderboardTimeConsumer(ActiveLeaderboardsAdapter adapter,
        Competition leaderboard, ActiveLeaderboardsAdapter.ViewHolder holder) {
        this.leaderboard = leaderboard;
        this.holder = holder;
    }

    @Override public void accept(Object o) {
        String datetime = leaderboard.getEndAt();
        holder.timeRemaining.setText(String.format("Time: %s", calculateRemainingTime(datetime)));
    }

    private String calculateRemainingTime(String datetime) {
        String time = "N/A";

        // An end time that does not match the pattern makes parse throw, and the row then shows
        // "Time: N/A".
        try {
            // No time zone is set on the format, so the end time is read as the device's local
            // time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = format.parse(datetime);
            Date now = new Date();

            // Integer division truncates, so 90500 ms left gives 90 seconds; an end time already
            // past gives a negative count, which is passed on to formatTimeLeft.
            long diff = (date.getTime() - now.getTime()) / 1000;

            time = AppUtils.formatTimeLeft(diff);
        } catch (ParseException e) {
        }

        return time;
    }
}
