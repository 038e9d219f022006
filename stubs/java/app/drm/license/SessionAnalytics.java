// Stand-in for the missing adaptive-streaming engine: the values a QoE session reports. They go to a QoE server; this app has none, so they are dropped.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.List;
import java.util.UUID;

public final class SessionAnalytics {
    public enum StreamType {
        unknown,
        HttpLiveStreaming,
        SmoothStreaming,
        MpegDash
    }

    public void startSession() {
    }

    public void setContentUrl(String url) {
    }

    public void setManifestUrl(String url) {
    }

    public void setStreamType(StreamType type) {
    }

    public void setParam(String key, String value) {
    }

    public void setDuration(long durationMs) {
    }

    public void setPosition(long positionMs) {
    }

    public void setBufferLength(long bufferMs) {
    }

    public void setBandwidth(long bitsPerSecond) {
    }

    public void onPrepared() {
    }

    public void onStart(long positionMs) {
    }

    public void onPause(long positionMs) {
    }

    public void onSeek(long positionMs) {
    }

    public void onTrackChange(long positionMs) {
    }

    public void onBitrateLoad(long mediaTimeMs, int bitrate) {
    }

    public void onBufferingStart() {
    }

    public void onBufferingEnd() {
    }

    public void onChunkLoadError() {
    }

    public void onDrmKeysLoaded(UUID scheme, List<byte[]> keys, boolean restored) {
    }

    public void onDrmReleased() {
    }

    public void onCompleted() {
    }

    public void onError(int code, Throwable error) {
    }
}
