// Stand-in for Guava AbstractFuture's state: the field names are read reflectively by UnsafeStateUpdater.
package unnamed;

public class FutureBase {
    /** value */
    public volatile Object i;
    /** listeners */
    public volatile FutureListener j;
    /** waiters */
    public volatile WaiterNode k;
}
