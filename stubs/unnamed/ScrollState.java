// Stand-in for Compose's ScrollState; value is the scroll offset in px.
package unnamed;

public final class ScrollState {
    public int value;

    public boolean canScrollBackward() {
        return value > 0;
    }
}
