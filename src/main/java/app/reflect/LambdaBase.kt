package app.reflect

import java.io.Serializable

/**
 * Base class for platform-dependent implementation of Function["N"] ("N"-ary function).
 */
internal abstract class LambdaBase(arity: Int) : Serializable {
    override fun toString(): String {
        val reflected = javaClass.genericInterfaces[0].toString()
        // The prefix is 21 characters, so "kotlin.jvm.functions.Function1<...>" becomes
        // "Function1<...>".
        return if (reflected.startsWith("kotlin.jvm.functions.")) reflected.substring(21) else reflected
    }

}
