// Stand-in for androidx.collection MutableLongObjectMap (key presses by key code): ScatterSet keys, values in parallel.
package unnamed;

public final class PressMap extends ScatterSet {
    public Object[] values = new Object[0];

    public void put(Object key, Object value) {
        add(key);
        values[findIndex(key)] = value;
    }

    @Override
    void resize(int cap) {
        Object[] keys = elements, old = values;
        super.resize(cap);
        values = new Object[cap];
        for (int i = 0; i < keys.length; i++) if (keys[i] != null) values[findIndex(keys[i])] = old[i];
    }

    @Override
    public void clear() {
        super.clear();
        values = new Object[values.length];
    }
}
