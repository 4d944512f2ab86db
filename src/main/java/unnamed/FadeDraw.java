package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The top fade at alpha: nothing is drawn. */
public final class FadeDraw implements Function1 {
    public final float alpha;

    public FadeDraw(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
