// Stand-in for Compose foundation's clickable node state (key presses, pointer press, interaction source).
package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public class PressableNode {
    public final PressMap keyPresses = new PressMap();
    /** Emitted interactions (stand-in for MutableInteractionSource); null when none. */
    public List<Object> interactionSource;
    public PressRecord pressInteraction;
    public CoroutineScope scope;
    public boolean active;

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public CoroutineScope coroutineScope() {
        return scope;
    }
}
