// Stand-in for Compose's Box measure policy and BoxWithConstraints.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import kotlin.jvm.functions.Function3;

public final class Boxes {
    public static MeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy("Box");
    }

    /** Runs content with a scope built from the display size, as there is no layout pass. */
    public static void boxWithConstraints(Composer composer, Function3 content) {
        DisplayMetrics m = ((Context) composer.getCurrentCompositionLocalMap().get(Context.class)).getResources().getDisplayMetrics();
        ComposeSupport.open(composer, "BoxWithConstraints", null);
        content.invoke(new ConstraintsScope(new Density(m.density), ConstraintsUtil.of(m.widthPixels, m.heightPixels)), composer, 0);
        composer.end(true);
    }
}
