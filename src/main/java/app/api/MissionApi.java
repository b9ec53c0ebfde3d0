/*
 * Retrofit endpoints that page through user missions by offset and limit, filtered by status.
 */
package app.api;

import app.model.RewardTaskList;

import retrofit2.http.Query;

import retrofit2.http.GET;
import io.reactivex.Observable;

public interface MissionApi {

    @GET("user-missions")
    Observable<RewardTaskList> getUserMissions(@Query("status") String status, @Query("offset") int offset,
                                            @Query("limit") int limit);

    @GET("user-missions")
    Observable<RewardTaskList> getUserMissionsByStatuses(@Query("status") String status, @Query("status") String vStatus,
                                                    @Query("status") String cStatus, @Query("offset") int offset,
                                                    @Query("limit") int limit);
}
