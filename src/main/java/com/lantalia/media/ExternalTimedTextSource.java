/*
 * Loads external subtitle files, turns each language of a loaded subtitle into a selectable text
 * track, and posts the cues of selected tracks to the owning MediaPlayer as playback reaches them.
 * A finished load passes through the Loader callback into addTextTracks, which appends one
 * TrackState per language, may force-select the first track, rebuilds the track-info snapshot
 * under a lock and marks the source prepared. Cues are delivered by a self-rescheduling poll on a
 * Handler that initialize creates, so no poll can be scheduled before initialize runs. onSeek and
 * selectTrack reset per-track cue positions so the next poll searches again by playback time. The
 * player is held weakly, and events are dropped once it has been collected.
 */
package com.lantalia.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.drm.license.AppLog;
import app.drm.license.Cue;
import app.drm.license.DefaultLoadErrorPolicy;
import app.drm.license.InvalidStreamException;
import app.drm.license.LoadErrorHandlingPolicy;
import app.drm.license.LoadEventInfo;
import app.drm.license.Loader;
import app.drm.license.MediaLoadData;
import app.drm.license.MediaSources;
import app.drm.license.ParsingLoadable;
import app.drm.license.PlayerFactory;
import app.drm.license.PlayerOptions;
import app.drm.license.SourceEventListener;
import app.drm.license.Subtitle;
import app.drm.license.Util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class ExternalTimedTextSource {

    /**
     * One Runnable instance is kept so that removeCallbacks in pollPosition can cancel earlier
     * posts of this exact object, leaving at most one poll queued.
     */
    private final Runnable positionPoller = this::pollPosition;
    private PlayerOptions drmSessionManager;
    /**
     * Null until initialize runs; until then schedulePoll returns without posting anything.
     */
    @Nullable private Handler handler;
    private final WeakReference<MediaPlayer> playerRef;
    /**
     * Guards only trackInfos, which is rebuilt in addTextTracks and copied in getTrackInfos;
     * tracks and loads are used without it.
     */
    private final Object lock = new Object();

    /**
     * One entry per language of every loaded subtitle, in load order; selectTrack indexes into
     * this list.
     */
    private final List<TrackState> tracks;
    private final List<MediaPlayer.TrackInfo> trackInfos;
    /**
     * Loads still in flight; each is removed when it completes, is canceled or gives up retrying.
     */
    private final List<SubtitleLoad> loads;
    private final LoadErrorHandlingPolicy loadErrorPolicy;

    /**
     * addTextTracks reads this to decide whether to auto-select track 0, and release resets it to
     * 0.
     */
    private int selectedTrackIndex;
    private boolean prepared;

    @Nullable
    private MediaSources.Factory mediaSourceFactory;

    public ExternalTimedTextSource(MediaPlayer player) {
        this.playerRef = new WeakReference<>(player);
        this.drmSessionManager = PlayerOptions.defaults();
        this.tracks = new ArrayList<>();
        this.trackInfos = new ArrayList<>();
        this.loads = new ArrayList<>();
        this.loadErrorPolicy = new DefaultLoadErrorPolicy();
        this.prepared = false;
    }

    @Nullable
    private SubtitleLoad findLoad(ParsingLoadable<Subtitle> loadable) {
        for (SubtitleLoad l : loads) {
            if (l.loadable == loadable) {
                return l;
            }
        }
        return null;
    }

    private void notifyEvent(int what, int arg1) {
        dispatchEvent(what, arg1, 0, null);
    }

    /**
     * Events are dropped silently when the weakly held player has been garbage collected.
     */
    private void dispatchEvent(int what, int arg1, int arg2, @Nullable Object obj) {
        MediaPlayer player = playerRef.get();
        if (player != null) {
            player.postEvent(what, arg1, arg2, obj);
        }
    }

    /**
     * A delay of zero or less posts the poll to run as soon as the handler's looper gets to it.
     */
    private void schedulePoll(long delayMs) {
        Handler h = this.handler;
        if (h == null) return;

        if (delayMs > 0) {
            h.postDelayed(positionPoller, delayMs);
        } else {
            h.post(positionPoller);
        }
    }

    public void onStop() {
    }

    /**
     * Holds caller-supplied label, language and id, which override the subtitle's own metadata
     * when tracks are created, plus the Loader used to cancel the load and to query its stored
     * error.
     */
    private static final class SubtitleLoad {
        private ParsingLoadable<Subtitle> loadable;
        @Nullable private String label;
        @Nullable private String language;
        @Nullable private String id;
        private Loader loader;
    }

    private static class TrackState {
        private final MediaPlayer.TrackInfo trackInfo;
        private final Subtitle subtitleData;
        private final String defaultLanguage;
        @Nullable private Cue currentCue;
        private int nextCueIndex;
        private boolean selected = false;

        /**
         * The third argument selects the language this track reads cues for. The nextCueIndex
         * field always starts at -1, which tells pollPosition to look up the first cue by playback
         * position.
         */
        TrackState(MediaPlayer.TrackInfo trackInfo, Subtitle subtitleData, int nextCueIndex) {
            this.trackInfo = trackInfo;
            this.subtitleData = subtitleData;
            // Example: with languages ["en", "fr"] and argument 1, the track reads the "fr" cues.
            this.defaultLanguage = subtitleData.getLanguages()[nextCueIndex];
            this.nextCueIndex = -1;
        }
    }

    private final Loader.Callback<ParsingLoadable<Subtitle>> loadCallback =
            new Loader.Callback<ParsingLoadable<Subtitle>>() {
        // Retry decision: an InvalidStreamException posts event 901 and a SocketTimeoutException
        // posts event 902 with the mapped code and URI; neither retries. Any other error asks the
        // load-error policy for a delay. It gives up with event 100201 if the loader reports a
        // stored error or the delay equals the -9223372036854775807L marker; otherwise it retries
        // after that delay.
        @Override
        public Loader.LoadErrorAction onLoadError(
                ParsingLoadable<Subtitle> loadable,
                long elapsedRealtimeMs,
                long loadDurationMs,
                IOException error,
                int errorCount) {
            AppLog.warn("ExternalTimedTextReader",
                    "subtitle load error #" + errorCount + " " + error +
                            ", " + loadable.getUri(), error);

            // The default is no retry, so both special-case branches end without retrying unless
            // the policy branch replaces it.
            Loader.LoadErrorAction retry = Loader.DONT_RETRY;
            LoadEventInfo loadEventInfo = new LoadEventInfo(
                    loadable.loadTaskId,
                    loadable.dataSpec,
                    loadable.getUri(),
                    loadable.getResponseHeaders(),
                    elapsedRealtimeMs,
                    loadDurationMs,
                    loadable.getBytesLoaded());
            MediaLoadData mediaLoadData = new MediaLoadData(loadable.dataType);

            if (error instanceof InvalidStreamException) {
                dispatchEvent(200, 901, 0, null);
            } else if (error instanceof SocketTimeoutException) {
                dispatchEvent(200, 902, toErrorCode(error),
                        loadable.getUri().toString());
                retry = Loader.DONT_RETRY;
            } else {
                LoadErrorHandlingPolicy.LoadErrorInfo errorInfo =
                        new LoadErrorHandlingPolicy.LoadErrorInfo(
                                loadEventInfo, mediaLoadData, error, errorCount);
                long retryMs = loadErrorPolicy.getRetryDelayMs(errorInfo);
                // A stored error from the load's own Loader overrides whatever delay the policy
                // suggested and forces the give-up path.
                IOException loadError = checkLoadError(loadable);
                if (loadError != null) {
                    retryMs = -9223372036854775807L;
                }
                if (retryMs == -9223372036854775807L) {
                    dispatchEvent(200,
                            100201,
                            toErrorCode(error),
                            loadable.getUri().toString());
                } else {
                    retry = Loader.createRetryAction(false, retryMs);
                }
            }
            // Dropping the entry once no retry follows keeps loads limited to live requests; a
            // retried load stays so later callbacks can still find it.
            if (!retry.shouldRetry()) {
                SubtitleLoad load = findLoad(loadable);
                if (load != null) {
                    loads.remove(load);
                }
            }
            return retry;
        }

        @Override
        public void onLoadCompleted(
                ParsingLoadable<Subtitle> loadable,
                long elapsedRealtimeMs,
                long loadDurationMs) {
            AppLog.info("ExternalTimedTextReader", "subtitle load completed");
            Subtitle subtitleData = Util.checkNotNull(loadable.getResult());
            // The load must still be tracked here, because its label, language and id are read
            // from it.
            SubtitleLoad subtitleLoad = Util.checkNotNull(findLoad(loadable));
            // A label supplied with the load wins over the label carried in the subtitle file.
            String label = subtitleLoad.label != null ?
                    subtitleLoad.label : subtitleData.getLabel();
            addTextTracks(
                    subtitleData,
                    subtitleLoad.loadable.getUri(),
                    label,
                    subtitleLoad.language,
                    subtitleLoad.id);
            // Removed only after the tracks are added, since addTextTracks reads nothing from
            // loads.
            loads.remove(subtitleLoad);
        }

        @Override
        public void onLoadCanceled(
                ParsingLoadable<Subtitle> loadable,
                long elapsedRealtimeMs,
                long loadDurationMs,
                boolean released) {
            AppLog.info("ExternalTimedTextReader", "subtitle load canceled");
            SubtitleLoad subtitleLoad = findLoad(loadable);
            if (subtitleLoad != null) {
                loads.remove(subtitleLoad);
            }
        }
    };

    /**
     * Appends tracks for every language in the subtitle, then refreshes selection, notifies the
     * player and republishes trackInfos; the prepared flag it sets is what lets pollPosition do
     * work.
     */
    private void addTextTracks(
            Subtitle subtitleData,
            Uri uri,
            String label,
            @Nullable String language,
            @Nullable String id) {

        String[] langs = subtitleData.getLanguages();
        for (int langIndex = 0; langIndex < langs.length; ++langIndex) {
            String lang = langs[langIndex];
            // Only a lone language named "default" is renamed. Example: ["default"] with language
            // null becomes "und", while ["default", "en"] keeps "default" because the array has
            // two entries.
            if (langs.length == 1 && lang.equals("default")) {
                lang = language != null ? language : "und";
            }

            // The index given to TrackInfo is the language index within this subtitle, not the
            // track's position in tracks, so two loaded files can both produce index 0.
            MediaPlayer.TrackInfo trackInfo = MediaPlayer.TrackInfo.createExternal(
                    langIndex,
                    label,
                    lang,
                    id);
            tracks.add(new TrackState(trackInfo, subtitleData, langIndex));
            Logger2.logWarning("ExternalTimedTextReader",
                    "add a text track: " + langIndex + " " + label + " " + uri);
        }

        // While selectedTrackIndex is 0, every completed load force-selects track 0, which also
        // deselects every other track and resets their cue positions.
        if (tracks.size() > 0 && selectedTrackIndex == 0) {
            selectTrack(0, true, true);
        }

        notifyEvent(200, 100001);

        // The snapshot is rebuilt from all tracks, not just the new ones, so getTrackInfos always
        // copies the full current list.
        synchronized (lock) {
            trackInfos.clear();
            for (int i = 0; i < tracks.size(); ++i) {
                TrackState state = tracks.get(i);
                trackInfos.add(state.trackInfo);
            }
        }
        prepared = true;
    }

    // Maps Java exceptions to MediaPlayer error codes
    private static int toErrorCode(Exception e) {
        int error = Integer.MIN_VALUE;
        // Rethrowing lets the catch clauses dispatch on the exception's type.
        // MalformedURLException and UnknownHostException are IOException subclasses, so they must
        // be caught before IOException. A SocketTimeoutException falls to IOException and gives
        // -1004, and any type not listed keeps Integer.MIN_VALUE.
        try {
            throw e;
        } catch (MalformedURLException urlEx) {
            error = -1007;
        } catch (UnknownHostException hostEx) {
            error = -1002;
        } catch (IOException ioEx) {
            error = -1004;
        } catch (IllegalArgumentException argEx) {
            error = -1007;
        } catch (Exception ex) {
            // Other exceptions keep the default code
        }
        return error;
    }

    @Nullable
    private IOException checkLoadError(ParsingLoadable<Subtitle> loadable) {
        SubtitleLoad load = findLoad(loadable);
        if (load != null) {
            try {
                load.loader.maybeThrowError();
            } catch (IOException e) {
                return e;
            }
        }
        return null;
    }

    private void pollPosition() {
        // addTextTracks sets prepared to true and release sets it to false, so polling does
        // nothing until tracks have been added.
        if (!prepared) {
            return;
        }

        // Clears any poll already queued before this run reschedules, so runs triggered by onSeek
        // and by the timer do not pile up.
        Util.checkNotNull(this.handler).removeCallbacks(this.positionPoller);

        // Polls every 250 ms while no cue is near, and never faster than every 25 ms.
        final long KEEP_POLLING = 250;
        final long ENFORCE_POLLING = 25;

        MediaPlayer player = playerRef.get();
        // Returns without rescheduling, so polling stops for good once the player is gone.
        if (player == null) {
            return;
        }
        long nextPollInMs = KEEP_POLLING;
        int positionMs;
        // A failure to read the position is logged and retried after 250 ms instead of ending the
        // polling loop.
        try {
            positionMs = player.getCurrentPosition();
        } catch (IllegalStateException ise) {
            Logger2.logFatal("ExternalTimedTextReader", "getCurrentPosition throws " + ise);
            schedulePoll(KEEP_POLLING);
            return;
        } catch (Throwable e) {
            Logger2.logErrorWithThrowable("ExternalTimedTextReader",
                    "getCurrentPosition throws unexpected " + e, e);
            schedulePoll(KEEP_POLLING);
            return;
        }

        for (TrackState state : tracks) {
            if (!state.selected) {
                continue;
            }

            // With no pending cue, a track either locates its next cue by position (index -1,
            // after a seek or selection change) or, having run past its last cue, is skipped. It
            // then takes the cue at nextCueIndex and advances the index.
            if (state.currentCue == null) {
                if (state.nextCueIndex < 0) {
                    state.nextCueIndex = state.subtitleData.findCueIndex(
                            state.defaultLanguage,
                            positionMs);
                } else if (state.nextCueIndex >= state.subtitleData.getCueCount(
                        state.defaultLanguage)) {
                    // No cues left for this track until the next seek
                    continue;
                }
                state.currentCue = state.subtitleData.getCue(
                        state.defaultLanguage,
                        state.nextCueIndex);
                state.nextCueIndex++;
            }

            // A due cue is sent twice, first as a SourceInfo (what 99) and then as a one-item cue
            // list (what 98). Clearing currentCue makes the next poll, 25 ms later, fetch the
            // following cue.
            if (state.currentCue.getStartTimeMs() <= positionMs) {
                dispatchEvent(
                        99,
                        0,
                        0,
                        new SourceInfo(
                                state.currentCue.getUri().toString(),
                                state.currentCue.getStartTimeMs(),
                                state.currentCue.getDurationMs(),
                                state.subtitleData.getLabel()
                        )
                );
                List<Cue> cues = new ArrayList<>();
                cues.add(state.currentCue);
                dispatchEvent(98, 0, 0, cues);
                state.currentCue = null;
                nextPollInMs = ENFORCE_POLLING;
            } else {
                // Example: at position 10000 with a cue starting at 10100, the wait shrinks from
                // 250 to 100 ms; a cue 10 ms away gives 10, which is then raised to 25.
                long remainingMs = state.currentCue.getStartTimeMs() - positionMs;
                if (remainingMs < nextPollInMs) {
                    nextPollInMs = remainingMs;
                }
            }
        }

        if (nextPollInMs < ENFORCE_POLLING) {
            nextPollInMs = ENFORCE_POLLING;
        }
        schedulePoll(nextPollInMs);
    }

    /**
     * Resets every track, not only the selected ones, so any track later selected also starts from
     * a fresh position lookup; the poll is scheduled to run right away.
     */
    public void onSeek() {
        for (TrackState state : tracks) {
            state.currentCue = null;
            state.nextCueIndex = -1;
        }
        schedulePoll(0);
    }

    /**
     * With forceSelect, the target gets the given state and every other track is deselected, all
     * with cue positions reset; an out-of-range index then simply deselects all. Without it, only
     * the target changes, and only when its state actually differs.
     */
    public void selectTrack(int index, boolean selected, boolean forceSelect) {
        for (int i = 0; i < tracks.size(); ++i) {
            TrackState state = tracks.get(i);
            if (i == index) {
                if (forceSelect || state.selected != selected) {
                    state.selected = selected;
                    state.currentCue = null;
                    state.nextCueIndex = -1;
                }
            } else if (forceSelect) {
                state.selected = false;
                state.currentCue = null;
                state.nextCueIndex = -1;
            }
        }
    }

    /**
     * Must be called before playback needs cues, because the Handler created here is the only one
     * schedulePoll can post to.
     */
    public void initialize(
            Context context,
            Looper looper,
            PlayerOptions drmSessionManager,
            @Nullable String userAgent,
            SourceEventListener.Dispatcher sourceEventListener) {
        mediaSourceFactory = PlayerFactory.createFactory(
                context,
                userAgent,
                null,
                drmSessionManager,
                null,
                sourceEventListener,
                null,
                false,
                true);
        this.drmSessionManager = drmSessionManager;
        this.handler = new Handler(looper);
    }

    public List<MediaPlayer.TrackInfo> getTrackInfos() {
        synchronized (lock) {
            // Returns a copy, so callers can keep or change the list without holding the lock.
            return new ArrayList<>(trackInfos);
        }
    }

    /**
     * Any poll still queued on the handler is not removed; it returns at once because prepared
     * becomes false. Loads still running are canceled before the list is cleared.
     */
    public void release() {
        tracks.clear();
        selectedTrackIndex = 0;
        trackInfos.clear();
        for (SubtitleLoad load : loads) {
            if (load.loader.isLoading()) {
                load.loader.cancelLoading();
            }
        }
        loads.clear();
        prepared = false;
    }
}
