package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draws the top fade at alpha over the content; nothing is drawn here. */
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
