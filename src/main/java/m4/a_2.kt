package m4

import jobs.TimeoutTask
import runtime.TimeoutScheduler

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference of arity 3 bound to "register"; invoke ignores its third argument and always
 * returns Unit.
 */
class a_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    // A non-positive delay resolves at once; otherwise a task is scheduled after the delay.
    override fun invoke(clauseObject: Any?, instanceObject: Any?, param: Any?): Any? {
        val clause = clauseObject as b_2
        val instance = instanceObject as f_2
        val timeMillis = clause.a
        if (timeMillis <= 0L) {
            (instance as e_2).e = Unit
        } else {
            val task = TimeoutTask(instance, false, clause, 18)
            val select = instance as e_2
            val context = select.a
            // The same context is used to pick the scheduler and to run the task, and the handle
            // it returns is kept in the instance's c field.
            select.c = TimeoutScheduler.forContext(context).scheduleTimeout(timeMillis, task, context)
        }
        return Unit
    }

    companion object {
        @JvmField
        val b = a_2(
            3,
            b_2::class.java,
            "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
