// Stands in for androidx.activity's hidden edge-to-edge probe view.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Reapplies the edge-to-edge styles when the configuration (e.g. night mode) changes. */
public final class ProbeView extends View {
    public final Runnable onChange;

    public ProbeView(Runnable onChange, Context context) {
        super(context);
        this.onChange = onChange;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onChange.run();
    }
}
