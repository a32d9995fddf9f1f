package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Unity Ads SDK (an ad service that can't be reached here; the served 4.x SDK no
 * longer has this API). After initialize, load fetches a placement's ad, which is ready once the
 * current call has returned and stays ready, as the service fetches the next ad by itself. show
 * plays a ready ad: the listeners hear its start and its completed finish after the current call
 * returns.
 */
public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    static boolean initialized;
    static final Set<String> readyPlacements = new LinkedHashSet<>();
    static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, Boolean testMode) {
        initialized = true;
    }

    public static void load(final String placementId) {
        if (initialized) {
            later(new Runnable() {
                @Override
                public void run() {
                    readyPlacements.add(placementId);
                }
            });
        }
    }

    public static boolean isReady(String placementId) {
        return initialized && readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        final boolean ready = isReady(placementId);
        later(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    if (ready) {
                        listener.onUnityAdsStart(placementId);
                        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                    } else {
                        listener.onUnityAdsError(initialized ? UnityAdsError.SHOW_ERROR
                                : UnityAdsError.NOT_INITIALIZED, placementId + " is not ready");
                    }
                }
            }
        });
    }

    /**
     * Makes the given listener the only one; null clears them all.
     */
    public static void setListener(IUnityAdsListener listener) {
        listeners.clear();
        addListener(listener);
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private static void later(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
