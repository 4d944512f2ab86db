/*
 * Wraps a Supplier so that its delegate runs at most once per instance and every later call
 * returns the cached result, even a null one. Only delegate is serialized, so a deserialized copy
 * starts uninitialized and calls the delegate again.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.function.Supplier;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public volatile transient boolean initialized;
    public transient Object value;
    public transient Object lock = new Object();

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object t = this.delegate.get();
                    this.value = t;
                    // initialized is volatile and is written after value, so a thread that reads
                    // true on the unlocked path also sees value.
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Field initializers do not run during deserialization, so without this line the transient
        // lock would be null and get would throw inside synchronized.
        this.lock = new Object();
    }

    @Override
    public final String toString() {
        Object o;
        if (this.initialized) {
            o = "<supplier that returned " + this.value + ">";
        } else {
            o = this.delegate;
        }
        return "Suppliers.memoize(" + o + ")";
    }
}
