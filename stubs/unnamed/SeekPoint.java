// Stand-in for media3 extractor SeekPoint.
package unnamed;

/**
 * Compares by identity; media3's SeekPoint compares time and position.
 */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
