package app.learn;

import android.content.Context;

/**
 * Holds the context of the video list for its click listeners.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
