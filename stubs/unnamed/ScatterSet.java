// Stand-in for androidx.collection MutableScatterSet: open addressing with the library's metadata layout.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Capacity 0 or 2^k-1; slot i's control byte is byte i&7 of metadata[i>>3]; sentinel at index capacity. */
public class ScatterSet {
    static final long EMPTY_GROUP = 0x8080808080808080L;
    public Object[] elements = new Object[0];
    public long[] metadata = {0x80808080808080FFL};
    public int size;
    int deleted;

    int ctrl(int i) {
        return (int) (metadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
    }

    void setCtrl(int i, int b) {
        int s = (i & 7) << 3;
        metadata[i >> 3] = (metadata[i >> 3] & ~(0xFFL << s)) | ((long) b << s);
    }

    static int hash(Object e) {
        int h = Objects.hashCode(e) * -862048943;
        return h ^ (h >>> 16);
    }

    /** Slot of e, or -1. */
    public int findIndex(Object e) {
        int cap = elements.length;
        for (int n = 0, i = cap == 0 ? 0 : (hash(e) & 0x7FFFFFFF) % cap; n < cap; n++, i = (i + 1) % cap) {
            int c = ctrl(i);
            if (c == 0x80) return -1;
            if (c < 0x80 && Objects.equals(elements[i], e)) return i;
        }
        return -1;
    }

    /** Next full slot at or after i, or -1. */
    public int nextFull(int i) {
        for (; i < elements.length; i++) if (ctrl(i) < 0x80) return i;
        return -1;
    }

    void resize(int cap) {
        Object[] old = elements;
        long[] oldMeta = metadata;
        elements = new Object[cap];
        metadata = new long[(cap + 15) >> 3];
        Arrays.fill(metadata, EMPTY_GROUP);
        setCtrl(cap, 0xFF);
        size = deleted = 0;
        for (int i = 0; i < old.length; i++) {
            if (((oldMeta[i >> 3] >>> ((i & 7) << 3)) & 0xFF) < 0x80) insert(old[i]);
        }
    }

    int insert(Object e) {
        int cap = elements.length, i = (hash(e) & 0x7FFFFFFF) % cap;
        while (ctrl(i) < 0x80) i = (i + 1) % cap;
        if (ctrl(i) == 0xFE) deleted--;
        setCtrl(i, hash(e) & 0x7F);
        elements[i] = e;
        size++;
        return i;
    }

    public boolean add(Object e) {
        if (findIndex(e) >= 0) return false;
        int cap = elements.length;
        if ((size + deleted + 1) * 8L > cap * 7L) resize(cap == 0 ? 7 : cap * 2 + 1);
        insert(e);
        return true;
    }

    public boolean remove(Object e) {
        int i = findIndex(e);
        if (i < 0) return false;
        removeElementAt(i);
        return true;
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

    public boolean addAll(ScatterSet other) {
        int before = size;
        for (int i = other.nextFull(0); i >= 0; i = other.nextFull(i + 1)) add(other.elements[i]);
        return before != size;
    }

    public boolean contains(Object e) {
        return findIndex(e) >= 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, EMPTY_GROUP);
        if (elements.length == 0) metadata[0] = 0x80808080808080FFL; else setCtrl(elements.length, 0xFF);
        size = deleted = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScatterSet) || ((ScatterSet) o).size != size) return o == this;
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
