/*
 * Retrofit endpoint that fetches the banner list as an RxJava Observable.
 */
package app.api;

import app.model.MediaItem;

import java.util.List;

import retrofit2.http.GET;
import io.reactivex.Observable;

public interface BannerApi {

    @GET("banners")
    Observable<List<MediaItem>> getBanners();
}
