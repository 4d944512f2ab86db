// Stands in for androidx.lifecycle.ViewModelStore.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** View models by key; clear() clears each and forgets them. */
public final class ViewModelStore {
    public final Map<String, BaseViewModel> map = new LinkedHashMap<>();

    public BaseViewModel get(String key) {
        return map.get(key);
    }

    public void put(String key, BaseViewModel model) {
        BaseViewModel old = map.put(key, model);
        if (old != null && old != model) old.clear();
    }

    public void clear() {
        for (BaseViewModel model : map.values()) model.clear();
        map.clear();
    }
}
