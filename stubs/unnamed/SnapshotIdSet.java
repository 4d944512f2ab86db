// Stand-in for Compose runtime's SnapshotIdSet: an immutable set of snapshot ids.
package unnamed;

import java.util.TreeSet;
import java.util.function.Consumer;

public final class SnapshotIdSet {
    public static final SnapshotIdSet EMPTY = new SnapshotIdSet(new TreeSet<>());
    final TreeSet<Long> ids;

    SnapshotIdSet(TreeSet<Long> ids) {
        this.ids = ids;
    }

    SnapshotIdSet copy(Consumer<TreeSet<Long>> change) {
        TreeSet<Long> t = new TreeSet<>(ids);
        change.accept(t);
        return new SnapshotIdSet(t);
    }

    public boolean get(long id) {
        return ids.contains(id);
    }

    public SnapshotIdSet set(long id) {
        return copy(t -> t.add(id));
    }

    public SnapshotIdSet clear(long id) {
        return copy(t -> t.remove(id));
    }

    public SnapshotIdSet andNot(SnapshotIdSet o) {
        return copy(t -> t.removeAll(o.ids));
    }

    public SnapshotIdSet or(SnapshotIdSet o) {
        return copy(t -> t.addAll(o.ids));
    }

    public long lowest(long fallback) {
        // Never exceeds fallback, whereas Compose's lowest gives the smallest id even when it is
        // above fallback.
        return ids.isEmpty() ? fallback : Math.min(fallback, ids.first());
    }
}
