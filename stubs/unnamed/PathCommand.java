// Stand-in for Compose graphics vector PathNode.
package unnamed;

public abstract class PathCommand {
    /** As given by the subclass (CurveTo passes 2). */
    public final int kind;

    public PathCommand(int kind) {
        this.kind = kind;
    }
}
