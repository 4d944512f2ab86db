// Stand-in for a members-injected Dagger/Hilt target.
package unnamed;

public final class ValueHolder {
    public Object value;
}
