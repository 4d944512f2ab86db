package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Fade task: steps the player volume from [from] to exactly [target], then runs the connection's `pendingStart` once. */
class VolumeFade private constructor(
    private val target: Float,
    private val connection: AudioServiceConnection,
    private val from: Float,
    private val followTarget: Boolean,
) : suspend (CoroutineScope) -> Unit {

    constructor(target: Float, connection: AudioServiceConnection, from: Float) : this(target, connection, from, false)

    /** Fade-in from silence (SoundMixViewModel.playMix), towards the connection's target volume as it is at each step. */
    constructor(target: Float, connection: AudioServiceConnection, completion: Continuation<*>?) : this(target, connection, 0f, true)

    override suspend fun invoke(scope: CoroutineScope) {
        for (i in 1..STEPS) {
            delay(STEP_MS)
            // A disconnect releases the controller: the fade ends cancelled.
            val controller = connection.controller() ?: throw CancellationException("disconnected")
            val to = if (followTarget) connection.targetVolume else target
            controller.setPlayerVolume(if (i == STEPS) to else from + (to - from) * i / STEPS)
        }
        val end = connection.pendingStart
        connection.pendingStart = null
        end?.invoke()
    }

    companion object {
        const val STEPS = 20
        const val STEP_MS = 50L
    }
}
