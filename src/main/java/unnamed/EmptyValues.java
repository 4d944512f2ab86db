/*
 * Creates two shared constants once, at class load: an empty Object array and Result(0).
 */
package unnamed;

public abstract class EmptyValues {
    public static final Result DEFAULT_OP;
    public static final Object[] EMPTY_OBJECT_ARRAY;

    static {
        EMPTY_OBJECT_ARRAY = new Object[0];
        DEFAULT_OP = new Result(0);
    }
}
