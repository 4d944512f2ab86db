// Stands in for androidx's ViewTreeLifecycleOwner.
package unnamed;

import android.view.View;

import com.tordevia.ambio.R;

public final class ViewTreeLifecycleOwner {
    /**
     * Typed Object, not LifecycleOwner.
     */
    public static Object get(View view) {
        return ViewDefaults.findTag(view, R.id.view_tree_lifecycle_owner);
    }
}
