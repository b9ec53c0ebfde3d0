/*
 * Retrofit endpoints for games: a list paged by offset and limit, and a POST that sends device
 * info to one game's installs path and returns device info.
 */
package app.api;

import app.model.DeviceInfo;
import app.model.GameList;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.http.GET;
import retrofit2.http.Body;
import io.reactivex.Observable;

public interface GameApi {

    @GET("games")
    Observable<GameList> getGames(@Query("offset") int offset, @Query("limit") int limit);

    @POST("games/{game_id}/installs")
    Observable<DeviceInfo> installGame(@Path("game_id") String gameId, @Body DeviceInfo deviceInfo);
}
