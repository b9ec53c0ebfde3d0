/*
 * Holds a cap and a count, parsed by Gson and passed between Android components as a Parcelable
 * nested inside Game.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Quota implements Parcelable {
    @SerializedName("cap")
    public int cap;
    @SerializedName("count")
    public int count;

    /**
     * Reads cap then count, the same order writeToParcel writes them; swapping either side swaps
     * the two values.
     */
    public Quota(Parcel in) {
        cap = in.readInt();
        count = in.readInt();
    }

    public int getCap() {
        return cap;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cap);
        dest.writeInt(count);
    }

    /**
     * Game's readParcelable call finds this field by name to rebuild its bonus.
     */
    public static final Parcelable.Creator<Quota> CREATOR = new Parcelable.Creator<Quota>() {
        public Quota createFromParcel(Parcel in) {
            return new Quota(in);
        }

        public Quota[] newArray(int size) {
            return new Quota[size];
        }
    };

}
