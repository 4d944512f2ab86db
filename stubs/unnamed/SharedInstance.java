// Stand-in for a shared library constant object.
package unnamed;

public final class SharedInstance {
    public final int value;

    public SharedInstance(int value) {
        this.value = value;
    }
}
