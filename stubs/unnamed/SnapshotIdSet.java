// Stand-in for Compose runtime's SnapshotIdSet: an immutable set of snapshot ids.
package unnamed;

import java.util.TreeSet;

public final class SnapshotIdSet {
    public static final SnapshotIdSet EMPTY = new SnapshotIdSet(new TreeSet<>());
    final TreeSet<Long> ids;

    SnapshotIdSet(TreeSet<Long> ids) {
        this.ids = ids;
    }

    public boolean get(long id) {
        return ids.contains(id);
    }

    public SnapshotIdSet set(long id) {
        TreeSet<Long> t = new TreeSet<>(ids);
        t.add(id);
        return new SnapshotIdSet(t);
    }

    public SnapshotIdSet clear(long id) {
        TreeSet<Long> t = new TreeSet<>(ids);
        t.remove(id);
        return new SnapshotIdSet(t);
    }

    public SnapshotIdSet andNot(SnapshotIdSet o) {
        TreeSet<Long> t = new TreeSet<>(ids);
        t.removeAll(o.ids);
        return new SnapshotIdSet(t);
    }

    public SnapshotIdSet or(SnapshotIdSet o) {
        TreeSet<Long> t = new TreeSet<>(ids);
        t.addAll(o.ids);
        return new SnapshotIdSet(t);
    }

    /** The lowest id in the set, or def if it is lower. */
    public long lowest(long def) {
        return ids.isEmpty() ? def : Math.min(def, ids.first());
    }

    @Override
    public String toString() {
        return ids.toString();
    }
}
