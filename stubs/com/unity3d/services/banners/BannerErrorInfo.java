package com.unity3d.services.banners;

/**
 * Stand-in for the Unity Ads SDK's banner error (an ad service that can't be reached here). The
 * stand-in's banners always load, so it is never made.
 */
public class BannerErrorInfo {
}
