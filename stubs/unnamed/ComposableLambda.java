// Stand-in for Compose's ComposableLambdaImpl: runs its block inside a replace group with its key.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function2, Function3 {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Compose opens a restart group here so this lambda can recompose alone; here a replace
        // group.
        c.startReplaceGroup(key);
        ((Function2) block).invoke(c, changed);
        c.end(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        ((Function3) block).invoke(scope, c, changed);
        c.end(false);
        return Unit.INSTANCE;
    }
}
