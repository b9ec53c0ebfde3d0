// Stand-in for Unity Ads SDK 3.x com.unity3d.ads.IUnityAdsLoadListener (the type of UnityAds.load's second argument).
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId);
}
