// Stand-in for the missing adaptive-streaming engine: what a load was for, as analytics listeners see it.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class MediaLoadInfo {
    public final int dataType;
    public final int trackType;
    @Nullable public final MediaFormat trackFormat;
    public final int selectionReason;
    @Nullable public final Object selectionData;
    public final long segmentIndex;
    public final long startTimeMs;
    public final long endTimeMs;

    public MediaLoadInfo(int dataType, int trackType, @Nullable MediaFormat trackFormat, int selectionReason,
                         @Nullable Object selectionData, long segmentIndex, long startTimeMs, long endTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.segmentIndex = segmentIndex;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}
