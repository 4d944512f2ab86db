// Stand-in for Guava ImmutableList.
package unnamed;

public class ListSnapshot {
}
