// Stand-in for Compose's updateChangedFlags.
package unnamed;

public final class Flags {
    public static int update(int flags) {
        return flags;
    }
}
