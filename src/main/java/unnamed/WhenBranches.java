package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The outlined throw of an exhaustive when. */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
