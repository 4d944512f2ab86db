/*
 * Runs a produce-state block as a coroutine body. invoke builds a fresh copy that holds the
 * CoroutineScope. invokeSuspend then calls upstream with a ProduceStateScopeImpl built over
 * transform and that scope's context. label records progress, so a resume after upstream suspends
 * only checks the result and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ProducerCollector (
    val upstream: Function2<ProduceStateScopeImpl<Any?>, Continuation<Any?>, Any?>,
    val transform: MutableState<Any?>,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(p1: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // invoke never steps this instance; it runs a new copy at label 0, so each call starts
        // from the beginning.
        return (create(p1, continuation) as ProducerCollector).invokeSuspend(kotlin.Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = ProducerCollector(upstream, transform, completion as Continuation<Any?>, kind)
        // The receiver is kept in result and read back as the CoroutineScope in state 0.
        cont.result = value
        return cont
    }

    var label = 0
    var result: kotlin.Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val collector = ProduceStateScopeImpl(transform, (this.result as CoroutineScope).coroutineContext)
                // label is set before upstream runs, so when upstream resumes this continuation,
                // invokeSuspend goes to branch 1.
                label = 1
                if (upstream.invoke(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                // A failure from upstream is rethrown here; otherwise the body finishes with Unit.
                result.throwOnFailure()
            }

            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
