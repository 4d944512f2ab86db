// Stands in for SystemBarStyle.auto's default dark-mode test (androidx.activity).
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Kind 20: true when the resources are in night mode. */
public final class StyleFunction implements Function1<Resources, Boolean> {
    public StyleFunction(int kind) {
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
