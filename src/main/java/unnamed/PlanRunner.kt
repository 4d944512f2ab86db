package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every state change and step start runs under the mutex, so starting, stopping and advancing
 * never interleave.
 */
class PlanRunner(val timer: Countdown, context: qz) {
    private val scope = vd1.a(jh1.J(un1.c(), context))
    val mutex = Mutex()

    val currentPlan = w20.e(null as PlanStep?)
    val planFlow = jh1.j(currentPlan)
    val planChannel = jh1.h(64, 5)

    val planQueue = w82(planChannel)
    init {
        scope.launch { runLoop() }
    }

    suspend fun runLoop() {
        mutex.withLock {
            val currentStep = currentPlan.value
            // With no plan running there is nothing to advance.
            currentStep ?: return
            val plan = currentStep.plan
            val isDone = currentStep.index == plan.steps.size - 1

            // A finished non-looping plan clears the current step and cancels the timer before
            // PlanFinished is emitted.
            if (isDone && !plan.looping) {
                currentPlan.value = null
                timer.cancel()
                planChannel.emit(PlanFinished(currentStep.get()))
                return
            }

            planChannel.emit(StepFinished(currentStep.get(), currentStep.index))
            // a looping plan starts over at the first step and counts another cycle
            val next = if (isDone) {
                currentStep.copy(index = 0, cycle = currentStep.cycle + 1)
            } else {
                currentStep.copy(index = currentStep.index + 1)
            }
            currentPlan.value = next
            // Runs while the mutex is still held, so a stop cannot slip in between advancing and
            // restarting the timer.
            waitForStep(next)
        }
    }

    suspend fun waitForStep(step: PlanStep) {
        val planStep = step.get()
        // step length is given in minutes
        val duration = planStep.minutes() * 60000L
        when (planStep) {
            is Minutes -> timer.reset(duration, false)
            is unnamed.Seconds -> timer.reset(duration, true)
        }
        planChannel.emit(StepStarted(planStep, step.index))
    }

    suspend fun startPlan(plan: Plan) {
        // Checked before taking the lock, so an invalid plan leaves any running plan untouched.
        if (!plan.isValid()) {
            throw IllegalArgumentException("cannot start an invalid plan: $plan")
        }

        mutex.withLock {
            val planStep = PlanStep(plan, 0, 0)
            currentPlan.value = planStep
            waitForStep(planStep)
        }
    }

    suspend fun stopPlan() = mutex.withLock {
        currentPlan.value = null
        timer.cancel()
    }
}
