/*
 * Describes one media item by type, thumbnail, URL and last-modified string, and orders items by
 * type.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MediaItem implements Comparable<MediaItem>{
    @SerializedName("type")
    public String type;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("url")
    public String url;

    @SerializedName("last_modified")
    public String lastModified;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public int compareTo(MediaItem mi) {
        // Compares the type strings lexicographically, so sorting groups items by type, for
        // example "image" before "video". A null type on either side throws NullPointerException.
        return getType().compareTo(mi.getType());
    }
}
