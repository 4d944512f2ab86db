// Stand-in for Compose's Composer companion: the marker of a slot never written.
package unnamed;

public final class Composers {
    public static final EmptyValue EMPTY = new EmptyValue();
}
