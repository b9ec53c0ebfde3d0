/*
 * Reads the mega-play summary as an Observable, and joins mega-play with a JSON POST of a string
 * map that returns the raw body as a Call.
 */
package app.api;

import app.model.CompetitionSummary;

import okhttp3.ResponseBody;

import java.util.HashMap;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.http.GET;
import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.Call;

public interface SyvoDexApi {

    @GET("mega-play")
    Observable<CompetitionSummary> getSyvoDex();

    @POST("mega-play/join")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> joinSyvoDex(@Body HashMap<String, String> body);
}
