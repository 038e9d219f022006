/*
 * Callbacks through which MultiPlayer reports content start and completion, preparation, errors
 * and info, each passing the player that raised the event.
 */
package com.lantalia.media.multi;

public interface PlayerEventListener {
	public void onContentStarted(MultiPlayer player);
	public void onContentCompleted(MultiPlayer player);
	public void onPrepared(MultiPlayer player);
	public boolean onError(MultiPlayer player, int what, int extra, String desc);
	public void onInfo(MultiPlayer player, int what, int extra, String desc);
}
