// Stand-in for Compose's CrossAxisAlignment.
package unnamed;

public abstract class CrossAxisAligner {
    /** The offset of content of this size within the free space. */
    public abstract int align(int space, int size, Direction direction);
}
