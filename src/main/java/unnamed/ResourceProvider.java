package unnamed;

import android.content.Context;

/** Gives the view model a context for strings. */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }
}
