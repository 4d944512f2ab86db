// Stands in for Compose runtime's MutableState and produceState's scope (ProduceStateScope, ProduceStateScopeImpl).
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface MutableState<T> {
    var value: T
}

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

/** The producer's receiver: writes go to the state; it runs in the given context. */
class ProduceStateScopeImpl<T>(state: MutableState<T>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<T>, MutableState<T> by state
