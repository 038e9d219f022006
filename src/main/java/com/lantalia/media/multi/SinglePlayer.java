/*
 * Drives one MediaPlayer for one content item in a multi-view layout and reports its events to a
 * SinglePlayerEventListener, tagged with the content id. prepare() builds a fresh player,
 * registers the callback fields and fills a PlayerParams from the content: sub-view flags, DRM
 * keys, startup bandwidth and ABR. It then attaches whichever surface or holder the MultiVideoView
 * callbacks have already delivered and starts async preparation. start() and pause() issued while
 * state is Preparing are stored in pendingAction and applied by the prepared callback. Every other
 * control method is a no-op until prepare() has created a player and again after release().
 */
package com.lantalia.media.multi;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.lantalia.media.Logger2;
import com.lantalia.media.MediaPlayer;
import com.lantalia.media.PlayerParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class SinglePlayer implements MultiVideoView.SurfaceEventListener {
  private static final String TAG = "SinglePlayer";

  enum PlayerState {Idle, Preparing, Prepared, Release}

  enum PendingAction {None, Start, Pause}

  private final INIMVContent content;
  private final Context context;
  private final SinglePlayerEventListener listener;
  private final MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
    @Override
    public void onSeekComplete(MediaPlayer player) {
      listener.onSeekComplete(content.getContentId(), SinglePlayer.this);
    }
  };
  private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
    @Override
    public void onCompletion(MediaPlayer player) {
      listener.onCompletion(content.getContentId(), SinglePlayer.this);
    }
  };
  private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
      return handleError(player, what, extra);
    }
  };
  private final MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra, Object info) {
      return listener.onInfo(content.getContentId(), SinglePlayer.this, what, extra, info);
    }
  };
  /**
   * Runs once async preparation finishes. It moves state to Prepared, so later start()/pause()
   * calls act at once. It then replays the deferred action using the same isLoading() checks as
   * start() and pause().
   */
  private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
    @Override
    public void onPrepared(MediaPlayer player) {
      try {
        updateViewSize();
        prepared = player.isPlaying();
        state = PlayerState.Prepared;

        switch (pendingAction) {
          case Start:
            if (!SinglePlayer.this.player.isLoading()) {
              player.start();
            }
            content.setPlayable(true);
            break;
          case Pause:
            if (SinglePlayer.this.player.isLoading()) {
              player.pause();
            }
            content.setPlayable(false);
            break;
        }

        // Cleared before notifying the listener, so a start()/pause() issued from onPrepared is
        // applied directly and not overwritten.
        pendingAction = PendingAction.None;
        listener.onPrepared(content.getContentId(), SinglePlayer.this);
      } catch (Exception e) {
        e.printStackTrace();
        // A failure here goes through the same once-per-prepare error path as player errors.
        handleError(player, 1, 1);
      }
    }
  };

  private MediaPlayer player;
  private final boolean surfaceHolderMode;
  private final MultiVideoView bandwidthController;
  private Surface surface;
  private SurfaceHolder surfaceHolder;
  /**
   * Set from player.isPlaying() in the prepared callback and reset to false by each prepare().
   */
  private boolean prepared;
  /**
   * Latches the first error of a prepare cycle so handleError forwards at most one error until
   * prepare() resets it.
   */
  private boolean errorReported;
  /**
   * Mirrors the ABR_ENABLED param used by the last prepare(); limitBandwidth reads it to decide
   * whether extra lower-bitrate representations are allowed.
   */
  private boolean abrEnabled;

  private PlayerState state;
  private PendingAction pendingAction;

  /**
   * Changed only by incrementRetryCount(); prepare() does not reset it, so it counts across
   * re-prepares of the same instance.
   */
  private int retryCount;

  public SinglePlayer(Context context, INIMVContent content, boolean surfaceHolderMode, SinglePlayerEventListener listener) {
    this.content = content;
    this.context = context;
    this.listener = listener;
    this.player = null;
    this.surfaceHolderMode = surfaceHolderMode;
    this.bandwidthController = new MultiVideoView(context, content.getContentId(), surfaceHolderMode, this);
    this.surface = null;
    this.surfaceHolder = null;
    this.prepared = false;
    this.errorReported = false;
    this.abrEnabled = false;

    this.state = PlayerState.Idle;
    this.pendingAction = PendingAction.None;
    this.retryCount = 0;
  }

  private int lowestBandwidth(MediaPlayer.TrackRepresentation[] representations) {
    int bandwidth = 0;
    for (MediaPlayer.TrackRepresentation rep : representations) {
      bandwidth = (bandwidth > rep.getBitrate()) ? rep.getBitrate() : bandwidth;
    }

    return bandwidth;
  }

  /**
   * Lists tracks whose type matches, in getTrackInfo() order, each recording its index into that
   * array. Any exception, such as a null player, yields an empty list, so callers that take get(0)
   * then throw.
   */
  private List<TrackEntry> getTracksOfType(MediaPlayer player, int type) {
    try {
      List<TrackEntry> list = new ArrayList<>();

      MediaPlayer.TrackInfo[] trackInfos = player.getTrackInfo();
      for (int i = 0; i < trackInfos.length; i++) {
        if (trackInfos[i].getType() == type) {
          list.add(new TrackEntry(
              trackInfos[i].getLanguage(),
              "noname",
              trackInfos[i].getMimeType(), i, lowestBandwidth(trackInfos[i].getRepresentations())));
        }
      }

      return list;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new ArrayList<>(0);
  }

  /**
   * Encrypted content reports through onSubError and other content through onError. Once an error
   * has been forwarded, later calls return false without notifying until the next prepare().
   */
  private boolean handleError(MediaPlayer player, int what, int extra) {
    if (!errorReported) {
      errorReported = true;
      if (content.isEncrypted()) {
        return listener.onSubError(content.getContentId(), SinglePlayer.this, what, extra);
      } else {
        return listener.onError(content.getContentId(), SinglePlayer.this, what, extra);
      }
    }
    return false;
  }

  public boolean isPrepared() {
    return this.prepared;
  }

  public boolean isMultiView() {
    return this.content.isEncrypted();
  }

  public boolean isPlaying() {
    return (isMultiView()) ? ((player == null) ? false : player.isLoading()) : (player != null);
  }

  public void pause() {
    if (player == null)
      return;

    // While preparing, the request only overwrites pendingAction, so the last of several
    // start()/pause() calls wins.
    if (state == PlayerState.Preparing) {
      pendingAction = PendingAction.Pause;
      return;
    }

    pendingAction = PendingAction.None;
    if (player.isLoading()) {
      player.pause();
    }
    content.setPlayable(false);
  }

  public void release() {
    if (player != null) {
      player.release();
      player = null;
    }
    // A released instance can be prepared again, because prepare() creates a new player and resets
    // state.
    state = PlayerState.Release;
    pendingAction = PendingAction.None;
  }

  public void start() {
    if (player == null)
      return;

    if (state == PlayerState.Preparing) {
      pendingAction = PendingAction.Start;
      return;
    }

    pendingAction = PendingAction.None;
    if (!player.isLoading()) {
      player.start();
    }
    content.setPlayable(true);
  }

  public boolean isLoadingContent() {
    return content.isEncrypted() | content.isPlayable();
  }

  /**
   * Content dimensions win only when both are positive. Otherwise it falls back to the player's
   * reported size, which needs a non-null player.
   */
  public void updateViewSize() {
    if (content.getWidth() > 0 && content.getHeight() > 0) {
      bandwidthController.setVideoSize(content.getWidth(), content.getHeight());
    } else {
      bandwidthController.setVideoSize(player.getVideoWidth(), player.getVideoHeight());
    }
  }

  public void incrementRetryCount() {
    retryCount++;
  }

  public void setVolume(float volume) {
    if (player == null)
      return;
    player.setVolume(volume);
  }

  public void seekTo(int position) {
    if (player == null)
      return;
    player.seekTo(position);
  }

  /**
   * Each call replaces the player field with a new MediaPlayer and resets the prepared, error and
   * ABR flags. Preparation is async, so results arrive through preparedListener or errorListener.
   */
  public void prepare(int startPosition, PlayerParams playerParams, Object mediaTime) throws IOException {
    prepared = false;
    errorReported = false;
    state = PlayerState.Preparing;
    abrEnabled = false;

    player = new MediaPlayer();
    player.setOnSeekCompleteListener(onSeekCompleteListener);
    player.setOnCompletionListener(completionListener);
    player.setOnErrorListener(errorListener);
    player.setOnInfoListener(infoListener);
    player.setOnPreparedListener(preparedListener);

    player.setDataSource(this.context, this.content.getUri(), this.content.getMetadata());
    player.setScreenOnWhilePlaying(false);

    // Later puts go into params, while the contains() checks below read the caller's playerParams.
    PlayerParams params = new PlayerParams(playerParams);
    params.putBoolean("KEY_USE_MULTIVIEW_TIME_SYNC", true);
    // The content index becomes the minimum startup bandwidth only when it is positive and the
    // caller has not set one. For example, an index of 3 with no caller value puts 3.
    if (content.getIndex() > 0 && !playerParams.contains("KEY_MIN_STARTUP_BANDWIDTH")) {
      params.putInt("KEY_MIN_STARTUP_BANDWIDTH", content.getIndex());
    }

    // With no caller setting, ABR is written as disabled, so limitBandwidth then selects a single
    // representation.
    if (!playerParams.contains("ABR_ENABLED")) {
      params.putBoolean("ABR_ENABLED", false);
      abrEnabled = false;
    } else {
      abrEnabled = playerParams.getBoolean("ABR_ENABLED");
    }

    // Non-encrypted content plays as a sub view: video only, and synced to mediaTime
    // when one is given.
    if (!this.content.isEncrypted()) {
      params.putBoolean("ENABLE_ONLY_VIDEO", true);
      params.putBoolean("IS_SUB_MULTI_VIEW", true);

      if (mediaTime != null) {
        player.setMediaTime(mediaTime);
      }
    }

    // For both DRM types the content's title, description and subtitle carry the license server
    // URL, custom data and server header. Null or empty values are skipped, so those keys stay
    // unset.
    switch(this.content.getDrmType()) {
      case WIDEVINE:
        if (!TextUtils.isEmpty(this.content.getTitle())) {
          params.putString("DRM_WIDEVINE_SERVER_URL", this.content.getTitle());
        }
        if (!TextUtils.isEmpty(this.content.getDescription())) {
          params.putString("DRM_WIDEVINE_CUSTOMDATA", this.content.getDescription());
        }
        if (!TextUtils.isEmpty(this.content.getSubtitle())) {
          params.putString("DRM_WIDEVINE_SERVER_HEADER", this.content.getSubtitle());
        }
        break;
      case PLAYREADY:
        if (!TextUtils.isEmpty(this.content.getTitle())) {
          params.putString("DRM_PLAYREADY_SERVER_URL", this.content.getTitle());
        }
        if (!TextUtils.isEmpty(this.content.getDescription())) {
          params.putString("DRM_PLAYREADY_CUSTOMDATA", this.content.getDescription());
        }
        if (!TextUtils.isEmpty(this.content.getSubtitle())) {
          params.putString("DRM_PLAYREADY_SERVER_HEADER", this.content.getSubtitle());
        }
        break;
      default:
        break;
    }

    // The surface is attached only if its callback has already fired; otherwise
    // onSurfaceTextureAvailable or surfaceCreated attaches it once the view delivers it.
    if (this.surfaceHolderMode) {
      if (surfaceHolder != null) {
        player.setDisplay(surfaceHolder);
      }
    } else {
      if (surface != null) {
        player.setSurface(surface);
      }
    }

    player.prepareAsync(startPosition, params);
  }

  public void setMediaClock(Object clock) {
    if (player == null)
      return;
    player.setMediaClock(clock);
  }

  /**
   * Uses the first type-1 track from getTracksOfType and picks its representation with the
   * smallest bitrate that is still at least max_bandwidth. When ABR is on, it also adds every
   * other representation at or below max_bandwidth. For example, bitrates [500000, 1000000,
   * 2000000] with max 800000 select index 1; ABR adds index 0, giving [1, 0]. With max 3000000 and
   * ABR off nothing qualifies, so it logs and returns. Any exception is printed and swallowed.
   */
  public void limitBandwidth(int max_bandwidth) {
    try {
      List<TrackEntry> avctracks = getTracksOfType(player, 1);
      TrackEntry targetVideoTrack = avctracks.get(0);

      MediaPlayer.TrackInfo[] trackInformations = player.getTrackInfo();
      MediaPlayer.TrackInfo trackInfo = trackInformations[targetVideoTrack.trackIndex];
      MediaPlayer.TrackRepresentation[] bitrateList = trackInfo.getRepresentations();

      List<Integer> tracks = new ArrayList<>();
      int closeNumber = -1;
      int bestTrackNumber = -1;
      for (int i = 0 ; i < bitrateList.length ; i++) {
        // Representations below the cap are skipped here; they can only be added by the ABR pass.
        if (max_bandwidth > bitrateList[i].getBitrate()) {
          continue;
        }

        // closeNumber of -1 marks that no candidate has been seen yet. A later equal bitrate does
        // not replace it, so the lowest index wins ties.
        if (closeNumber < 0) {
          closeNumber = bitrateList[i].getBitrate();
          bestTrackNumber = i;
        } else if (closeNumber > bitrateList[i].getBitrate()) {
          closeNumber = bitrateList[i].getBitrate();
          bestTrackNumber = i;
        } else {
          // nothing to do
        }
      }

      if (bestTrackNumber >= 0) {
        tracks.add(bestTrackNumber);
      }

      if (abrEnabled) {
        for (int i = 0 ; i < bitrateList.length ; i++) {
          if (bitrateList[i].getBitrate() <= max_bandwidth && bestTrackNumber != i) {
            tracks.add(i);
          }
        }
      }

      if (tracks.size() <= 0) {
        Logger2.logDebug(TAG, "Error too low max_bandwidth " + max_bandwidth);
        return;
      }

      int[] array = new int[tracks.size()];
      for (int i = 0; i < tracks.size(); i++) {
        array[i] = tracks.get(i).intValue();
      }

      // The chosen index goes first in the array, ahead of any ABR additions.
      player.selectTrack(targetVideoTrack.trackIndex, array, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    // The new surface is handed to the player before the old one is released, so the player is
    // never left holding a released surface.
    Surface oldSurface = this.surface;
    this.surface = new Surface(surface);
    this.surfaceHolder = null;
    if (player != null) player.setSurface(this.surface);
    if (oldSurface != null) oldSurface.release();
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    try {
      // Detaches the player before releasing the surface; a failure is only logged and the method
      // still returns false.
      if (player != null) player.setSurface(null);
      if (this.surface != null) this.surface.release();
      this.surface = null;
      this.surfaceHolder = null;
    } catch (Exception e) {
      Logger2.logDebug(TAG, "onSurfaceDeCreate Error " + content.getContentId());
    }
    return false;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The holder replaces any Surface-based output; surface is cleared without being released
    // here.
    this.surfaceHolder = holder;
    this.surface = null;
    if (player != null) player.setDisplay(this.surfaceHolder);
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    this.surfaceHolder = null;
    this.surface = null;
    try {
      // The fields are cleared before the try, so they end up null even if detaching the display
      // throws.
      if (player != null) player.setDisplay(null);
    } catch (Exception e) {
      Logger2.logDebug(TAG, "surfaceDestroyed Error " + content.getContentId());
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

  public void setMediaTime(Object mediaTime) {
    if (player == null)
      return;

    // A null mediaTime leaves the player's current media time unchanged.
    if (mediaTime != null) {
      player.setMediaTime(mediaTime);
    }
  }

  /**
   * Returns the bitrates of the first type-1 track's representations in their listed order. It
   * returns null when there is no player or when lookup fails, for example when no such track
   * exists.
   */
  public int[] getRepresentationBandwidths() {
    if (player == null)
      return null;

    try {
      List<TrackEntry> avctracks = getTracksOfType(player, 1);
      TrackEntry targetVideoTrack = avctracks.get(0);

      MediaPlayer.TrackInfo[] trackInformations = player.getTrackInfo();
      MediaPlayer.TrackInfo trackInfo = trackInformations[targetVideoTrack.trackIndex];
      MediaPlayer.TrackRepresentation[] bitrateList = trackInfo.getRepresentations();

      int[] bandwidthList = new int[bitrateList.length];
      for (int i = 0 ; i < bitrateList.length ; i++) {
        bandwidthList[i] = bitrateList[i].getBitrate();
      }

      return bandwidthList;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Reports the player's playback position, or 0 when there is no player.
   */
  public long getCurrentPosition() {
    if (player == null)
      return 0;

    return player.getCurrentPosition();
  }

  /**
   * Returns 0 when no player exists, like getCurrentPosition.
   */
  public long getDuration() {
    if (player == null)
      return 0;

    return player.getDuration();
  }

  public Object getMediaClock() {
    if (player == null) return null;
    return player.getMediaClock();
  }

  public Object getMediaTime() {
    if (player == null) return 0;
    return player.getMediaTime();
  }

  public int getRetryCount() {
    return retryCount;
  }

  public MultiVideoView getBandwidthController() {
    return bandwidthController;
  }

  public boolean hasPlayer() {
    return (player != null);
  }

  /**
   * Holds only the index into getTrackInfo() that limitBandwidth and getRepresentationBandwidths
   * use to look the track up again; the other constructor arguments are not stored.
   */
  private static final class TrackEntry {
    final int trackIndex;

    TrackEntry(String language, String label, String mimeType, int trackIndex, int bandwidth) {
      this.trackIndex = trackIndex;
    }
  }
}
