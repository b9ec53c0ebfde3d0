package app.api;

import app.model.RewardTaskList;

import l.k0.r;

public interface MissionApi {

    @l.k0.e_2("user-missions")
    f.b.e_2<RewardTaskList> getUserMissions(@r("status") String status, @r("offset") int offset,
                                            @r("limit") int limit);

    @l.k0.e_2("user-missions")
    f.b.e_2<RewardTaskList> getUserMissionsByStatuses(@r("status") String status, @r("status") String vStatus,
                                                    @r("status") String cStatus, @r("offset") int offset,
                                                    @r("limit") int limit);
}
