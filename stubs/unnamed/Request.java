// Stand-in for a marker type of PlaybackFilter's library (unidentified).
package unnamed;

public interface Request {
}
