// Stand-in for Compose's BoxWithConstraintsScope: the density and the incoming constraints.
package unnamed;

public final class ConstraintsScope {
    public final Density density;
    public final long constraints;

    public ConstraintsScope(Density density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    /** In dp; infinite when the height is unbounded. */
    public float getMaxHeight() {
        int h = ConstraintsUtil.maxHeight(constraints);
        return h == Integer.MAX_VALUE ? Float.POSITIVE_INFINITY : density.toDp(h);
    }
}
