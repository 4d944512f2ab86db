// Stand-in for Compose's DrawWithContentElement.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Only holds onDraw; nothing calls it, unlike Compose, which draws through it.
 */
public final class DrawWithContentElement implements Modifier {
    public final Function1 onDraw;

    public DrawWithContentElement(Function1 onDraw) {
        this.onDraw = onDraw;
    }
}
