package unnamed;

import java.util.Locale;

/** The dial: the time left (the plan's first step while idle) and the step label. */
public final class TimerDial {
    public static void timerDial(TimerState timer, AppMode mode, boolean running, int minutes, Object modifier, String stepLabel, float sizeDp, Composer c, int changed) {
        long ms = timer instanceof RunningState ? ((RunningState) timer).remainingMs
                : timer instanceof PausedState ? ((PausedState) timer).remainingMs : minutes * 60_000L;
        ComposeSupport.open(c, "Dial", null, "size", sizeDp);
        UiElements.text(c, String.format(Locale.ROOT, "%02d:%02d", ms / 60_000, ms / 1000 % 60));
        if (stepLabel != null) {
            UiElements.text(c, stepLabel);
        }
        c.end(true);
    }
}
