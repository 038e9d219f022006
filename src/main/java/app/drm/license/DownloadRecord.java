/*
 * Holds the fixed values of one download record and writes them as a flat JSON object whose keys
 * are the field names. Every field is final and set only by the constructor.
 */
package app.drm.license;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRecord implements JsonConvertible {
    final long index;
    final int trackId;
    final int representationId;
    final String uri;
    final long startTime;
    final long duration;
    final int size;
    final int bitrate;
    final int timestamp;
    final long downloadTime;
    final boolean result;

    public DownloadRecord(long index, int trackId, int representationId, String uri, long startTime,
                          long duration, int size, int bitrate, int timestamp, long downloadTime, boolean result) {
        this.index = index;
        this.trackId = trackId;
        this.representationId = representationId;
        this.uri = uri;
        this.startTime = startTime;
        this.duration = duration;
        this.size = size;
        this.bitrate = bitrate;
        this.timestamp = timestamp;
        this.downloadTime = downloadTime;
        this.result = result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Each put returns the same JSONObject, so the calls chain. org.json drops a key whose
        // value is null, so a null uri leaves out "uri" instead of writing null.
        return (new JSONObject())
                .put("index", this.index)
                .put("trackId", this.trackId)
                .put("representationId", this.representationId)
                .put("uri", this.uri)
                .put("startTime", this.startTime)
                .put("duration", this.duration)
                .put("size", this.size)
                .put("bitrate", this.bitrate)
                .put("timestamp", this.timestamp)
                .put("downloadTime", this.downloadTime)
                .put("result", this.result);
    }
}
