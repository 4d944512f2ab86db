package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Fade task: steps the player volume from [from] to exactly [target], then runs the connection's `pendingStart` once. */
class Play(private val target: Float, private val connection: AudioServiceConnection, private val from: Float) :
    suspend (CoroutineScope) -> Unit {

    /** Fade-in from silence (SoundMixViewModel.playMix). */
    constructor(target: Float, connection: AudioServiceConnection, completion: Continuation<*>?) : this(target, connection, 0f)

    override suspend fun invoke(scope: CoroutineScope) {
        for (i in 1..STEPS) {
            delay(STEP_MS)
            // A disconnect releases the controller: the fade ends cancelled.
            val controller = connection.controller() ?: throw CancellationException("disconnected")
            controller.setPlayerVolume(if (i == STEPS) target else from + (target - from) * i / STEPS)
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

/** Main-looper dispatcher whose delays are Handler posts (no kotlinx-coroutines-android here). */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
object MainLooper : CoroutineDispatcher(), Delay {
    /** A new scope on the main looper with its own supervisor job. */
    @JvmStatic
    fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob() + this)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Handler(Looper.getMainLooper()).post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val handler = Handler(Looper.getMainLooper())
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        handler.postDelayed(resume, timeMillis)
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }
}
