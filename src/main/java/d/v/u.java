package d.v;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.support.Helpers;

/**
 * The app's own helpers: the configuration each screen applies, scaled-down bitmaps, and the count
 * of visits to the reading screens.
 */
public final class u {

    private u() {
    }

    /**
     * Applies the configuration to the context's resources.
     */
    public static void a(Context context, Configuration configuration) {
        Helpers.applyConfiguration(context, configuration);
    }

    /**
     * Decodes a drawable scaled down by a power of two to about the requested size, never below it.
     */
    public static Bitmap B(Resources resources, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /**
     * Stores the visit count under "Ads_count" in the "Ads_count" preferences.
     */
    public static void E0(Context context, int count) {
        context.getSharedPreferences("Ads_count", Context.MODE_PRIVATE).edit().putInt("Ads_count", count).apply();
    }
}
