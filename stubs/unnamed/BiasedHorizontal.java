// Stand-in for Compose's BiasAlignment.Horizontal: bias -1 start, 0 centre, 1 end.
package unnamed;

public final class BiasedHorizontal implements HorizontalAlignment {
    public final float bias;

    public BiasedHorizontal(float bias) {
        this.bias = bias;
    }

    @Override
    public int align(int size, int space, Direction direction) {
        return Math.round((space - size) / 2f * (1 + (direction == Direction.Ltr ? bias : -bias)));
    }

    @Override
    public boolean equals(Object o) {
        // Unlike Compose's Float.compare equality, == here makes 0f equal -0f.
        return o instanceof BiasedHorizontal && ((BiasedHorizontal) o).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }
}
