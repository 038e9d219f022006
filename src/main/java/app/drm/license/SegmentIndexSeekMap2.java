/*
 * Exposes a fixed chunk table as an explicit segment index whose segment numbers are the table's
 * array positions, starting at zero. Times handed out have timeOffsetUs subtracted, and times
 * looked up have it added back, so callers work on a timeline shifted by that offset. Byte ranges
 * come straight from the table's offsets and sizes.
 */
package app.drm.license;

public final class SegmentIndexSeekMap2 implements SegmentIndex {
    private final ChunkTable segmentTable;
    private final long timeOffsetUs;

    public SegmentIndexSeekMap2(ChunkTable segmentTable, long timeOffsetUs) {
        this.segmentTable = segmentTable;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public long getTimeUs(long position) {
        return this.segmentTable.timesUs[(int) position] - this.timeOffsetUs;
    }

    @Override
    public long getDurationUs(long segmentIndex, long position) {
        return this.segmentTable.durationsUs[(int) segmentIndex];
    }

    @Override
    public long getSize(long segmentIndex, long position) {
        return this.segmentTable.count;
    }

    @Override
    public long getSizeAt(long position) {
        return this.segmentTable.count;
    }

    @Override
    public long getSegmentIndex(long timeUs, long periodDurationUs) {
        // Shifts the query back onto the table's own timeline before the lookup; e.g. with an
        // offset of 1,000,000 and a timeUs of 2,000,000, the table is searched at 3,000,000.
        return this.segmentTable.getChunkIndex(this.timeOffsetUs + timeUs);
    }

    @Override
    public SegmentRange getSegment(long segmentIndex) {
        int position = (int) segmentIndex;
        ChunkTable segments = this.segmentTable;
        return new SegmentRange(null, segments.offsets[position], segments.sizes[position]);
    }

    @Override
    public long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public long getNextOffset(long nextTimeUs, long periodDurationUs) {
        return -9223372036854775807L;
    }

    @Override
    public long getFirstIndex(long startTime, long periodDurationUs) {
        return 0L;
    }
}
