/*
 * Declares how a caller picks a quality index for a track, and defines the value types it passes
 * in. Representation describes each available quality, Allocation describes the buffered-ahead
 * state, and Segment describes a piece of media. Segment defines value equality and hashing over
 * the same six fields, so it works as a key in hash-based collections.
 */
package media.http;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;

public interface TrackSelector {
    /**
     * Returns a quality index.
     *
     * @param trackType                 The track type
     * @param availableTracks           Track descriptors
     * @param currentTrackIndex         A quality index
     * @param elapsedRealtimeUs         The elapsed time
     * @param nominalBitrateEstimate    An estimated bitrate
     * @param bufAhead                  The buffer allocation
     *
     * @return a quality identification.
     */
    int selectRepresentation(
            int             trackType,
            Representation[]    availableTracks,
            int                 currentTrackIndex,
            long                elapsedRealtimeUs,
            float               nominalBitrateEstimate,
            Allocation          bufAhead
    );

    /**
     * Unlike selectRepresentation, this method takes no current index and no buffer allocation.
     * Instead it receives the list of incoming segments.
     */
    int selectSegments(
            int                 trackType,
            Representation[]    availableTracks,
            long                elapsedRealtimeUs,
            List<Segment>       incomingTracks,
            float               nominalBitrateEstimate
    );

    /**
     * An immutable snapshot of the buffer ahead: bitrate, duration, quality index and timestamp,
     * all fixed at construction.
     */
    final class Allocation {

        public final long bitrate;

        public final long durationUs;

        public final int qualityIndex;

        public final long timestampUs;

        public Allocation(long         bitrate,
                          long         durationUs,
                          int          qualityIndex,
                          long         timestampUs) {
            this.bitrate        = bitrate;
            this.durationUs     = durationUs;
            this.qualityIndex   = qualityIndex;
            this.timestampUs    = timestampUs;
        }
    }

    final class Representation {
        public final int bitrate;

        public final boolean preferred;

        public final boolean blacklisted;

        public Representation(int bitrate, boolean preferred, boolean blacklisted) {
            this.bitrate = bitrate;
            this.preferred = preferred;
            this.blacklisted = blacklisted;
        }

        @Override
        public String toString() {
            // Each flag appears only when it is set. For example, bitrate 800000 with preferred
            // true and blacklisted false prints "Representation(br=800000 preferred)".
            return "Representation(br="+ bitrate +
                                   (preferred?" preferred":"")+
                                   (blacklisted?" blacklisted":"")+
                                   ')';
        }
    }

    final class Segment {
        public final Uri uri;

        public final long startUs;

        public final long endUs;

        public final int trackType;

        public final int trackId;

        public final int priority;

        public Segment(Uri uri, long startUs, long endUs, int trackType, int trackId, int priority) {
            this.uri = uri;
            this.startUs = startUs;
            this.endUs = endUs;
            this.trackType = trackType;
            this.trackId = trackId;
            this.priority = priority;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;

            // instanceof is false for a null obj, so comparing with null returns false.
            if (obj instanceof Segment) {
                Segment other = (Segment) obj;

                // This segment's uri must be non-null here, because uri.equals is called on it
                // directly. The long and int fields are compared by value.
                return uri.equals(other.uri) &&
                        startUs == other.startUs &&
                        endUs == other.endUs &&
                        trackType == other.trackType &&
                        trackId == other.trackId &&
                        priority == other.priority;
            }

            return false;
        }

        @Override
        public int hashCode() {
            // A null uri contributes 0. Each later field is combined using the usual
            // multiply-by-31 scheme, over the same fields that equals compares.
            int result = uri == null ? 0 : uri.hashCode();
            // Each long is folded to an int by XOR-ing its high 32 bits into its low 32 bits. For
            // example, startUs 1 and startUs 4294967297 (2^32 + 1) both give 1.
            result = 31 * result + (int) (startUs ^ (startUs >>> 32));
            result = 31 * result + (int) (endUs ^ (endUs >>> 32));
            result = 31 * result + trackType;
            result = 31 * result + trackId;
            result = 31 * result + priority;
            return result;
        }
    }
}
