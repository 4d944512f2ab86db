// Stand-in for media3 Player.Events.
package unnamed;

/** The events of one player update. */
public final class EventSet {
    public final FlagSet flags;

    public EventSet(FlagSet flags) {
        this.flags = flags;
    }
}
