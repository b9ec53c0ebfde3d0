/*
 * Retrofit endpoints for leaderboards, each returned as an RxJava Observable. Several calls read
 * the same "leaderboards" path and differ only in their query parameters: offset alone, offset
 * with include_active, can_upload_receipt with offset, or category with offset and limit. Other
 * paths return the active boards, the score summaries, one board's ongoing sessions and the free
 * play board.
 */
package app.api;

import app.model.Competition;
import app.model.CompetitionList;
import app.model.RawPage;

import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.http.GET;
import io.reactivex.Observable;

public interface LeaderboardApi {

    @GET("leaderboards")
    Observable<CompetitionList> getLeaderboards(@Query("offset") int offset);

    /**
     * Overload of the offset-only call that also sends include_active as an int query value.
     */
    @GET("leaderboards")
    Observable<CompetitionList> getLeaderboards(@Query("offset") int offset, @Query("include_active") int active);

    @GET("leaderboards/active")
    Observable<CompetitionList> getActiveLeaderboards();

    @GET("leaderboards")
    Observable<CompetitionList> getUploadableLeaderboards(@Query("can_upload_receipt") int upload,
                                                     @Query("offset") int offset);

    @GET("score-summaries")
    Observable<CompetitionList> getScoreSummaries();

    @GET("leaderboards/{leaderboard_id}/ongoing-sessions")
    Observable<RawPage> getOngoingSessions(@Path("leaderboard_id") String leaderboardId);

    @GET("free-play-board")
    Observable<Competition> getFreePlayBoard();

    @GET("leaderboards")
    Observable<CompetitionList> getLeaderboardsByCategory(@Query("category") String category,
                                                        @Query("offset") int offset, @Query("limit") int limit);

}
