/*
 * Helpers that accept a null controller, treating it as not playing and at position 0.
 */
package jp.co.solvodor.ui.widgets.video

fun VideoController?.isPlaybackActive(): Boolean {
    return this?.isPlaying() ?: false
}
fun VideoController?.currentPositionOrZero(): Int {
    return this?.currentPosition ?: 0
}
