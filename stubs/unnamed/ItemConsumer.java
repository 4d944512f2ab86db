// Stand-in for a Consumer-style callback.
package unnamed;

public interface ItemConsumer {
    void accept(Object item);
}
