package app.api;

import app.model.Competition;
import app.model.CompetitionList;
import app.model.RawPage;

import l.k0.q;
import l.k0.r;

public interface LeaderboardApi {

    @l.k0.e_2("leaderboards")
    f.b.e_2<CompetitionList> getLeaderboards(@r("offset") int offset);

    @l.k0.e_2("leaderboards")
    f.b.e_2<CompetitionList> getLeaderboards(@r("offset") int offset, @r("include_active") int active);

    @l.k0.e_2("leaderboards/active")
    f.b.e_2<CompetitionList> getActiveLeaderboards();

    @l.k0.e_2("leaderboards")
    f.b.e_2<CompetitionList> getUploadableLeaderboards(@r("can_upload_receipt") int upload,
                                                     @r("offset") int offset);

    @l.k0.e_2("score-summaries")
    f.b.e_2<CompetitionList> getScoreSummaries();

    @l.k0.e_2("leaderboards/{leaderboard_id}/ongoing-sessions")
    f.b.e_2<RawPage> getOngoingSessions(@q("leaderboard_id") String leaderboardId);

    @l.k0.e_2("free-play-board")
    f.b.e_2<Competition> getFreePlayBoard();

    @l.k0.e_2("leaderboards")
    f.b.e_2<CompetitionList> getLeaderboardsByCategory(@r("category") String category,
                                                        @r("offset") int offset, @r("limit") int limit);

}
