/*
 * Kinds of video source, each carrying a fixed integer code.
 */
package jp.co.solvodor.ui.widgets.video

enum class VideoSourceType(val type: Int) {
    OTHER(0), INI(1), BRIGHT_COVE(2)
}
