// Stand-in for Compose's TwoWayConverter.
package unnamed;

public interface TwoWayConverter {
}
