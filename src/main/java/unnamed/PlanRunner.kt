/*
 * Runs a plan of focus and break steps on a Countdown, one step at a time. startPlan sets the
 * first step and resets the timer. Each CompletedState from the timer calls runLoop, which emits
 * an event and then either moves to the next step or clears currentPlan. One Mutex covers
 * startPlan, runLoop and stopPlan, so the current step and the timer change together.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PlanRunner(val timer: Countdown, context: CoroutineDispatcher) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its other
     * children.
     */
    private val scope = CoroutineScope(SupervisorJob() + context)
    val mutex = Mutex()

    val currentPlan = MutableStateFlow<PlanStep?>(null)
    val planFlow = currentPlan.asStateFlow()
    /**
     * Nothing is replayed, so events emitted while no one collects are lost; the 64 extra slots
     * let emit return at once until they fill.
     */
    val planChannel = MutableSharedFlow<PlanEvent>(extraBufferCapacity = 64)

    val planQueue = planChannel.asSharedFlow()
    // Advances whenever a step's countdown completes.
    init {
        scope.launch { timer.state.collect { if (it is CompletedState) runLoop() } }
    }

    suspend fun runLoop() {
        mutex.withLock {
            val currentStep = currentPlan.value
            // With no plan running, for example after stopPlan, a completion does nothing.
            currentStep ?: return
            val plan = currentStep.plan
            // Example: a 3-step plan is on its last step at index 2.
            val isDone = currentStep.index == plan.steps.size - 1

            if (isDone && !plan.looping) {
                currentPlan.value = null
                timer.cancel()
                planChannel.emit(PlanFinished(currentStep.get()))
                return
            }

            planChannel.emit(StepFinished(currentStep.get(), currentStep.index))
            // a looping plan starts over at the first step and counts another cycle
            val next = if (isDone) {
                PlanStep(plan, 0, currentStep.cycle + 1)
            } else {
                PlanStep(plan, currentStep.index + 1, currentStep.cycle)
            }
            currentPlan.value = next
            // This is called while the lock is still held; Mutex is not reentrant, so waitForStep
            // must never lock it.
            waitForStep(next)
        }
    }

    suspend fun waitForStep(step: PlanStep) {
        val planStep = step.get()
        // step length is given in minutes
        val duration = planStep.minutes() * 60000L
        // The reset flag is false for a focus step and true for a break step.
        when (planStep) {
            is FocusStep -> timer.reset(duration, false)
            is BreakStep -> timer.reset(duration, true)
        }
        planChannel.emit(StepStarted(planStep, step.index))
    }

    suspend fun startPlan(plan: Plan) {
        // The check runs before locking, so an invalid plan leaves any running plan untouched.
        if (!plan.isValid()) {
            throw IllegalArgumentException("cannot start an invalid plan: $plan")
        }

        mutex.withLock {
            val planStep = PlanStep(plan, 0, 0)
            currentPlan.value = planStep
            waitForStep(planStep)
        }
    }

    /**
     * After this, any runLoop call finds no step and returns.
     */
    suspend fun stopPlan() = mutex.withLock {
        currentPlan.value = null
        timer.cancel()
    }
}
