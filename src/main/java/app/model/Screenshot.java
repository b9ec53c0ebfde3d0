/*
 * Describes one game screenshot: full URL, thumbnail, type, last-modified string and orientation.
 * It is Parcelable, so a Game carrying a list of them can be passed between Android components.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Screenshot implements Parcelable {

    @SerializedName("url")
    public String url;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("type")
    public String type;
    @SerializedName("last_modified")
    public String lastModified;
    @SerializedName("orientation")
    public String orientation;

    public String getOrientation() {
        return orientation;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Reads the five strings in the order writeToParcel writes them: url, thumbnail, type,
     * lastModified, orientation. Changing one side without the other mixes the fields up.
     */
    public Screenshot(Parcel in) {
        url = in.readString();
        thumbnail = in.readString();
        type = in.readString();
        lastModified = in.readString();
        orientation = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(thumbnail);
        dest.writeString(type);
        dest.writeString(lastModified);
        dest.writeString(orientation);
    }

    /**
     * Game's constructor passes this creator to createTypedArrayList to rebuild its screenshot
     * list.
     */
    public static final Parcelable.Creator<Screenshot> CREATOR = new Parcelable.Creator<Screenshot>() {
        public Screenshot createFromParcel(Parcel in) {
            return new Screenshot(in);
        }

        public Screenshot[] newArray(int size) {
            return new Screenshot[size];
        }
    };
}
