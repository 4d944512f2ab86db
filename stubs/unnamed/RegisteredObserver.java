// Stand-in for an entry of ObserverRegistry.
package unnamed;

public class RegisteredObserver {
}
