// Stand-in for Compose's Alignment.Horizontal.
package unnamed;

public interface HorizontalAlignment {
    /** The offset of content of this size within space. */
    int align(int size, int space, Direction direction);
}
