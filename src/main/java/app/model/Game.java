/*
 * Describes a game as listed by the API, including its install details, screenshots, popularity
 * counts and a bonus quota, and lets Android pass it between components as a Parcelable. Gson
 * fills it from JSON. writeToParcel flattens it into a Parcel, and the Parcel constructor, reached
 * through CREATOR, rebuilds it. The two must handle the same fields in the same order, because a
 * Parcel holds values by position, not by name.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Game  implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("icon")
    public String icon;
    @SerializedName("apk")
    public String apk;
    @SerializedName("name")
    public String name;
    @SerializedName("package")
    public String packageName;
    @SerializedName("description")
    public String description;
    @SerializedName("publisher")
    public String publisher;
    @SerializedName("version")
    public String version;
    @SerializedName("install_type")
    public String installType;
    @SerializedName("screenshots")
    public List<Screenshot> screenshots;

    @SerializedName("downloads")
    public int downloads;
    @SerializedName("likes")
    public int likes;
    @SerializedName("reviews")
    public int reviews;

    @SerializedName("bonus")
    public Quota bonus;

    /**
     * Reads back exactly the sequence writeToParcel wrote: nine strings, the screenshot list,
     * three ints, then the bonus. Reordering or adding a field on one side only shifts every later
     * value.
     */
    public Game (Parcel in){
     id = in.readString();
     icon = in.readString();
     apk = in.readString();
     name = in.readString();
     packageName = in.readString();
     description = in.readString();
     publisher = in.readString();
     version = in.readString();
     installType = in.readString();
     // Rebuilds each screenshot through Screenshot.CREATOR; a list written as null comes back
     // null.
     screenshots = in.createTypedArrayList(Screenshot.CREATOR);
     downloads = in.readInt();
     likes = in.readInt();
     reviews = in.readInt();
     // Quota's class loader lets the Parcel load the class named in the stream; a null bonus reads
     // back as null.
     bonus = in.readParcelable(Quota.class.getClassLoader());
        }

    public String getApk() { return apk; }

    public String getDescription() { return description; }

    public int getDownloads() { return downloads; }

    public int getLikes() { return likes; }

    public Quota getBonus() { return bonus; }

    public String getId() { return id; }

    public List<Screenshot> getScreenshots() { return screenshots; }

    public String getIcon() { return icon; }

    public String getInstallType() { return installType; }

    public String getPackageName() { return packageName; }

    public String getPublisher() { return publisher; }

    public int getReviews() { return reviews; }

    public String getName() { return name; }

    public String getVersion() { return version; }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are held in the written data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(apk);
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeString(description);
        dest.writeString(publisher);
        dest.writeString(version);
        dest.writeString(installType);
        dest.writeTypedList(screenshots);
        dest.writeInt(downloads);
        dest.writeInt(likes);
        dest.writeInt(reviews);
        dest.writeParcelable(bonus, flags);
    }

    /**
     * Android looks up this static field by name to unparcel a Game, for instance when it is
     * passed in an Intent or Bundle.
     */
    public static final Parcelable.Creator<Game> CREATOR = new Parcelable.Creator<Game>() {
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

}
