// Stand-in for Compose foundation PressInteraction.Press.
package unnamed;

public final class PressRecord {
    /** Set once a PressInteraction.Cancel for it has been emitted. */
    public boolean cancelled;
}
