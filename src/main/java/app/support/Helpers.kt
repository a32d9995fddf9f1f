package app.support

import android.content.Context
import android.content.res.Configuration
import app.reflect.ClassProvider
import kotlin.reflect.KClass

/**
 * Helpers shared by the app's own Kotlin code.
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
}
