// Stand-in for Guava ImmutableList.of().
package unnamed;

public final class ListSnapshots {
    public static final ListSnapshot EMPTY = new ListSnapshot();
}
