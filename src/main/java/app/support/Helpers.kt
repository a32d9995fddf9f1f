package app.support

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
}
