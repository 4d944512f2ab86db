// Stand-in for Compose runtime's operation error context: the composition stack lines.
package unnamed;

import java.util.List;

public final class StackFrames {
    public final List<?> lines;

    public StackFrames(List<?> lines) {
        this.lines = lines;
    }
}
