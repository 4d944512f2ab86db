// Stand-in for androidx.collection MutableScatterSet: open addressing with the library's metadata layout.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Capacity 0 or 2^k-1; slot i's control byte is byte i&7 of metadata[i>>3]; sentinel at index capacity. */
public class ScatterSet {
    public Object[] elements = {};
    public long[] metadata = {0x80808080808080FFL};
    public int size;
    int deleted;

    int ctrl(int i) {
        return (int) (metadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
    }

    void setCtrl(int i, long b) {
        int s = (i & 7) << 3;
        metadata[i >> 3] = metadata[i >> 3] & ~(0xFFL << s) | b << s;
    }

    int start(Object e) {
        return (Objects.hashCode(e) * -862048943 & 0x7FFFFFFF) % elements.length;
    }

    /** Linear probing. */
    public int findIndex(Object e) {
        // Probes one slot at a time from the hash start, where MutableScatterSet scans groups of
        // eight control bytes.
        for (int n = 0, cap = elements.length, i = cap == 0 ? 0 : start(e); n < cap && ctrl(i) != 0x80; n++, i = (i + 1) % cap) {
            if (ctrl(i) < 0x80 && Objects.equals(elements[i], e)) return i;
        }
        return -1;
    }

    public int nextFull(int i) {
        for (; i < elements.length; i++) if (ctrl(i) < 0x80) return i;
        return -1;
    }

    void resize(int cap) {
        ScatterSet old = new ScatterSet();
        old.elements = elements;
        old.metadata = metadata;
        metadata = new long[(cap + 15) >> 3];
        elements = new Object[cap];
        clear();
        for (int i = old.nextFull(0); i >= 0; i = old.nextFull(i + 1)) add(old.elements[i]);
    }

    public boolean add(Object e) {
        if (findIndex(e) >= 0) return false;
        int cap = elements.length;
        // Deleted slots count toward this load, and unlike the library they are never compacted in
        // place, so many removals still force growth.
        if ((size + deleted + 1) * 8L > cap * 7L) resize(cap == 0 ? 7 : cap * 2 + 1);
        int i = start(e);
        while (ctrl(i) < 0x80) i = (i + 1) % elements.length;
        if (ctrl(i) == 0xFE) deleted--;
        setCtrl(i, Objects.hashCode(e) & 0x7F);
        elements[i] = e;
        size++;
        return true;
    }

    public boolean remove(Object e) {
        int i = findIndex(e);
        if (i >= 0) removeElementAt(i);
        return i >= 0;
    }

    /** Marks slot i Deleted; never rehashes. */
    public void removeElementAt(int i) {
        setCtrl(i, 0xFE);
        elements[i] = null;
        size--;
        deleted++;
    }

    public void plusAssign(Object e) {
        add(e);
    }

    public void minusAssign(Object e) {
        remove(e);
    }

    public void addAll(ScatterSet other) {
        for (int i = other.nextFull(0); i >= 0; i = other.nextFull(i + 1)) add(other.elements[i]);
    }

    public boolean contains(Object e) {
        return findIndex(e) >= 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        elements = new Object[elements.length];
        Arrays.fill(metadata, 0x8080808080808080L);
        setCtrl(elements.length, 0xFF);
        size = deleted = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScatterSet) || ((ScatterSet) o).size != size) return false;
        for (int i = nextFull(0); i >= 0; i = nextFull(i + 1)) if (!((ScatterSet) o).contains(elements[i])) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = nextFull(0); i >= 0; i = nextFull(i + 1)) h += Objects.hashCode(elements[i]);
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = nextFull(0); i >= 0; i = nextFull(i + 1)) sb.append(sb.length() > 1 ? ", " : "").append(elements[i]);
        return sb.append(']').toString();
    }
}
