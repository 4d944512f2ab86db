// Stand-in for Guava AbstractFuture.Waiter.
package unnamed;

public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode(null);
    /** thread */
    public volatile Thread a;
    /** next */
    public volatile WaiterNode b;

    public WaiterNode(Thread thread) {
        a = thread;
    }
}
