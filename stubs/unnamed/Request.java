// Stand-in for a marker type of PlaybackFilter's library.
package unnamed;

public interface Request {
}
