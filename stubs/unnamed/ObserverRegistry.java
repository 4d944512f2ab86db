// Stand-in for an observer registry guarded by a lock.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ObserverRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Object, RegisteredObserver> observers = new LinkedHashMap<>();
}
