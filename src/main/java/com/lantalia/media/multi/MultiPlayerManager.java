/*
 * Construction creates a player for each content item and records the main id. prepare or
 * prepareAll then moves the group into PREPARING and prepares the multi-view player before the
 * other loading players. Each onPrepared callback, and each sub-error raised during preparation,
 * counts toward a total that must equal the number of loading players; when it does, the group
 * starts and becomes PREPARED. A player prepared after that is started on its own with the shared
 * clock. stopAll and onError move the state to RELEASE and ERROR, after which completion, seek,
 * info and prepare callbacks are dropped.
 */
package com.lantalia.media.multi;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.lantalia.media.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drives one SinglePlayer per content item as a group. Players are keyed by content id, and the
 * encrypted item is the main player that position, duration, completion and seek events come from.
 * Once all players are prepared, a multi-view player's media time and media clock are handed
 * to the others. Listener calls run on the handler thread.
 */
class MultiPlayerManager implements SinglePlayerEventListener {

    /**
     * onPrepared, onCompletion, onSeekComplete, onSubError, onError, onInfo and retryOnError
     * branch on this value to decide whether a callback is acted on.
     */
    private enum PlayerState {
        IDLE, MAIN_PREPARING, PREPARING, PREPARED, RELEASE, ERROR
    }

    private PlayerState state = PlayerState.IDLE;
    /**
     * Passed to every prepare call. prepare(int, PlayerParams) replaces it, and prepareAll and
     * switchContent reuse it.
     */
    private com.lantalia.media.PlayerParams options;

    /**
     * Holds one player per content id; a later item with the same id replaces the earlier one. The
     * map's iteration order, not the order of the item list, decides which multi-view player is
     * found first.
     */
    private final ConcurrentHashMap<String, SinglePlayer> players = new ConcurrentHashMap<>();
    /**
     * Number of players counted during the current PREPARING phase, including players that failed
     * with a sub-error; it is reset to zero once the group starts.
     */
    private int preparedCount;

    private final PlayerManagerListener listener;
    /**
     * Content id of the last encrypted item in the constructor's list, and null if no item is
     * encrypted. Every lookup of the main player, and isMain, requires it to be set.
     */
    private String mainId;

    private final Handler handler;
    /**
     * Both are taken from the multi-view player when the group becomes ready, and both are null
     * until then.
     */
    private Object primaryMediaTime;
    private Object primaryMediaClock;
    /**
     * Applied only to the multi-view player, at the moment the group becomes ready.
     */
    private float volume;

    /**
     * Creates a SinglePlayer for each item and registers this manager as each player's event
     * listener; preparation is started separately by prepare or prepareAll.
     */
    public MultiPlayerManager(Context context,
                              List<INIMVContent> items,
                              Handler handler, PlayerManagerListener listener,
                              float volume,
                              boolean useSurfaceView) {

        this.handler = handler;
        this.listener = listener;

        primaryMediaClock = null;

        this.volume = volume;

        this.preparedCount = 0;

        this.options = new com.lantalia.media.PlayerParams();
        primaryMediaTime = null;


        for (int i = 0; i < items.size(); i++) {
            INIMVContent item = items.get(i);
            SinglePlayer player = new SinglePlayer(
                    context, item, useSurfaceView, this
            );

            players.put(item.getContentId(), player);

            // If several items are encrypted, the last one becomes the main item.
            if (item.isEncrypted()) {
                mainId = item.getContentId();
            }
        }
    }

    /**
     * Counts one more ready player and, once the count equals the number of loading players,
     * starts the whole group. For example, with three loading players the first two calls return
     * early and the third runs the start sequence.
     */
    private void onItemPrepared(String playerId, SinglePlayer player) {
        ++this.preparedCount;
        int numPrepared = countPrepared();

        if (numPrepared != this.preparedCount) {
            return;
        }

        // Takes the clock and time from the first multi-view player in map order and sets its
        // volume. If there is no such player, both values keep their previous contents, which are
        // null on the first start.
        for (Map.Entry<String, SinglePlayer> playerEntry : players.entrySet()) {
            SinglePlayer singlePlayer = playerEntry.getValue();
            if (!singlePlayer.isMultiView()) continue;

            primaryMediaClock = singlePlayer.getMediaClock();
            singlePlayer.setVolume(volume);

            primaryMediaTime = singlePlayer.getMediaTime();

            break;
        }

        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            SinglePlayer singlePlayer = entry.getValue();
            // Skips players for which hasPlayer is false; all others, multi-view included, are
            // started.
            if (!singlePlayer.hasPlayer()) continue;

            // Before starting, non-primary players receive the primary's media time and media
            // clock.
            if (!singlePlayer.isMultiView()) {
                singlePlayer.setMediaTime(primaryMediaTime);
                singlePlayer.setMediaClock(primaryMediaClock);
            }

            singlePlayer.start();
        }

        // Marks the group ready, notifies the listener on the handler thread, and clears the
        // counter so the next preparation counts from zero.
        state = PlayerState.PREPARED;
        handler.post(listener::onPrepared);
        this.preparedCount = 0;
    }

    /**
     * Prepares the player for contentId with the stored options. The start position is -1 unless
     * the main player reports it is not prepared, in which case that player's current position,
     * cast to int, is used. Throws NullPointerException if either id has no player.
     */
    public void switchContent(String contentId) throws IOException {
        SinglePlayer player = players.get(mainId);
        Objects.requireNonNull(player);

        int startPosition = -1;
        if (!player.isPrepared()) {
            startPosition = (int) player.getCurrentPosition();
        }

        player = players.get(contentId);
        Objects.requireNonNull(player);
        // Passes the media time captured when the group became ready. It is null until then.
        player.prepare(startPosition, options, primaryMediaTime);
    }

    /**
     * These dispatch helpers are only reached through handler.post, so the listener is called on
     * the handler thread rather than on the thread that reported the event.
     */
    private void dispatchSubError(int what, int extra, String playerId) {
        listener.onSubError(what, extra, playerId);
    }

    private void dispatchInfo(int what, int extra, String playerId) {
        listener.onInfo(what, extra, playerId);
    }

    private void dispatchError(int what, int extra, String playerId) {
        listener.onError(what, extra, playerId);
    }

    /**
     * Ready here means the main player is playing.
     */
    public boolean isMainReady() {
        SinglePlayer player = players.get(mainId);
        Objects.requireNonNull(player);
        return player.isPlaying();
    }

    public void pauseAll() {
        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            entry.getValue().pause();
        }
    }

    /**
     * Releases every player. The RELEASE state then makes the error, completion, seek and info
     * callbacks return without notifying the listener.
     */
    public void stopAll() {
        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            SinglePlayer player = entry.getValue();
            player.release();
        }

        state = PlayerState.RELEASE;
    }

    /**
     * Releases all players and prepares them again from position -1, with the stored options and
     * no media time. The multi-view player is prepared first, then each other player that reports
     * it is loading content; players that are not loading stay released.
     */
    public void prepareAll() throws IOException {
        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            SinglePlayer player = entry.getValue();
            player.release();
        }

        state = PlayerState.PREPARING;
        for (Map.Entry<String, SinglePlayer> playerEntry : players.entrySet()) {
            SinglePlayer singlePlayer = playerEntry.getValue();
            if (!singlePlayer.isMultiView()) continue;

            singlePlayer.prepare(-1, options, null);
            break;
        }

        for (Map.Entry<String, SinglePlayer> singlePlayerEntry : players.entrySet()) {
            SinglePlayer singlePlayer = singlePlayerEntry.getValue();
            if (singlePlayer.isMultiView()) continue;

            if (!singlePlayer.isLoadingContent()) continue;
            singlePlayer.prepare(-1, options, null);
        }
    }

    /**
     * Starts every player directly, without the media time and clock hand-off that onItemPrepared
     * performs.
     */
    public void startAll() {
        for (Map.Entry<String, SinglePlayer> playerEntry : players.entrySet()) {
            SinglePlayer singlePlayer = playerEntry.getValue();

            singlePlayer.start();
        }
    }


    /**
     * In PREPARING the callback counts toward the group start, in PREPARED a late player joins the
     * group, and in any other state it is ignored.
     */
    @Override
    public void onPrepared(String playerId, SinglePlayer mp) {
        Logger2.logVerbose("PlayerManager", "onPrepared " + playerId + " state=" + state);

        switch (state) {
        case PREPARING:
            onItemPrepared(playerId, mp);
            break;

        case PREPARED:
            SinglePlayer player = players.get(playerId);
            // A player prepared after the group is ready gets the shared media clock and
            // starts at once.
            if (!player.hasPlayer()) break;

            if (!player.isMultiView()) {
                player.setMediaClock(primaryMediaClock);
            }

            player.start();
            break;

        default:
            break;
        }
    }

    /**
     * Only the main player's completion reaches the listener, and only while the group is neither
     * released nor in error.
     */
    @Override
    public void onCompletion(String playerId, SinglePlayer mp) {
        Logger2.logVerbose("PlayerManager", "onCompletion " + playerId);
        if (state == PlayerState.RELEASE || state == PlayerState.ERROR || !isMain(playerId)) {
            return;
        }

        handler.post(listener::onCompletion);
    }

    @Override
    public void onSeekComplete(String playerId, SinglePlayer mp) {
        Logger2.logVerbose("PlayerManager", "onSeekComplete " + playerId);
        if (state == PlayerState.RELEASE || state == PlayerState.ERROR || !isMain(playerId)) {
            return;
        }

        handler.post(listener::onSeekComplete);
    }

    /**
     * Releases only the failing player. During PREPARING the failure is counted as a prepared
     * player, so the group can still start without it. Returns true in every case.
     */
    @Override
    public boolean onSubError(String playerId, SinglePlayer singlePlayer, int what, int extra) {
        Logger2.logVerbose("PlayerManager", "onSubError " + playerId);
        if (state == PlayerState.RELEASE) {
            return true;
        }

        handler.post(() -> dispatchSubError(what, extra, playerId));
        singlePlayer.release();

        if (state == PlayerState.PREPARING) {
            onItemPrepared(playerId, singlePlayer);
        }

        return true;
    }

    @Override
    public boolean onError(String playerId, SinglePlayer singlePlayer, int what, int extra) {
        Logger2.logVerbose("PlayerManager", "onError " + playerId);
        if (state == PlayerState.RELEASE) {
            return true;
        }

        state = PlayerState.ERROR;
        handler.post(() -> dispatchError(what, extra, playerId));
        return true;
    }

    @Override
    public boolean onInfo(String playerId, SinglePlayer singlePlayer, int what, int extra, Object obj) {
        Logger2.logVerbose("PlayerManager", "onInfo " + playerId);

        if (state == PlayerState.RELEASE || state == PlayerState.ERROR) {
            return true;
        }

        // Codes 701 and 702 are forwarded only when they come from the main player, and an empty
        // id on either side drops them. Every other code is forwarded from any player.
        if (what == 701 || what == 702) {

            if (TextUtils.isEmpty(playerId) || TextUtils.isEmpty(mainId) || !playerId.equals(mainId)) {
                return true;
            }
            handler.post(() -> dispatchBufferingInfo(what, extra, playerId));
        }
        else {
            handler.post(() -> dispatchInfo(what, extra, playerId));
        }
        return true;
    }

    /**
     * Makes the same listener call as dispatchInfo and is used for the two codes filtered above.
     */
    private void dispatchBufferingInfo(int what, int extra, String playerId) {
        listener.onInfo(what, extra, playerId);
    }


    public long getPosition() {
        // Use main player as REFERENCE player

        SinglePlayer player = players.get(mainId);
        // Throws NullPointerException if no player is registered under mainId.
        Objects.requireNonNull(player);

        return player.getCurrentPosition();
    }

    /**
     * Seeks to msec every player whose isPrepared returns false; players that report prepared keep
     * their position.
     */
    public void setSecondaryParam(int msec) {
        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            SinglePlayer player = entry.getValue();
            if (player.isPrepared()) continue;

            player.seekTo(msec);
        }
    }

    /**
     * Stores params for later prepareAll and switchContent calls and enters PREPARING. It then
     * prepares players in the same order as prepareAll, but starts them at time and does not
     * release them first.
     */
    public void prepare(int time, com.lantalia.media.PlayerParams params) throws IOException {

        this.options = params;
        state = PlayerState.PREPARING;

        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            SinglePlayer player = entry.getValue();
            if (!player.isMultiView()) continue;

            player.prepare(time, params, null);
            break;
        }

        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {

            SinglePlayer player = entry.getValue();
            if (player.isMultiView()) continue;
            if (!player.isLoadingContent()) continue;

            player.prepare(time, params, null);
        }
    }

    /**
     * Passes index to the named player's limitBandwidth; an unknown id throws
     * NullPointerException.
     */
    public void seekItem(String playerId, int index) {
        SinglePlayer player = players.get(playerId);
        Objects.requireNonNull(player);

        player.limitBandwidth(index);
    }

    /**
     * Returns true when a listener call has been scheduled. In PREPARING it posts onSubError for
     * that player. In PREPARED each call raises the player's retry count and, while the count
     * stays below 3, posts onRetry after 500 ms: the first and second calls retry and the third
     * returns false. In any other state, or if the lookup or the counting throws, it returns
     * false.
     */
    public boolean retryOnError(int what, int extra, String playerId) {
        try {
            SinglePlayer player = players.get(playerId);

            switch (state) {
                case PREPARING:
                    // dispatched with actual playerId
                    handler.post(() -> dispatchPreparingError(what, extra, playerId));
                    break;

                case PREPARED:

                    player.incrementRetryCount();
                    if (player.getRetryCount() < 3) {
                        handler.postDelayed(
                                () -> dispatchRetry(what, extra, playerId),
                                500
                        );
                    }
                    else {
                        return false;
                    }
                    break;

                default:
                    return false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Returns the named player's getRepresentationBandwidths array.
     */
    public int[] getVideoSize(String playerId) {
        SinglePlayer player = players.get(playerId);
        Objects.requireNonNull(player);

        return player.getRepresentationBandwidths();
    }

    public long getDuration() {
        SinglePlayer player = players.get(mainId);
        Objects.requireNonNull(player);

        return player.getDuration();
    }

    private void dispatchPreparingError(int what, int extra, String playerId) {
        listener.onSubError(what, extra, playerId);
    }

    /**
     * Requires mainId to be set; a null playerId gives false.
     */
    public boolean isMain(String playerId) {
        return mainId.equals(playerId);
    }

    /**
     * Counts the players whose isLoadingContent is true; preparedCount must reach this value
     * before the group starts.
     */
    private int countPrepared() {
        int count = 0;

        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            SinglePlayer player = entry.getValue();
            if (!player.isLoadingContent()) continue;

            ++count;
        }

        return count;
    }

    private void dispatchRetry(int what, int extra, String playerId) {
        listener.onRetry(what, extra, playerId);
    }

    public boolean isReady(String playerId) {
        SinglePlayer player = players.get(playerId);
        Objects.requireNonNull(player);
        return player.isPlaying();
    }


    /**
     * Group-level events, each of which this manager delivers through the handler.
     */
    interface PlayerManagerListener {
        void onPrepared();
        void onSeekComplete();
        void onCompletion();

        void onSubError(int what, int extra, String playerId);
        void onInfo(int what, int extra, String playerId);
        void onError(int what, int extra, String playerId);
        void onRetry(int what, int extra, String playerId);
    }

    /**
     * Collects each player's bandwidth controller view, multi-view players first and then the
     * rest, with each group in map iteration order.
     */
    public List<MultiVideoView> getViews() {
        List<MultiVideoView> targets = new ArrayList<>();

        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            SinglePlayer player = entry.getValue();
            if (!player.isMultiView()) continue;

            targets.add(player.getBandwidthController());
        }

        for (Map.Entry<String, SinglePlayer> entry : players.entrySet()) {
            SinglePlayer player = entry.getValue();
            if (player.isMultiView()) continue;

            targets.add(player.getBandwidthController());
        }

        return targets;
    }

}
