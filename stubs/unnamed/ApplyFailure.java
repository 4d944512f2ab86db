// Stand-in for Compose runtime's SnapshotApplyResult.Failure.
package unnamed;

public final class ApplyFailure extends ApplyResult {
    public final MutableSnapshot snapshot;

    public ApplyFailure(MutableSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
