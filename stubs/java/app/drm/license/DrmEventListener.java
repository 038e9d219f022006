// Stand-in for the missing adaptive-streaming engine: DRM session events of a media source.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.UUID;

public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

    void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, UUID drmUuid,
                         DrmSessionManager.KeyInfo keyInfo, @Nullable byte[] keyResponse);

    void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, UUID drmUuid);

    void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, UUID drmUuid);

    void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                                  Exception error, @Nullable DrmSessionManager.KeyInfo keyInfo);

    void onDrmSessionReleased(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

    void onDrmSessionClosed(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);
}
