package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import com.lantalia.media.multi.f_2

/** Safe read of the player's H() value — returns -1 if the player is null or the call fails. */
val f_2?.videoWidth: Int get() = try { this?.H()?.toInt() ?: -1 } catch (e: Throwable) { -1 }
/** Safe read of the player's I() value — returns -1 if the player is null or the call fails. */
val f_2?.videoHeight: Int get() = try { this?.I()?.toInt() ?: -1 } catch (e: Throwable) { -1 }
/**
 * A null player or any thrown error reads as not playing.
 */
val f_2?.isPlaying: Boolean get() = try { this?.K() ?: false } catch (e: Throwable) { false }
/**
 * Swallows every Throwable; a null player does nothing.
 */
fun f_2?.pause() { try { this?.N() } catch (e: Throwable) { } }
fun f_2?.release() { try { this?.P() } catch (e: Throwable) { } }
/**
 * msec is widened to Long, and any failure is swallowed.
 */
fun f_2?.seekTo(msec: Int) { try { this?.Q(msec.toLong()) } catch (e: Throwable) { } }
