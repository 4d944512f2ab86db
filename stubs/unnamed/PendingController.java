// Stand-in for media3's ListenableFuture<MediaController> returned by MediaController.Builder.buildAsync().
package unnamed;

import java.util.concurrent.CompletableFuture;

/** A controller that connects later. */
public final class PendingController extends CompletableFuture<SessionController> {
}
