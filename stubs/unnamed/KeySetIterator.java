// Stand-in for androidx.collection's MutableSetWrapper iterator: walks the full slots of the key set's builder.
package unnamed;

import java.util.Iterator;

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
        current = next;
        next = set.nextFull(next + 1);
        return set.elements[current];
    }

    @Override
    public void remove() {
        set.removeElementAt(current);
        current = -1;
    }
}
