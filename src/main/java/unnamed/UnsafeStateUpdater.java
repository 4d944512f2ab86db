/*
 * Performs atomic updates on a future's waiter list, listener list and value fields through
 * sun.misc.Unsafe field offsets resolved once in the static initializer. The CAS helpers retry
 * only while the field still holds the expected value after a failed swap, returning false once it
 * holds anything else. The claim methods swap in a shared TOMBSTONE and return what was there
 * before. The two setters write a waiter node's thread and next link with plain stores.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeStateUpdater extends FutureAtomics {
    public static final Unsafe UNSAFE;
    public static final long listenersOffset;
    public static final long valueOffset;
    public static final long waitersOffset;
    public static final long waiterNextOffset;
    public static final long waiterThreadOffset;

    static {
        // getUnsafe rejects most application callers with SecurityException, so the catch retries
        // through a privileged action; if that also fails, class initialization fails with the
        // underlying cause.
        Unsafe unsafe;
        try {
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeAccessAction(0));
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            // Offsets are looked up once by declared field name; a missing field fails
            // initialization with a RuntimeException, and UNSAFE is assigned only after all five
            // lookups succeed.
            waitersOffset = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("k"));
            listenersOffset = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("j"));
            valueOffset = unsafe.objectFieldOffset(FutureBase.class.getDeclaredField("i"));
            waiterThreadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            waiterNextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * Installs TOMBSTONE and returns the previous list: with node A stored, the CAS succeeds and A
     * is returned, while a second call sees TOMBSTONE and returns it without writing.
     */
    @Override // unnamed.FutureAtomics
    public final WaiterNode claimWaiters(FutureBase future) {
        WaiterNode current;
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        do {
            current = future.k;
            if (tombstone == current) {
                break;
            }
        } while (!casWaiters(future, current, tombstone));
        return current;
    }

    /**
     * A plain store with no ordering guarantee, unlike the CAS methods below.
     */
    @Override // unnamed.FutureAtomics
    public final void setWaiterNext(WaiterNode waiter, WaiterNode next) {
        UNSAFE.putObject(waiter, waiterNextOffset, next);
    }

    @Override // unnamed.FutureAtomics
    public final void setWaiterThread(WaiterNode waiter, Thread thread) {
        UNSAFE.putObject(waiter, waiterThreadOffset, thread);
    }

    /**
     * After a failed swap it retries only if the field still equals expect; once another thread
     * has stored a different value it returns false.
     */
    @Override // unnamed.FutureAtomics
    public final boolean casListeners(FutureBase future, FutureListener expect, FutureListener update) {
        Unsafe unsafe;
        do {
            unsafe = UNSAFE;
            if (unsafe.compareAndSwapObject(future, listenersOffset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(future, listenersOffset) == expect);
        return false;
    }

    /**
     * Same retry rule, applied to the value field.
     */
    @Override // unnamed.FutureAtomics
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        Unsafe unsafe;
        do {
            unsafe = UNSAFE;
            if (unsafe.compareAndSwapObject(future, valueOffset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(future, valueOffset) == expect);
        return false;
    }

    /**
     * Same retry rule for the waiter list head, which claimWaiters drives in its own loop.
     */
    @Override // unnamed.FutureAtomics
    public final boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update) {
        Unsafe unsafe;
        do {
            unsafe = UNSAFE;
            if (unsafe.compareAndSwapObject(future, waitersOffset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(future, waitersOffset) == expect);
        return false;
    }

    /**
     * Mirrors claimWaiters for the listener list, returning the listeners present before TOMBSTONE
     * was installed.
     */
    @Override // unnamed.FutureAtomics
    public final FutureListener claimListeners(FutureBase future) {
        FutureListener current;
        FutureListener tombstone = FutureListener.TOMBSTONE;
        do {
            current = future.j;
            if (tombstone == current) {
                break;
            }
        } while (!casListeners(future, current, tombstone));
        return current;
    }
}
