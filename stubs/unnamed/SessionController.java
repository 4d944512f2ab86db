// Stand-in for media3 MediaController, linked in-process to the SessionHost a service publishes.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Controls a published session; calls after release do nothing. */
public final class SessionController {
    static SessionHost published;
    static final List<PendingController> waiting = new ArrayList<>();
    SessionHost host;

    SessionController(SessionHost host) {
        this.host = host;
    }

    public static void publish(SessionHost host) {
        published = host;
        List<PendingController> all = new ArrayList<>(waiting);
        waiting.clear();
        for (PendingController f : all) {
            f.complete(new SessionController(host));
        }
    }

    public static void withdraw(SessionHost host) {
        if (published == host) {
            published = null;
        }
    }

    /** Completes on the main looper; starts the service first if no session is published. */
    public static PendingController buildAsync(Context context, Class<?> service) {
        PendingController f = new PendingController();
        SessionHost host = published;
        // A session of another application instance is not this process's.
        if (host != null && ((Context) host).getApplicationContext() == context.getApplicationContext()) {
            new Handler(Looper.getMainLooper()).post(() -> f.complete(new SessionController(host)));
        } else {
            waiting.add(f);
            context.startService(new Intent(context, service));
        }
        return f;
    }

    /** Cancels a pending connection or releases the connected controller. */
    public static void releaseFuture(PendingController f) {
        waiting.remove(f);
        if (!f.cancel(false) && !f.isCompletedExceptionally()) {
            f.join().host = null;
        }
    }

    public void sendCommand(Command command, Bundle args) {
        if (host != null) host.onCustomCommand(command, args);
    }

    public void setPlayerVolume(float volume) {
        if (host != null) host.setVolume(volume);
    }

    public float getVolume() {
        return host != null ? host.getVolume() : 0f;
    }

    public boolean isPlaying() {
        return host != null && host.isPlaying();
    }

    public void play() {
        if (host != null) host.play();
    }

    public void pause() {
        if (host != null) host.pause();
    }

    public void addListener(PlayerEventListener listener) {
        if (host != null) host.addListener(listener);
    }

    public void removeListener(PlayerEventListener listener) {
        if (host != null) host.removeListener(listener);
    }
}
