package unnamed

/** What PlanRunner reports on its event flow. */
sealed class PlanEvent

class StepStarted(@JvmField val step: TimerStep, @JvmField val index: Int) : PlanEvent()

class StepFinished(@JvmField val step: TimerStep, @JvmField val index: Int) : PlanEvent()

/** The last step of a plan that does not loop has ended. */
class PlanFinished(@JvmField val step: TimerStep) : PlanEvent()
