package app.api;

import app.model.MediaItem;

import java.util.List;

public interface BannerApi {

    @l.k0.e_2("banners")
    f.b.e_2<List<MediaItem>> getBanners();
}
