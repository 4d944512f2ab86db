package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The outlined throw of an exhaustive when. */
public final class WhenBranches {
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
