/*
 * Handles a downward swipe only when the content is at the top, and hands the scroll saver to the
 * base listener.
 */
package jp.co.solvodor.ui.screen.playlive

import android.content.Context
import jp.co.solvodor.ui.widgets.SwipeDownTouchListener
import logging.Logger2

/**
 * 画面の最上部でSwipeDown時の処理
 */
class SwipeBottomAtTopGesture(
    context: Context,
    private val fragment: PlayLiveFragment,
    scrollPositionSaver: ScrollPositionSaver
)
    : SwipeDownTouchListener(context, scrollPositionSaver) {

    override fun onSwipeDown(): Boolean {
        val startY = PlayLiveFragment.getNestedScrollYOf(fragment)
        val endY = PlayLiveFragment.getBindingOf(fragment).scrollContent.scrollY
        Logger2.debug("onSwipeBottom startY $startY, endY $endY")
        // The saved offset and the current offset must both be 2 px or less. For example, saved 0
        // with current 5 returns false and skips handleSwipeDown.
        if (PlayLiveFragment.getNestedScrollYOf(fragment) <= 2 && endY <= 2) {
            fragment.handleSwipeDown()
            return true
        }
        return false
    }
}
