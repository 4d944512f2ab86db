/*
 * Tests PlanRunner, which runs a Plan's steps through a Countdown on the main dispatcher,
 * publishing the current step on planFlow and step and plan events on planQueue. Before each test
 * collectEvents() subscribes to the queue and logs each event as a string. Tests then start a plan
 * with the no-op continuation DONE, advance the main looper clock with idle(), and check the
 * countdown state, the current PlanStep and the event log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanRunnerTest {
    /** The calls below never suspend (free mutex, buffered events), so nothing resumes this. */
    static final Continuation<Unit> DONE = new Continuation<Unit>() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { }
    };

    final Countdown countdown = new Countdown();
    /**
     * The tests make work on this dispatcher run by idling the main looper.
     */
    final CoroutineDispatcher main = Dispatchers.getMain();
    final PlanRunner runner = new PlanRunner(countdown, main);
    final List<String> events = new ArrayList<>();

    @Before
    public void collectEvents() {
        // Collects on the main dispatcher; idle(0) below starts the collection, so the log is
        // subscribed before any plan starts.
        FlowKt.launchIn(FlowKt.onEach(runner.getPlanQueue(), (e, c) -> {
            // Any event that is neither StepStarted nor StepFinished is logged as plan done.
            events.add(e instanceof StepStarted ? "start " + ((StepStarted) e).index
                    : e instanceof StepFinished ? "end " + ((StepFinished) e).index : "plan done");
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(main));
        idle(0);
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Plan plan(boolean looping, TimerStep... steps) {
        return new Plan(Arrays.asList(steps), looping);
    }

    @Test
    public void planRunsEachStepToItsEnd() {
        // Steps of 1, 1 and 2 minutes: step 0 runs from 0 to 60 s, step 1 from 60 to 120 s, step 2
        // from 120 to 240 s.
        runner.startPlan(plan(false, new FocusStep(1), new BreakStep(1), new FocusStep(2)), DONE);
        idle(0);
        // idle(0) starts the first step with its full 60000 ms.
        assertEquals(60000, ((RunningState) countdown.state.getValue()).remainingMs);
        // At 61 s the countdown is in the break step.
        idle(61);
        assertTrue(((RunningState) countdown.state.getValue()).isBreak);
        assertEquals(1, runner.getPlanFlow().getValue().index);
        // At 239 s step 2 still has a second left; idle(2) reaches 241 s and the plan ends.
        idle(60 + 118);
        assertEquals(2, runner.getPlanFlow().getValue().index);
        idle(2);
        // The last step logs plan done instead of its own end event.
        assertEquals(Arrays.asList("start 0", "end 0", "start 1", "end 1", "start 2", "plan done"), events);
        // After the end no step is current and the countdown is stopped.
        assertEquals(null, runner.getPlanFlow().getValue());
        assertEquals(TimerStopped.INSTANCE, countdown.state.getValue());
    }

    @Test
    public void loopingPlanStartsANewCycle() {
        Plan plan = plan(true, new FocusStep(1), new BreakStep(1));
        runner.startPlan(plan, DONE);
        // 121 s covers both one-minute steps, so the runner is back at step 0.
        idle(121);
        // The third PlanStep field is 1 here, where the first pass has 0 (as in the next test).
        assertEquals(new PlanStep(plan, 0, 1), runner.getPlanFlow().getValue());
        assertEquals(Arrays.asList("start 0", "end 0", "start 1", "end 1", "start 0"), events);
        // A looping plan leaves the countdown running.
        assertTrue(countdown.state.getValue() instanceof RunningState);
    }

    @Test
    public void invalidPlanIsRefusedAndTheRunningOneGoesOn() {
        Plan plan = plan(false, new FocusStep(1), new BreakStep(1));
        runner.startPlan(plan, DONE);
        // Half-way through the focus step.
        idle(30);
        // A plan of a lone break step is refused with an exception, and the running plan is left
        // as it was: same step, 30000 ms left, and its break still comes at 60 s.
        assertThrows(IllegalArgumentException.class, () -> runner.startPlan(plan(false, new BreakStep(5)), DONE));
        assertEquals(new PlanStep(plan, 0, 0), runner.getPlanFlow().getValue());
        assertEquals(30000, ((RunningState) countdown.state.getValue()).remainingMs);
        idle(30);
        assertEquals(1, runner.getPlanFlow().getValue().index);
    }
}
