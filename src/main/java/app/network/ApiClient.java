package app.network;

import android.content.Context;

import b.v.f0;

import d.f.b.k_2;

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

import f.b.e_2;
import f.b.f_2;
import f.b.g_2;

import i.e0;
import i.u;
import i.w;
import i.y;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.d0;
import l.h0;
import l.j_2;
import l.z;

/**
 * Builds one HTTP client and the Retrofit services it serves; field names do not match the service
 * types assigned to them.
 */
public class ApiClient implements AuthContract {

    public d0 retrofit;
    public SessionApi gameService;
    public BannerApi storeService;
    public ProfileApi mediaService;
    public LeaderboardApi profileService;
    public MissionApi leaderboardService;
    public WalletApi sessionService;
    public SyvoDexApi scoreService;
    public GameApi authService;

    public ApiClient() {

        y.b_2 okHttpClientBuilder = new y.b_2();

        // Every service call passes through the auth interceptor.
        okHttpClientBuilder.e.add(new AuthInterceptor());
        // Both timeouts are 60 seconds, converted to milliseconds by the helper.
        okHttpClientBuilder.z = i.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);
        okHttpClientBuilder.y_2 = i.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);

        // Retrofit setup: Gson converter, RxJava call adapter, fixed base URL
        z platform = z.a;
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        h0.a("https://api.games.example/", "baseUrl == null");
        u baseUrl = u.d("https://api.games.example/");
        h0.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        // A base URL without a trailing slash ends in a non-empty segment and is rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        l.j0.a.a_2 gsonConverterFactory = new l.j0.a.a_2(new k_2());
        h0.a(gsonConverterFactory, "factory == null");
        converterFactories.add(gsonConverterFactory);
        // Null scheduler and false flag make calls run synchronously on subscription.
        l.i0.a.h_2 rxCallAdapterFactory = new l.i0.a.h_2(null, false);
        h0.a(rxCallAdapterFactory, "factory == null");
        callAdapterFactories.add(rxCallAdapterFactory);
        y client = new y(okHttpClientBuilder);
        h0.a(client, "client == null");
        h0.a(client, "factory == null");
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Executor callbackExecutor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        // Capacity is user factories plus the built-in one plus the platform's.
        List allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + platform.c());
        // The built-in converter goes first so it is tried before Gson.
        allConverterFactories.add(new l.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b());
        retrofit = new d0(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);

        gameService = retrofit.a(SessionApi.class);
        storeService = retrofit.a(BannerApi.class);
        mediaService = retrofit.a(ProfileApi.class);
        profileService = retrofit.a(LeaderboardApi.class);
        leaderboardService = retrofit.a(MissionApi.class);
        sessionService = retrofit.a(WalletApi.class);
        scoreService = retrofit.a(SyvoDexApi.class);
        authService = retrofit.a(GameApi.class);

    }

    /**
     * Calls the service held in the field named profileService.
     */
    public e_2<UserProfile> getUser() {
        return profileService.getProfile();
    }


    /**
     * The whole file is read into memory before the request is built.
     */
    public e_2<UserProfile> uploadImage(File image, String imgUploadUrl) {
        byte[] fileBytes = FileSizeUtils.readFileBytes(image);

        e0 requestFile =
                e0.a(w.b("application/octet-stream"), fileBytes);

        // The URL is relative, so it resolves under the base URL; "abc" becomes image/abc.
        String uploadUrl = String.format("image/%s", imgUploadUrl);

        return profileService.uploadPicture(uploadUrl, requestFile);
    }

    public e_2<UserProfile> updateImage(File image, String imgUploadUrl) {
        byte[] fileBytes = FileSizeUtils.readFileBytes(image);

        e0 requestFile =
                e0.a(w.b("application/octet-stream"), fileBytes);

        String uploadUrl = String.format("image/%s", imgUploadUrl);

        return profileService.uploadKycPicture(uploadUrl, requestFile);
    }

    /**
     * Emits the file or the error on subscription; errors do not complete.
     */
    public e_2<File> getCachedFile(Context context, String url) {
        return e_2.a(new g_2<File>() {

            @Override
            public void a(f_2<File> emitter) {

                try {

                    File cachedFile = f0.a(context, url);

                    ((f.b.p.e.b.b_2.a_2) emitter).a(cachedFile);
                    ((f.b.p.e.b.b_2.a_2) emitter).c();
                } catch (Exception e) {
                    ((f.b.p.e.b.b_2.a_2) emitter).a(e);
                }
            }
        });
    }


    /**
     * Parses an error body; on an I/O failure returns an empty ErrorResponse instead of throwing.
     */
    public ErrorResponse convertResponse(i.h0 responseBody) {
        ErrorResponse errorResponse;

        j_2 errorConverter =
                retrofit.b(ErrorResponse.class, new Annotation[0]);

        try {
            errorResponse = (ErrorResponse) errorConverter.a(responseBody);


        } catch (IOException e) {
            e.printStackTrace();
            timber.log.Timber.e("error converting response");
            errorResponse = new ErrorResponse();
        }

        return errorResponse;
    }


}
