// Stand-in for androidx.collection's MutableSetWrapper iterator: walks the full slots of the key set's builder.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class KeySetIterator implements Iterator<Object> {
    final ScatterSet set;
    int next, current = -1;

    public KeySetIterator(ScatterMapKeySet keys) {
        set = keys.builder;
        next = set.nextFull(0);
    }

    @Override
    public boolean hasNext() {
        return next >= 0;
    }

    @Override
    public Object next() {
        if (next < 0) throw new NoSuchElementException();
        current = next;
        next = set.nextFull(next + 1);
        return set.elements[current];
    }

    @Override
    public void remove() {
        if (current < 0) throw new IllegalStateException();
        set.removeElementAt(current);
        current = -1;
    }
}
