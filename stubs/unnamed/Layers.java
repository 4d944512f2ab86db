// Stand-in for Compose's graphicsLayer modifier.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Layers {
    public static Modifier graphicsLayer(Modifier modifier, Function1 block) {
        return modifier;
    }
}
