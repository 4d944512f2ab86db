// Stand-in for a shared library constant object (library unidentified).
package unnamed;

public final class SharedInstance {
    public final int value;

    public SharedInstance(int value) {
        this.value = value;
    }
}
