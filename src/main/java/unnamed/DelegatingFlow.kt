/*
 * Wraps a source whose handling depends on index. Indexes 0 to 2, and any other value except 3,
 * collect the source as a flow through a DispatchingCollector that converts each value; values
 * outside 0 to 3 use conversion 3. Index 3 instead treats the source as a suspend block and runs
 * it against a ChannelCollector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlow(val index: Int, val source: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            0 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 0))
            1 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 1))
            2 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 2))
            3 -> {
                // Runs the block against a collector bound to the current context, released afterwards
                val channel = ChannelCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val block = source as suspend ChannelCollector.() -> Unit
                    block(channel)
                } finally {
                    // Closing in finally releases the collector even when the block throws or the
                    // coroutine is cancelled.
                    channel.close()
                }
            }
            else -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 3))
        }
    }
}
