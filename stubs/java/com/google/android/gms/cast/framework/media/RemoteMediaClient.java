/*
 * Stand-in for the Google Cast framework (play-services-cast-framework). The real framework loads its
 * implementation from Google Play services on the device, which is not here, so CastContext cannot be
 * built. This stand-in holds only the members the app calls. It finds no cast device and starts no
 * session: routes are asked of the platform media router, which has no cast route provider here.
 * The data classes (MediaInfo, MediaMetadata, MediaStatus, ...) are the real play-services-cast ones.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The media channel of a session: it keeps what the app sends (the media loaded, the position
 * asked for). The player state comes only from a receiver's status, and no receiver answers here.
 */
public class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();
    private MediaInfo mediaInfo;
    private MediaStatus mediaStatus;
    private long position;

    public RemoteMediaClient() {
    }

    public void load(MediaInfo info, MediaLoadOptions options) {
        mediaInfo = info;
        position = options != null ? options.getPlayPosition() : 0L;
    }

    public void stop() {
        mediaInfo = null;
        mediaStatus = null;
        position = 0L;
    }

    public void seek(MediaSeekOptions options) {
        if (mediaInfo != null) position = options.getPosition();
    }

    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaQueueItem getCurrentItem() {
        return mediaInfo == null ? null : new MediaQueueItem.Builder(mediaInfo).build();
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public long getApproximateStreamPosition() {
        return position;
    }

    public long getStreamDuration() {
        return mediaInfo == null ? 0L : Math.max(mediaInfo.getStreamDuration(), 0L);
    }

    public long getApproximateLiveSeekableRangeEnd() {
        return mediaStatus != null && mediaStatus.getLiveSeekableRange() != null
                ? mediaStatus.getLiveSeekableRange().getEndTime() : 0L;
    }

    public boolean isLiveStream() {
        return mediaInfo != null && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public boolean isPlaying() {
        return mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isBuffering() {
        return mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }
    }
}
