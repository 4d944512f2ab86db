package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands for kotlinx's SafeCollector: passes values on only from the coroutine it was made in and
 * only until close().
 */
class ChannelCollector(private val collector: FlowCollector<Any?>, val context: CoroutineContext) : FlowCollector<Any?> {
    private var open = true

    override suspend fun emit(value: Any?) {
        check(open && currentCoroutineContext()[Job] === context[Job]) { "Flow invariant is violated: emission after release or from another coroutine" }
        collector.emit(value)
    }

    fun close() {
        open = false
    }
}
