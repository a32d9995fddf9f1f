package com.unity3d.services.banners;

/**
 * Stand-in for the Unity Ads SDK's banner size (an ad service that can't be reached here), in dp.
 */
public class UnityBannerSize {
    public final int width;
    public final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
