// Stand-in for Guava AbstractFuture.Listener.
package unnamed;

/**
 * Unlike Guava's Listener, this keeps no executor and no next link.
 */
public final class FutureListener {
    public static final FutureListener TOMBSTONE = new FutureListener(null);
    public final Runnable task;

    public FutureListener(Runnable task) {
        this.task = task;
    }
}
