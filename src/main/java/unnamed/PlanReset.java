package unnamed;

import kotlin.jvm.functions.Function1;

/** Plan edit without data: kind 25 resets the edited plan to Plan.DEFAULT. */
public final class PlanReset implements Function1<Plan, Plan> {
    public final int kind;

    public PlanReset(int kind) {
        this.kind = kind;
    }

    @Override
    public Plan invoke(Plan plan) {
        return kind == 25 ? Plan.DEFAULT : plan;
    }
}
