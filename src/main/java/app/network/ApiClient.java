/*
 * Wires one OkHttp client, with the auth interceptor and fixed timeouts, into a Retrofit instance
 * whose Gson converter and RxJava adapter back each service proxy made in the constructor. The
 * helper methods delegate to those proxies, wrap a file download in a lazy Observable, or reuse
 * the same Retrofit converter to parse error bodies. baseUrl is static and is read only when the
 * constructor runs, so clients already built keep the URL they were created with.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.util.AppUtils;

import com.google.gson.Gson;

import app.api.BannerApi;
import app.api.GameApi;
import app.api.LeaderboardApi;
import app.api.SyvoDexApi;
import app.api.MissionApi;
import app.api.ProfileApi;
import app.api.SessionApi;
import app.api.WalletApi;
import app.auth.contract.AuthContract;
import app.io.FileSizeUtils;
import app.model.ErrorResponse;
import app.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds one HTTP client and the Retrofit services it serves, one field per service interface.
 */
public class ApiClient implements AuthContract {

    /**
     * Base URL of every service; set it before the first client is built.
     */
    public static String baseUrl = "https://api.games.example/";

    /**
     * Kept after construction so convertResponse can get the same Gson converter the services use.
     */
    public Retrofit retrofit;
    public SessionApi sessionApi;
    public BannerApi bannerApi;
    public ProfileApi profileApi;
    public LeaderboardApi leaderboardApi;
    public MissionApi missionApi;
    public WalletApi walletApi;
    public SyvoDexApi syvoDexApi;
    public GameApi gameApi;

    public ApiClient() {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // As an application interceptor it runs once per call and sees the final response before
        // Retrofit does, which lets it retry on 401 or 403.
        okHttpClientBuilder.interceptors().add(new AuthInterceptor());
        // Both timeouts are 60 seconds.
        okHttpClientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(60L, TimeUnit.SECONDS);

        // Retrofit setup: Gson converter, RxJava call adapter, base URL from the setting
        // create() makes calls run synchronously on subscription.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                // Callbacks are delivered on the main thread, as Retrofit's Android platform does.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

        // Each create() returns a dynamic proxy for that interface; calls on it become HTTP
        // requests through the shared client.
        sessionApi = retrofit.create(SessionApi.class);
        bannerApi = retrofit.create(BannerApi.class);
        profileApi = retrofit.create(ProfileApi.class);
        leaderboardApi = retrofit.create(LeaderboardApi.class);
        missionApi = retrofit.create(MissionApi.class);
        walletApi = retrofit.create(WalletApi.class);
        syvoDexApi = retrofit.create(SyvoDexApi.class);
        gameApi = retrofit.create(GameApi.class);

    }

    /**
     * Calls the profile service.
     */
    public Observable<UserProfile> getUser() {
        return profileApi.getProfile();
    }


    public Observable<UserProfile> uploadImage(File image, String fileType) {
        // The upload body is built from these bytes, so the whole image is held in memory for the
        // request.
        byte[] fileBytes = FileSizeUtils.readFileBytes(image);

        // The body's own media type stays octet-stream; the image type is passed to the service
        // separately.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), fileBytes);

        // The file type gives the request's Content-Type header; "abc" becomes image/abc.
        String contentType = String.format("image/%s", fileType);

        return profileApi.uploadPicture(contentType, requestFile);
    }

    /**
     * Same steps as uploadImage, but the bytes go to uploadKycPicture.
     */
    public Observable<UserProfile> uploadKycPicture(File image, String fileType) {
        byte[] fileBytes = FileSizeUtils.readFileBytes(image);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), fileBytes);

        String contentType = String.format("image/%s", fileType);

        return profileApi.uploadKycPicture(contentType, requestFile);
    }

    public Observable<File> getCachedFile(Context context, String url) {
        // The download runs on each subscription, on whichever thread subscribes, so every
        // subscriber starts its own download.
        return Observable.create(new ObservableOnSubscribe<File>() {

            @Override
            public void subscribe(ObservableEmitter<File> emitter) {

                try {

                    File cachedFile = AppUtils.downloadFile(context, url);

                    emitter.onNext(cachedFile);
                    emitter.onComplete();
                } catch (Exception e) {
                    // Any exception from the download, checked or not, ends the stream through
                    // onError instead of escaping subscribe.
                    emitter.onError(e);
                }
            }
        });
    }


    public ErrorResponse convertResponse(ResponseBody responseBody) {
        ErrorResponse errorResponse;

        // An empty annotation array asks Retrofit for its default converter for ErrorResponse,
        // which here is the Gson one.
        Converter<ResponseBody, ErrorResponse> errorConverter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        try {
            errorResponse = errorConverter.convert(responseBody);


        } catch (IOException e) {
            e.printStackTrace();
            timber.log.Timber.e("error converting response");
            // On an I/O failure this branch returns a default-constructed ErrorResponse rather
            // than null.
            errorResponse = new ErrorResponse();
        }

        return errorResponse;
    }


}
