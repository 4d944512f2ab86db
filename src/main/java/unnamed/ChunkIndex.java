/*
 * Maps playback times to byte offsets through four parallel per-chunk arrays and answers seek
 * queries with a binary search over chunk start times. The index always reports itself seekable,
 * and its duration is the point where the last chunk ends.
 */
package unnamed;

import java.util.Arrays;

/**
 * A {@link SeekMap} backed by a chunk index.
 */
public final class ChunkIndex implements SeekMap {
    /**
     * The four arrays are stored as given, not copied, and are read in parallel: entry i of each
     * describes chunk i. The length comes from sizes alone.
     */
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final int length;
    public final long totalDurationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;

        this.length = sizes.length;
        if (length > 0) {
            // Starts [0, 2000] with durations [2000, 1500] give 3500; an empty index gives 0.
            this.totalDurationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            this.totalDurationUs = 0L;
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        int index = ArrayUtil.binarySearchFloor(times, timeUs, true);
        SeekPoint seekPoint = new SeekPoint(times[index], offsets[index]);
        // A single point is returned when the found chunk starts at or after the target or is the
        // final chunk. Otherwise the next chunk's start brackets the target: times [0, 1000, 2000]
        // with target 1500 and index 1 give points at 1000 and 2000.
        if (times[index] >= timeUs || index == length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            SeekPoint nextSeekPoint = new SeekPoint(times[index + 1], offsets[index + 1]);
            return new SeekPoints(seekPoint, nextSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return totalDurationUs;
    }

    @Override
    public String toString() {
        return "ChunkIndex(length="
                + length
                + ", sizes="
                + Arrays.toString(sizes)
                + ", offsets="
                + Arrays.toString(offsets)
                + ", timeUs="
                + Arrays.toString(timesUs)
                + ", durationsUs="
                + Arrays.toString(durationsUs)
                + ')';
    }
}
