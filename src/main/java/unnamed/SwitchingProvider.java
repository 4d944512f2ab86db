/*
 * Builds nothing until get() runs, so each call constructs a new AppComponent. Any id other than
 * 26 fails with an AssertionError carrying that id.
 */
package unnamed;

import android.app.Application;

/** Id 26 builds the application's component. */
public final class SwitchingProvider implements ComponentSupplier {
    public final int id;
    public final Object owner;

    public SwitchingProvider(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public Object get() {
        if (id == 26) return new AppComponent((Application) owner);
        throw new AssertionError(id);
    }
}
