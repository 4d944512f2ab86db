@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ProducerCollector (
    val upstream: Function2<a72, Continuation<Any?>, Any?>,
    val transform: aq1,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<xz, Continuation<Any?>, Any?> {
    override fun invoke(p1: xz, continuation: Continuation<Any?>): Any? {
        // Each call gets a fresh instance, so every collection keeps its own label.
        return (create(p1, continuation) as ProducerCollector).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The argument is kept in result, and state 0 reads it from there.
        val cont = ProducerCollector(upstream, transform, completion as Continuation<Any?>, kind)
        cont.result = value
        return cont
    }

    var label = 0
    var result: kotlin.Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val collector = a72(transform, (this.result as xz).g())
                // Set before calling upstream, so a resume after suspension lands in state 1.
                label = 1
                if (upstream.invoke(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                // On resume, a failure from upstream is rethrown here.
                result.throwOnFailure()
            }

            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
