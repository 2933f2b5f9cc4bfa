package m4

import kotlin.jvm.internal.Lambda

/**
 * Shared three-argument function that ignores its arguments and always returns null.
 */
class g_2(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = null

    companion object {
        @JvmField
        val e = g_2(3)
    }
}
