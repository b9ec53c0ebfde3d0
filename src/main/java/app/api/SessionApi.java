/*
 * Creates a session by POSTing a string map as JSON. It returns a Retrofit Call that runs only
 * when it is executed or enqueued.
 */
package app.api;

import app.model.ScoreSubmission;

import java.util.HashMap;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.http.Body;
import retrofit2.Call;

public interface SessionApi {

    @POST("/session")
    @Headers("Content-Type: application/json")
    Call<ScoreSubmission> createSession(@Body HashMap<String, String> map);
}
