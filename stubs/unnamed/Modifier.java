// Stand-in for Compose's Modifier: nothing is measured or drawn, so chained elements are not kept.
package unnamed;

public interface Modifier {
    default Modifier then(Modifier other) {
        return this;
    }
}
