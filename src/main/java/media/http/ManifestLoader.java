/*
 * Declares the callbacks that a manifest loader receives: notice of a request, notice of a loaded
 * response, and a retry decision. It also defines the request and response types passed to those
 * callbacks. A ManifestRequest always asks for the whole resource. A ManifestResponse adds a
 * quality index and sequence data to the shared Response2 fields.
 */
package media.http;

import android.net.Uri;

import app.drm.license.TimeFormatter;
import app.drm.license.Util;

import java.util.Map;

/**
 * Loads a manifest file
 */
public interface ManifestLoader {
    void onManifestRequested(ManifestRequest request);

    void onManifestLoaded(final ManifestResponse response);

    /**
     * @return whether one more manifest request should be issued.
     */
    boolean shouldRetry(ManifestResponse response, int loadError, boolean released);

    /** POJO class for manifest request */
    final class ManifestRequest extends Request2 {
        public ManifestRequest(Uri                  manifestUri,
                               Map<String, String>  requestHeaders,
                               long                 sampleRateUs,
                               long                 maxInSequenceSamples,
                               long                 noStalledTimeoutUs) {

            // Offset 0 and length -1 ask for the whole manifest. The three timing arguments fill
            // the base class's startTimeUs, endTimeUs and lastTimeUs slots in that order. So
            // sampleRateUs is stored as startTimeUs, maxInSequenceSamples as endTimeUs, and
            // noStalledTimeoutUs as lastTimeUs.
            super(manifestUri, requestHeaders, Util.DEFAULT_PAYLOAD,
                    0L, -1L,
                    sampleRateUs, maxInSequenceSamples, noStalledTimeoutUs);
        }

        @Override
        public String toString() {
            return "ManifestRequest("+super.toString()+")";
        }
    }

    /** POJO class for manifest response */
    final class ManifestResponse extends Response2 {
        public final int    qualityIndex;
        public final long   sequenceNumber;
        public final int    sequenceLength;
        public final long   duration;

        public ManifestResponse(Uri                 uri,
                                Map<String,String>  responseHeaders,
                                long                bytesLoaded,
                                long                bytesTotal,
                                long                loadStartMs,
                                long                loadEndMs,
                                int                 qualityIndex,
                                long                sequenceNumber,
                                int                 sequenceLength,
                                long                duration) {
            super(uri, responseHeaders, bytesLoaded, bytesTotal, loadStartMs, loadEndMs);

            this.sequenceNumber = sequenceNumber;
            this.sequenceLength = sequenceLength;
            this.duration       = duration;
            this.qualityIndex   = qualityIndex;
        }

        @Override
        public String toString() {
            // The base text lists bytesTotal before bytesLoaded. For example, sequenceNumber 12
            // and sequenceLength 5 print as "seq=12/5/" followed by the duration formatted by
            // TimeFormatter.
            return "ManifestResponse("
                    + super.toString() +
                    ", seq=" + sequenceNumber + '/' + sequenceLength +
                    '/' + TimeFormatter.format(duration) +
                    ")";
        }
    }
}
