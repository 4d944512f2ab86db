// Stand-in for Guava's privileged action that fetches sun.misc.Unsafe.
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction<Unsafe> {
    /**
     * The kind argument is ignored and not stored.
     */
    public UnsafeAccessAction(int kind) {
    }

    @Override
    public Unsafe run() throws Exception {
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return (Unsafe) f.get(null);
    }
}
