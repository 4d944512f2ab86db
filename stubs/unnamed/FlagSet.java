// Stand-in for media3 FlagSet.
package unnamed;

/** A set of int flags. */
public final class FlagSet {
    public final int[] flags;

    public FlagSet(int... flags) {
        this.flags = flags;
    }
}
