// Stands in for the body of androidx.activity's enableEdgeToEdge.
package unnamed;

import android.content.res.Resources;
import android.view.View;

/** Applies both bar styles for the current dark mode. */
public final class EnableEdgeToEdgeRunnable implements Runnable {
    public final EdgeToEdgeImpl impl;
    public final SystemBarStyle statusBarStyle;
    public final SystemBarStyle navigationBarStyle;
    public final ComponentActivity activity;
    public final View view;

    public EnableEdgeToEdgeRunnable(EdgeToEdgeImpl impl, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle,
                                    ComponentActivity activity, View view, int kind) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        Resources res = view.getResources();
        // Unlike enableEdgeToEdge, which also calls adjustLayoutInDisplayCutoutMode after setUp,
        // this runs setUp alone.
        impl.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.detectDarkMode.invoke(res), navigationBarStyle.detectDarkMode.invoke(res));
    }
}
