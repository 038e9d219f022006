/*
 * Events a SinglePlayer reports to its owner, each tagged with the player's id and instance.
 * MultiPlayerManager implements it and returns true from every boolean callback.
 */
package com.lantalia.media.multi;

interface SinglePlayerEventListener {
    void onPrepared(String playerId, SinglePlayer player);
    void onCompletion(String playerId, SinglePlayer player);
    void onSeekComplete(String playerId, SinglePlayer player);
    boolean onSubError(String playerId, SinglePlayer player, int what, int extra);
    boolean onError(String playerId, SinglePlayer player, int what, int extra);
    boolean onInfo(String playerId, SinglePlayer player, int what, int extra, Object obj);
}
