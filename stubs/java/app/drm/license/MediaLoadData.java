// Stand-in for the missing adaptive-streaming engine: what a load was for.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class MediaLoadData {
    public final int dataType;
    public final int trackType;
    @Nullable public final TrackFormat trackFormat;
    public final int trackSelectionReason;
    public final long chunkIndex;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    /** Data that is not tied to a track (a manifest, a subtitle file...). */
    public MediaLoadData(int dataType) {
        this(dataType, -1, null, 0, -1, -9223372036854775807L, -9223372036854775807L);
    }

    public MediaLoadData(int dataType, int trackType, @Nullable TrackFormat trackFormat, int trackSelectionReason,
                         long chunkIndex, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.chunkIndex = chunkIndex;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
