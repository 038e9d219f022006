// Stand-in for the missing adaptive-streaming engine: the windows and periods of the media being played.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(-9223372036854775807L, null);

    public static final class Window {
        @Nullable public Object manifest;
        public long presentationStartTimeMs = -9223372036854775807L;
        public long windowStartTimeMs = -9223372036854775807L;
        public long elapsedRealtimeEpochOffsetMs = -9223372036854775807L;
        public long defaultPositionUs;
        public long durationUs = -9223372036854775807L;
        public long positionInFirstPeriodUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;

        public long getDefaultPositionMs() {
            return usToMs(defaultPositionUs);
        }

        public long getDurationMs() {
            return usToMs(durationUs);
        }

        public long getPositionInFirstPeriodMs() {
            return usToMs(positionInFirstPeriodUs);
        }
    }

    public static final class Period {
        public int windowIndex;
        public long durationUs = -9223372036854775807L;
        public long positionInWindowUs;
    }

    private final long durationUs;
    @Nullable private final Object manifest;

    /** One window holding one period of the given duration (unset-time marker when unknown). */
    public Timeline(long durationUs, @Nullable Object manifest) {
        this.durationUs = durationUs;
        this.manifest = manifest;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public int getWindowCount() {
        return isEmpty() ? 0 : 1;
    }

    public int getPeriodCount() {
        return isEmpty() ? 0 : 1;
    }

    public Window getWindow(int index, Window window) {
        window.manifest = manifest;
        window.durationUs = durationUs;
        window.defaultPositionUs = 0;
        window.positionInFirstPeriodUs = 0;
        window.firstPeriodIndex = 0;
        window.lastPeriodIndex = 0;
        return window;
    }

    public Period getPeriod(int index, Period period) {
        period.windowIndex = 0;
        period.durationUs = durationUs;
        period.positionInWindowUs = 0;
        return period;
    }

    private static long usToMs(long us) {
        return us == -9223372036854775807L ? us : us / 1000;
    }
}
