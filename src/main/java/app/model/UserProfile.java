/*
 * Holds a user profile: identity, contact details, age and birth date, picture and ID document
 * URLs, credit total and country code. It moves between Android components as a Parcelable and can
 * be turned into a JSON string and back with Gson, using the snake_case keys in the annotations.
 * The Parcel constructor and writeToParcel must list the fields in the same order, with age as the
 * one int among the strings.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.StringWriter;

public class UserProfile implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("sex")
    public String sex;
    @SerializedName("address")
    public String address;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("age")
    public int age;
    @SerializedName("date_of_birth")
    public String dateOfBirth;
    @SerializedName("profile_picture")
    public String profilePicture;
    @SerializedName("kyc_id_url")
    public String kycIdUrl;
    /**
     * Credits are held as a String, not a number; Gson accepts either a JSON string or a JSON
     * number here.
     */
    @SerializedName("total_credits")
    public String totalCredits;
    @SerializedName("country_code")
    public String countryCode;

    /**
     * Reads six strings, the age int, then five strings, matching writeToParcel; a mismatch shifts
     * every later field.
     */
    public UserProfile(Parcel in){
        id = in.readString();
        name = in.readString();
        sex = in.readString();
        address = in.readString();
        email = in.readString();
        phone = in.readString();
        age = in.readInt();
        dateOfBirth = in.readString();
        profilePicture = in.readString();
        kycIdUrl = in.readString();
        totalCredits = in.readString();
        countryCode = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getKycIdUrl() {
        return kycIdUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getSex() {
        return sex;
    }

    public String getTotalCredits() {
        return totalCredits;
    }

    /**
     * Builds a new Gson for each call and maps the JSON keys onto the fields; a null input yields
     * null.
     */
    public static UserProfile fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, UserProfile.class);
    }

    /**
     * Writes this object's instance fields through a JsonWriter into a StringWriter. Gson skips
     * static fields such as CREATOR and, by default, null fields, so an unset email is left out of
     * the output rather than written as null.
     */
    public String toJson() {
        Gson gson = new Gson();
        StringWriter sw = new StringWriter();
        try {
            gson.toJson(this, UserProfile.class, gson.newJsonWriter(sw));
        } catch (IOException e) {
            // A StringWriter does not throw on write, but the checked IOException of the writer
            // API is rewrapped as Gson's unchecked JsonIOException, so toJson needs no throws
            // clause.
            throw new JsonIOException(e);
        }
        return sw.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeInt(age);
        dest.writeString(this.dateOfBirth);
        dest.writeString(profilePicture);
        dest.writeString(kycIdUrl);
        dest.writeString(totalCredits);
        dest.writeString(countryCode);
    }

    /**
     * Android uses this static creator to unparcel a UserProfile or an array of them.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
