/*
 * A stateless three-argument lambda, shared through INSTANCE, that always returns null.
 */
package selects

import kotlin.jvm.internal.Lambda

/**
 * Shared three-argument function that ignores its arguments and always returns null.
 */
class NoProcessResult(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NoProcessResult(3)
    }
}
