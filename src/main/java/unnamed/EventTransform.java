package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Plan edit from an event: kind 0 (IncreaseClicked) adds a minute to the step at the event's
 * index, kind 1 (DecreaseClicked) takes one off; focus stays in 1..120, break in 1..60.
 */
public final class EventTransform implements Function1<Plan, Plan> {
    public final MixerEvent event;
    public final int kind;

    public EventTransform(MixerEvent event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Plan invoke(Plan plan) {
        int index = kind == 0 ? ((IncreaseClicked) event).index : ((DecreaseClicked) event).index;
        if (index < 0 || index >= plan.steps.size()) return plan;
        List<TimerStep> steps = new ArrayList<>(plan.steps);
        TimerStep step = steps.get(index);
        int minutes = step.minutes() + (kind == 0 ? 1 : -1);
        steps.set(index, step instanceof BreakStep ? new BreakStep(Ranges.clampInt(minutes, 1, 60)) : new FocusStep(Ranges.clampInt(minutes, 1, 120)));
        return new Plan(steps, plan.looping);
    }
}
