package app.support

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.reflect.ClassProvider
import kotlin.reflect.KClass

/**
 * Helpers shared by the app's own code: the configuration each screen applies, scaled-down bitmaps,
 * and the count of visits to the reading screens.
 */
object Helpers {

    /**
     * The Java class behind a [KClass], read from its [ClassProvider] where Kotlin reflection is
     * absent.
     */
    @JvmStatic
    fun javaClassOf(kClass: KClass<*>): Class<*> =
        if (kClass is ClassProvider) kClass.jClass else kClass.java

    /**
     * Applies the configuration to the context's resources, as each screen does before it shows.
     */
    @JvmStatic
    fun applyConfiguration(context: Context, configuration: Configuration) {
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    /**
     * Decodes a drawable scaled down by a power of two to about the requested size, never below it.
     */
    @JvmStatic
    fun decodeSampledBitmap(resources: Resources, resId: Int, width: Int, height: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, resId, options)
        var sampleSize = 1
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(resources, resId, options)
    }

    /**
     * Stores the visit count under "Ads_count" in the "Ads_count" preferences.
     */
    @JvmStatic
    fun saveAdsCount(context: Context, count: Int) {
        context.getSharedPreferences("Ads_count", Context.MODE_PRIVATE).edit().putInt("Ads_count", count).apply()
    }
}
