package app.reflect

import kotlin.reflect.KClassifier

/**
 * Lets a KClassifier expose the Java class it stands for.
 */
interface ClassProvider : KClassifier {
    /**
     * The runtime (Java) class of this Kotlin type.
     */
    val jClass: Class<*>
}
