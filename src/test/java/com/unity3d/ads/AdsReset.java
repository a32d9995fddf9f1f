package com.unity3d.ads;

/**
 * Tests start from a fresh ad service: nothing initialized, ready or listening.
 */
public final class AdsReset {
    private AdsReset() {
    }

    public static void reset() {
        UnityAds.initialized = false;
        UnityAds.readyPlacements.clear();
        UnityAds.listeners.clear();
    }
}
