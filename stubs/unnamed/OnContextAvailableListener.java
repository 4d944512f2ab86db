// Stands in for androidx.activity.contextaware.OnContextAvailableListener.
package unnamed;

public interface OnContextAvailableListener {
    void onContextAvailable(ComponentActivity context);
}
