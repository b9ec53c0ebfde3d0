// Stand-in for Unity Ads SDK 3.x com.unity3d.ads.IUnityAdsLoadListener (the type of UnityAds.load's second
// argument; every caller passes null, so it declares nothing).
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
}
