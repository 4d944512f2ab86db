// Stands in for androidx.activity.EdgeToEdge's statics (default scrims, cached implementation).
package unnamed;

import android.graphics.Color;

public final class EdgeToEdgeConfig {
    public static final int defaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int defaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    /** Chosen once per process. */
    public static EdgeToEdgeImpl impl;
}
