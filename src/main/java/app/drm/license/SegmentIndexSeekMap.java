/*
 * Turns a segment index into seek points. A requested time is converted to the index's timescale,
 * and the last segment starting at or before it is found. That segment is returned with its byte
 * position shifted by timeOffset, plus the next segment unless the match is exact or it is the
 * last one.
 */
package app.drm.license;

/** Seek map backed by a segment index. */
public final class SegmentIndexSeekMap implements SeekMap {
    private final SegmentIndex segmentIndex;
    private final long timeOffset;

    public SegmentIndexSeekMap(SegmentIndex segmentIndex, long timeOffset) {
        this.segmentIndex = segmentIndex;
        this.timeOffset = timeOffset;
    }

    private SeekPoint createSeekPoint(long targetTime, long offset) {
        // Converts back to microseconds; 180000 ticks at timescale 90000 give 2000000. timeOffset
        // is added to the byte offset, not to the time.
        long timeUs = targetTime * 1000000 / segmentIndex.timescale;
        long position = timeOffset + offset;
        return new SeekPoint(timeUs, position);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return segmentIndex.getDurationUs();
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        Assertions.checkNotNull(segmentIndex.segmentTimes);
        long targetTime = timeUs * segmentIndex.timescale / 1000000;
        SegmentIndex.SegmentTimes segmentTimes = segmentIndex.segmentTimes;
        long[] timesUs = segmentTimes.timesUs;
        long[] offsets = segmentTimes.offsets;
        int floorIndex = Util.binarySearchFloor(timesUs, targetTime, true, false);
        // A time before the first entry gives index -1, which falls back to time 0 at position
        // timeOffset.
        SeekPoint firstSeekPoint =
                createSeekPoint(floorIndex == -1 ? 0 : timesUs[floorIndex], floorIndex == -1 ? 0 : offsets[floorIndex]);
        if (firstSeekPoint.timeUs == timeUs || floorIndex == timesUs.length - 1) {
            return new SeekMap.SeekPoints(firstSeekPoint);
        } else {
            int ceilingIndex = floorIndex + 1;
            SeekPoint secondSeekPoint = createSeekPoint(timesUs[ceilingIndex], offsets[ceilingIndex]);
            return new SeekMap.SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }
}
