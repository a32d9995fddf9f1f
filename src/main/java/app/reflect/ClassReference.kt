package app.reflect

import app.support.Helpers
import kotlin.reflect.KClass

/**
 * This class is used as a substitute for a [KClass] implementation when Kotlin reflection is not available.
 */
internal class ClassReference(override val jClass: Class<*>) : KClass<Any>, ClassProvider {

    /**
     * Equality and hash both go through Helpers.javaClassOf, so they stay consistent.
     */
    override fun equals(other: Any?) = other is ClassReference && Helpers.javaClassOf(this) == Helpers.javaClassOf(other)
    override fun hashCode() = Helpers.javaClassOf(this).hashCode()

    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"

}
