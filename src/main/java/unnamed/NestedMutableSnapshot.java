/*
 * A snapshot opened inside a parent MutableSnapshot. It registers with the parent when created
 * and, on apply, folds its modified set, invalid ids, previous ids and pinning handles into that
 * parent. The parent's nestedActivated call in the constructor is matched by at most one
 * nestedDeactivated, sent by whichever of dispose or a successful apply runs first.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;

public final class NestedMutableSnapshot extends MutableSnapshot {
    /**
     * Guards nestedDeactivated so that a dispose after apply, or a repeated dispose, never reports
     * to the parent twice.
     */
    public boolean notified;
    public final MutableSnapshot parent;

    public NestedMutableSnapshot(
        long id,
        SnapshotIdSet invalid,
        Function1 readObserver,
        Function1 writeObserver,
        MutableSnapshot parent
    ) {
        super(id, invalid, readObserver, writeObserver);
        this.parent = parent;
        parent.nestedActivated();
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            super.dispose();
            if (!this.notified) {
                this.notified = true;
                this.parent.nestedDeactivated();
            }
        }
    }

    @Override
    public final ApplyResult apply() {
        MutableSnapshot parent = this.parent;
        // Applying into a parent that is already applied or disposed returns an ApplyFailure and
        // leaves this snapshot unapplied.
        if (!parent.applied && !parent.disposed) {
            ScatterSet modified = this.modified;
            long id = this.id;
            // Merges are computed before the lock is taken, and only when this snapshot has a
            // modified set.
            HashMap merges = modified != null ? Snapshots.optimisticMerges(parent.getSnapshotId(), this, parent.getInvalid()) : null;
            synchronized (Snapshots.LOCK) {
                Snapshots.validateOpen(this);
                if (modified != null && modified.size != 0) {
                    ApplyResult result = innerApplyLocked(parent.getSnapshotId(), modified, merges, parent.getInvalid());
                    if (!result.equals(ApplySuccess.INSTANCE)) {
                        return result;
                    }
                    // A parent with no modified set takes this set over, and this snapshot drops
                    // its reference so the set has a single owner.
                    ScatterSet parentModified = parent.getModified();
                    if (parentModified != null) {
                        parentModified.addAll(modified);
                    } else {
                        parent.setModified(modified);
                        this.modified = null;
                    }
                } else {
                    // With nothing modified there is nothing to merge, so only the pinning is
                    // released.
                    closeAndReleasePinning();
                }
                // The parent advances only when its id is lower than this snapshot's id.
                if (kotlin.jvm.internal.Intrinsics.compare(parent.getSnapshotId(), id) < 0) {
                    parent.advance();
                }
                // This id and this snapshot's earlier ids leave the parent's invalid set, and this
                // id is then recorded as one of the parent's previous ids.
                parent.setInvalid(parent.getInvalid().clear(id).andNot(this.previousIds));
                parent.recordPrevious(id);
                // Hand the pinning handle of this snapshot over to the parent.
                int handle = this.pinningHandle;
                // Setting -1 marks the handle as handed over. A negative handle means none was
                // held, so nothing is appended.
                this.pinningHandle = -1;
                if (handle >= 0) {
                    int[] parentPinned = parent.previousPinnedSnapshots;
                    int length = parentPinned.length;
                    int[] grown = Arrays.copyOf(parentPinned, length + 1);
                    grown[length] = handle;
                    parent.previousPinnedSnapshots = grown;
                }
                SnapshotIdSet ids = this.previousIds;
                synchronized (Snapshots.LOCK) {
                    parent.previousIds = parent.previousIds.or(ids);
                }
                int[] pinned = this.previousPinnedSnapshots;
                // A parent with no pinned handles takes this array as it is; otherwise the two
                // arrays are concatenated with the parent's entries first.
                if (pinned.length != 0) {
                    int[] parentPinned = parent.previousPinnedSnapshots;
                    if (parentPinned.length != 0) {
                        int length = parentPinned.length;
                        int pinnedLength = pinned.length;
                        int[] merged = Arrays.copyOf(parentPinned, length + pinnedLength);
                        System.arraycopy(pinned, 0, merged, length, pinnedLength);
                        pinned = merged;
                    }
                    parent.previousPinnedSnapshots = pinned;
                }
            }
            this.applied = true;
            if (!this.notified) {
                this.notified = true;
                this.parent.nestedDeactivated();
            }
            return ApplySuccess.INSTANCE;
        }
        return new ApplyFailure(this);
    }
}
