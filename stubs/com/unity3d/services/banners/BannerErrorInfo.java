// Stand-in for Unity Ads SDK 3.x com.unity3d.services.banners.BannerErrorInfo (the stand-in banner never fails).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
