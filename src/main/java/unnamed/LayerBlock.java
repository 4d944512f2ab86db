package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The content's graphics-layer block: nothing is drawn. */
public final class LayerBlock implements Function1 {
    public final int kind;

    public LayerBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
