/*
 * Describes a device (phone id, model, manufacturer, OS version) and the user, game and developer
 * ids it is tied to, under the snake_case keys shown.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("phone_id")
    public String phoneId;
    @SerializedName("model")
    public String model ;
    @SerializedName("manufacturer")
    public String manufacturer;
    @SerializedName("version")
    public String version ;

    /**
     * User, game and developer ids have no setters, so callers assign these public fields
     * directly.
     */
    @SerializedName("user_id")
    public String userId ;

    @SerializedName("game_id")
    public String gameId ;

    @SerializedName("developer_id")
    public String developerId ;

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPhoneId(String phoneId){
        this.phoneId = phoneId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
