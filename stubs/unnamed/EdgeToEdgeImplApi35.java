// Stands in for androidx.activity's EdgeToEdgeApi35.
package unnamed;

import android.view.WindowManager;

/** From API 35 the layout extends into every cutout. */
public final class EdgeToEdgeImplApi35 extends EdgeToEdgeImpl {
    @Override
    protected int cutoutMode() {
        return WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
