/*
 * Gives a KClass view of a plain Java class when Kotlin reflection is absent. Properties that Java
 * reflection can answer are read from jClass on each access. Those that need Kotlin metadata throw
 * KotlinReflectionNotSupportedError through one shared helper. Nested classes are wrapped in new
 * ClassReference objects, and equality and hashing go through Helpers.javaClassOf.
 */
package app.reflect

import app.support.Helpers
import java.lang.reflect.Modifier
import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVisibility

/**
 * This class is used as a substitute for a [KClass] implementation when Kotlin reflection is not available.
 */
internal class ClassReference(override val jClass: Class<*>) : KClass<Any>, ClassProvider {

    override fun equals(other: Any?) = other is ClassReference && Helpers.javaClassOf(this) == Helpers.javaClassOf(other)
    override fun hashCode() = Helpers.javaClassOf(this).hashCode()

    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"

    // Answered from jClass through Java reflection.
    override val simpleName: String? get() = jClass.simpleName.ifEmpty { null }
    /**
     * canonicalName is null for local and anonymous classes, so qualifiedName is null for them
     * too.
     */
    override val qualifiedName: String? get() = jClass.canonicalName
    override fun isInstance(value: Any?) = jClass.isInstance(value)
    override val nestedClasses: Collection<KClass<*>> get() = jClass.declaredClasses.map { ClassReference(it) }
    /**
     * A Kotlin object compiles to a static INSTANCE field, and get(null) reads that static value;
     * a class with no such field yields null.
     */
    override val objectInstance: Any?
        get() = jClass.declaredFields.firstOrNull { it.name == "INSTANCE" && Modifier.isStatic(it.modifiers) }?.get(null)
    /**
     * A class with none of these three modifiers (package-private) maps to null.
     */
    override val visibility: KVisibility?
        get() = with(jClass.modifiers) {
            when {
                Modifier.isPublic(this) -> KVisibility.PUBLIC
                Modifier.isProtected(this) -> KVisibility.PROTECTED
                Modifier.isPrivate(this) -> KVisibility.PRIVATE
                else -> null
            }
        }
    override val isFinal: Boolean get() = Modifier.isFinal(jClass.modifiers)
    /**
     * Java marks interfaces abstract, so they are excluded here, and isOpen is false for them.
     */
    override val isAbstract: Boolean get() = Modifier.isAbstract(jClass.modifiers) && !jClass.isInterface
    override val isOpen: Boolean get() = !isFinal && !Modifier.isAbstract(jClass.modifiers)
    override val isInner: Boolean get() = jClass.isMemberClass && !Modifier.isStatic(jClass.modifiers)
    override val annotations: List<Annotation> get() = jClass.annotations.toList()

    // These need Kotlin's own metadata, which only Kotlin reflection reads.
    override val members: Collection<KCallable<*>> get() = noReflection()
    override val constructors: Collection<KFunction<Any>> get() = noReflection()
    override val typeParameters: List<KTypeParameter> get() = noReflection()
    override val supertypes: List<KType> get() = noReflection()
    override val sealedSubclasses: List<KClass<out Any>> get() = noReflection()
    override val isSealed: Boolean get() = noReflection()
    override val isData: Boolean get() = noReflection()
    override val isCompanion: Boolean get() = noReflection()
    override val isFun: Boolean get() = noReflection()
    override val isValue: Boolean get() = noReflection()

    /**
     * Returning Nothing lets this one throw stand in for every property type above.
     */
    private fun noReflection(): Nothing = throw KotlinReflectionNotSupportedError()

}
