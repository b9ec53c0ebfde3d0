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
 * Builds one HTTP client and the Retrofit services it serves; field names do not match the service
 * types assigned to them.
 */
public class ApiClient implements AuthContract {

    /**
     * Base URL of every service; set it before the first client is built.
     */
    public static String baseUrl = "https://api.games.example/";

    public Retrofit retrofit;
    public SessionApi gameService;
    public BannerApi storeService;
    public ProfileApi mediaService;
    public LeaderboardApi profileService;
    public MissionApi leaderboardService;
    public WalletApi sessionService;
    public SyvoDexApi scoreService;
    public GameApi authService;

    public ApiClient() {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // Every service call passes through the auth interceptor.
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

        gameService = retrofit.create(SessionApi.class);
        storeService = retrofit.create(BannerApi.class);
        mediaService = retrofit.create(ProfileApi.class);
        profileService = retrofit.create(LeaderboardApi.class);
        leaderboardService = retrofit.create(MissionApi.class);
        sessionService = retrofit.create(WalletApi.class);
        scoreService = retrofit.create(SyvoDexApi.class);
        authService = retrofit.create(GameApi.class);

    }

    /**
     * Calls the profile service held in the field named mediaService.
     */
    public Observable<UserProfile> getUser() {
        return mediaService.getProfile();
    }


    /**
     * The whole file is read into memory before the request is built.
     */
    public Observable<UserProfile> uploadImage(File image, String imgUploadUrl) {
        byte[] fileBytes = FileSizeUtils.readFileBytes(image);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), fileBytes);

        // The URL is relative, so it resolves under the base URL; "abc" becomes image/abc.
        String uploadUrl = String.format("image/%s", imgUploadUrl);

        return mediaService.uploadPicture(uploadUrl, requestFile);
    }

    public Observable<UserProfile> updateImage(File image, String imgUploadUrl) {
        byte[] fileBytes = FileSizeUtils.readFileBytes(image);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), fileBytes);

        String uploadUrl = String.format("image/%s", imgUploadUrl);

        return mediaService.uploadKycPicture(uploadUrl, requestFile);
    }

    /**
     * Emits the file or the error on subscription; errors do not complete.
     */
    public Observable<File> getCachedFile(Context context, String url) {
        return Observable.create(new ObservableOnSubscribe<File>() {

            @Override
            public void subscribe(ObservableEmitter<File> emitter) {

                try {

                    File cachedFile = AppUtils.downloadFile(context, url);

                    emitter.onNext(cachedFile);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }


    /**
     * Parses an error body; on an I/O failure returns an empty ErrorResponse instead of throwing.
     */
    public ErrorResponse convertResponse(ResponseBody responseBody) {
        ErrorResponse errorResponse;

        Converter<ResponseBody, ErrorResponse> errorConverter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        try {
            errorResponse = (ErrorResponse) errorConverter.convert(responseBody);


        } catch (IOException e) {
            e.printStackTrace();
            timber.log.Timber.e("error converting response");
            errorResponse = new ErrorResponse();
        }

        return errorResponse;
    }


}
