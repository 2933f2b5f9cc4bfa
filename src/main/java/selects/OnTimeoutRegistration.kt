/*
 * Registers an OnTimeout clause with a select. A delay of zero or less marks the select as decided
 * at once by storing Unit as its state. A positive delay schedules a TimeoutTask through the
 * scheduler found for the select's context, and the select keeps the returned handle. INSTANCE is
 * the shared function reference that acts as the clause's register function. Both casts assume the
 * select is a SelectImplementation.
 */
package selects

import jobs.TimeoutTask
import runtime.TimeoutScheduler

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference of arity 3 bound to "register"; invoke ignores its third argument and always
 * returns Unit.
 */
class OnTimeoutRegistration(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    // A non-positive delay resolves at once; otherwise a task is scheduled after the delay.
    override fun invoke(clauseObject: Any?, instanceObject: Any?, param: Any?): Any? {
        val clause = clauseObject as OnTimeout
        val instance = instanceObject as SelectInstance
        val timeMillis = clause.timeMillis
        // With timeMillis 0 or -5 no task is created and the state is set here, while 1 schedules
        // a task that runs one millisecond later.
        if (timeMillis <= 0L) {
            (instance as SelectImplementation).state = Unit
        } else {
            val task = TimeoutTask(instance, false, clause, 18)
            val select = instance as SelectImplementation
            val context = select.context
            // The same context is used to pick the scheduler and to run the task, and the handle
            // it returns is kept in the instance's disposableHandleOrSegment field.
            select.disposableHandleOrSegment = TimeoutScheduler.forContext(context).scheduleTimeout(timeMillis, task, context)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = OnTimeoutRegistration(
            3,
            OnTimeout::class.java,
            "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
