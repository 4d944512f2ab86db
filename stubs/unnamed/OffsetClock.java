// Stand-in for media3 TimestampAdjuster.
package unnamed;

/**
 * Only keeps the value; media3's class also adjusts timestamps.
 */
public final class OffsetClock {
    public final long firstSampleTimestampUs;

    public OffsetClock(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
