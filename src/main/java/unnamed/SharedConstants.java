/*
 * Holds one static SharedInstance, created once with argument 2 when the class loads.
 */
package unnamed;

public final class SharedConstants {
    public static final SharedInstance DEFAULT_INSTANCE = new SharedInstance(2);
}
