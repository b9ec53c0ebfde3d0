/*
 * Retrofit endpoints for the user profile. They read the profile, upload a profile or KYC picture
 * as a raw body whose Content-Type each call supplies, and PATCH string fields from a map. The
 * update wraps its result in Response, so callers see the status code as well as the body.
 */
package app.api;

import app.model.UserProfile;

import okhttp3.RequestBody;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;

import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Header;
import io.reactivex.Observable;

public interface ProfileApi {

    /**
     * The leading slash makes Retrofit resolve these paths from the root of the base URL's host,
     * which drops any path part of the base URL.
     */
    @GET("/profile")
    Observable<UserProfile> getProfile();

    @PUT("/profile/picture")
    Observable<UserProfile> uploadPicture(@Header("Content-Type") String type,
                                     @Body RequestBody body);

    @PUT("/profile/kyc-picture")
    Observable<UserProfile> uploadKycPicture(@Header("Content-Type") String type,
                                   @Body RequestBody body);

    @PATCH("/profile")
    Observable<Response<UserProfile>> updateProfile(@Body HashMap<String, String> map);
}
