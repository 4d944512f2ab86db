// Stands in for androidx's ViewTreeViewModelStoreOwner.
package unnamed;

import android.view.View;

import com.tordevia.ambio.R;

public final class ViewTreeViewModelStoreOwner {
    /**
     * Typed Object, not ViewModelStoreOwner.
     */
    public static Object get(View view) {
        return ViewDefaults.findTag(view, R.id.view_tree_view_model_store_owner);
    }
}
