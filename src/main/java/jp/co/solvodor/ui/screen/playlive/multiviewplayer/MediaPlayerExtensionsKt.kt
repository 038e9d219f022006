package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import com.lantalia.media.multi.MultiPlayer

/** Safe read of the player's H() value — returns -1 if the player is null or the call fails. */
val MultiPlayer?.videoWidth: Int get() = try { this?.getCurrentPosition()?.toInt() ?: -1 } catch (e: Throwable) { -1 }
/** Safe read of the player's I() value — returns -1 if the player is null or the call fails. */
val MultiPlayer?.videoHeight: Int get() = try { this?.getDuration()?.toInt() ?: -1 } catch (e: Throwable) { -1 }
/**
 * A null player or any thrown error reads as not playing.
 */
val MultiPlayer?.isPlaying: Boolean get() = try { this?.isPlaying() ?: false } catch (e: Throwable) { false }
/**
 * Swallows every Throwable; a null player does nothing.
 */
fun MultiPlayer?.pause() { try { this?.pause() } catch (e: Throwable) { } }
fun MultiPlayer?.release() { try { this?.release() } catch (e: Throwable) { } }
/**
 * msec is widened to Long, and any failure is swallowed.
 */
fun MultiPlayer?.seekTo(msec: Int) { try { this?.seekTo(msec.toLong()) } catch (e: Throwable) { } }
