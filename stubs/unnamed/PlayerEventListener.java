// Stand-in for media3 Player.Listener.
package unnamed;

/** Player callbacks; all default to nothing. */
public interface PlayerEventListener {
    default void onEvents(EventSet events) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }
}
