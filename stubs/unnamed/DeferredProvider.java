// Stand-in for Dagger's DoubleCheck: provides once, then returns the same value.
package unnamed;

public final class DeferredProvider {
    public final SourceWrapper wrapper;
    boolean done;
    Object value;

    public DeferredProvider(SourceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public synchronized Object get() {
        if (!done) {
            value = wrapper.get();
            done = true;
        }
        return value;
    }
}
