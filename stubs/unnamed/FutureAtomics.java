// Stand-in for Guava AbstractFuture's AtomicHelper.
package unnamed;

public abstract class FutureAtomics {
    public abstract void setWaiterThread(WaiterNode waiter, Thread thread);

    public abstract void setWaiterNext(WaiterNode waiter, WaiterNode next);

    public abstract boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update);

    public abstract boolean casListeners(FutureBase future, FutureListener expect, FutureListener update);

    public abstract boolean casValue(FutureBase future, Object expect, Object update);

    /** Swaps in the tombstone and returns the previous head. */
    public abstract WaiterNode claimWaiters(FutureBase future);

    public abstract FutureListener claimListeners(FutureBase future);
}
