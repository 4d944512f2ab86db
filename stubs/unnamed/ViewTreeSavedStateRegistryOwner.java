// Stands in for androidx's ViewTreeSavedStateRegistryOwner.
package unnamed;

import android.view.View;

import com.tordevia.ambio.R;

public final class ViewTreeSavedStateRegistryOwner {
    /**
     * Typed Object, not SavedStateRegistryOwner.
     */
    public static Object get(View view) {
        return ViewDefaults.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
