// Stands in for DataStore's internal State: the data, a read failure, or a lifecycle state.
package unnamed

sealed class StoreState

class StoreData(@JvmField val value: Any?) : StoreState()

class ReadFailure(@JvmField val exception: Throwable) : StoreState()

object Uninitialized : StoreState()

object Finished : StoreState()

object Idle : StoreState()
