package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Counts down in one-second ticks on the main looper and publishes each change in state:
 * RunningState with the time left, PausedState, CompletedState at zero, TimerStopped after cancel.
 */
public final class Countdown {
    private final MutableStateFlow<TimerState> flow = StateFlowKt.MutableStateFlow(TimerStopped.INSTANCE);
    public final StateFlow<TimerState> state = flow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long remainingMs;
    private long totalMs;
    private long endAt;
    private boolean isBreak;
    private boolean running;

    /** Arms a countdown of ms and starts it. */
    public synchronized void reset(long ms, boolean isBreak) {
        handler.removeCallbacks(tick);
        this.totalMs = this.remainingMs = ms;
        this.isBreak = isBreak;
        running = false;
        start();
    }

    /** Runs the armed time on; after a completion or cancel it starts the last length over. */
    public synchronized void start() {
        if (running || totalMs <= 0) {
            return;
        }
        if (remainingMs <= 0) {
            remainingMs = totalMs;
        }
        endAt = SystemClock.uptimeMillis() + remainingMs;
        running = true;
        flow.setValue(new RunningState(remainingMs, totalMs, isBreak));
        schedule();
    }

    public synchronized void pause() {
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
            remainingMs = Math.max(0, endAt - SystemClock.uptimeMillis());
            flow.setValue(new PausedState(remainingMs, totalMs, isBreak));
        }
    }

    public synchronized void resume() {
        if (flow.getValue() instanceof PausedState) {
            start();
        }
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
        running = false;
        remainingMs = 0;
        flow.setValue(TimerStopped.INSTANCE);
    }

    private synchronized void tick() {
        remainingMs = Math.max(0, endAt - SystemClock.uptimeMillis());
        if (remainingMs == 0) {
            running = false;
            flow.setValue(new CompletedState(isBreak));
        } else {
            flow.setValue(new RunningState(remainingMs, totalMs, isBreak));
            schedule();
        }
    }

    /** Next tick on the next whole second left. */
    private void schedule() {
        long part = remainingMs % 1000;
        handler.postDelayed(tick, part == 0 ? 1000 : part);
    }
}
