// Stand-in for Compose runtime's MutableSnapshot: ids, invalid set, nested count, previous ids and pins.
package unnamed;

import kotlin.jvm.functions.Function1;

public class MutableSnapshot {
    public long id;
    public SnapshotIdSet invalid;
    public boolean disposed, applied;
    public ScatterSet modified;
    public SnapshotIdSet previousIds = SnapshotIdSet.EMPTY;
    public int[] previousPinnedSnapshots = {};
    public int pinningHandle;
    public int nested;

    /** Opens id; pins the lowest id it sees. */
    public MutableSnapshot(long id, SnapshotIdSet invalid, Function1 readObserver, Function1 writeObserver) {
        // Both observers are ignored here, whereas Compose's snapshot calls them on each state
        // read and write.
        this.id = id;
        this.invalid = invalid;
        synchronized (Snapshots.LOCK) {
            Snapshots.open = Snapshots.open.set(id);
            pinningHandle = Snapshots.pin(invalid.lowest(id));
        }
    }

    public long getSnapshotId() {
        return id;
    }

    public SnapshotIdSet getInvalid() {
        return invalid;
    }

    public void setInvalid(SnapshotIdSet invalid) {
        this.invalid = invalid;
    }

    public ScatterSet getModified() {
        return modified;
    }

    public void setModified(ScatterSet modified) {
        this.modified = modified;
    }

    public void nestedActivated() {
        nested++;
    }

    public void nestedDeactivated() {
        if (nested <= 0) throw new IllegalStateException("no pending nested snapshots");
        nested--;
    }

    /** Moves to a new open id; ids taken meanwhile become invalid. */
    public void advance() {
        recordPrevious(id);
        if (!applied && !disposed) {
            long previous = id;
            id = Snapshots.newId();
            for (long i = previous + 1; i < id; i++) invalid = invalid.set(i);
        }
    }

    public void recordPrevious(long id) {
        synchronized (Snapshots.LOCK) {
            previousIds = previousIds.set(id);
        }
    }

    public void closeAndReleasePinning() {
        synchronized (Snapshots.LOCK) {
            Snapshots.open = Snapshots.open.clear(id).andNot(previousIds);
            Snapshots.release(pinningHandle);
            pinningHandle = -1;
            for (int h : previousPinnedSnapshots) Snapshots.release(h);
            previousPinnedSnapshots = new int[0];
        }
    }

    /** Closes; no state records, so no conflicts. Keeps the pins. */
    public ApplyResult innerApplyLocked(long nextId, ScatterSet modified, java.util.Map merges, SnapshotIdSet invalid) {
        Snapshots.open = Snapshots.open.clear(id).andNot(previousIds);
        return ApplySuccess.INSTANCE;
    }

    /**
     * Nothing is merged or sent to apply observers, unlike Compose, so an open snapshot always
     * applies as success.
     */
    public ApplyResult apply() {
        synchronized (Snapshots.LOCK) {
            Snapshots.validateOpen(this);
            closeAndReleasePinning();
        }
        applied = true;
        return ApplySuccess.INSTANCE;
    }

    /** Abandons an unapplied snapshot; after apply only its own pin is left. */
    public void dispose() {
        if (disposed) return;
        disposed = true;
        synchronized (Snapshots.LOCK) {
            if (applied) {
                Snapshots.release(pinningHandle);
                pinningHandle = -1;
            } else {
                closeAndReleasePinning();
            }
        }
    }
}
