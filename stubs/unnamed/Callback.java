// Stand-in for the support library's IMediaControllerCallback.
package unnamed;

public interface Callback {
}
