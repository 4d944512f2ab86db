// Stand-in for media3's MediaSession side: what a session offers its in-process controllers.
package unnamed;

import android.os.Bundle;

/** A media session a service publishes with {@link SessionController#publish}. */
public interface SessionHost {
    void onCustomCommand(Command command, Bundle args);

    void play();

    void pause();

    void setVolume(float volume);

    float getVolume();

    boolean isPlaying();

    void addListener(PlayerEventListener listener);

    void removeListener(PlayerEventListener listener);
}
