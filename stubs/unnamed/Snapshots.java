// Stand-in for Compose runtime's snapshot globals (lock, id counter, open set, pinning table).
package unnamed;

import java.util.HashMap;

public final class Snapshots {
    public static final Object LOCK = new Object();
    public static long nextId = 1;
    public static SnapshotIdSet open = SnapshotIdSet.EMPTY;
    /**
     * A plain map, so no lowest pinned id is tracked, unlike Compose's heap used for record reuse.
     */
    public static final HashMap<Integer, Long> pins = new HashMap<>();
    static int nextPin;

    public static long newId() {
        synchronized (LOCK) {
            long id = nextId++;
            open = open.set(id);
            return id;
        }
    }

    static int pin(long id) {
        synchronized (LOCK) {
            pins.put(nextPin, id);
            return nextPin++;
        }
    }

    static void release(int handle) {
        synchronized (LOCK) {
            pins.remove(handle);
        }
    }

    /** No state records, so nothing to merge. */
    public static HashMap optimisticMerges(long id, MutableSnapshot snapshot, SnapshotIdSet invalid) {
        return null;
    }

    public static void validateOpen(MutableSnapshot snapshot) {
        if (!open.get(snapshot.getSnapshotId())) throw new IllegalStateException("Snapshot is not open");
    }
}
