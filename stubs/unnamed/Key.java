// Stands in for DataStore's Preferences.Key: a typed name of one stored value.
package unnamed;

public final class Key<T> {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
