/*
 * Runs the fragment's swipe-down handling on every downward swipe, whatever the scroll position,
 * and always returns true.
 */
package jp.co.solvodor.ui.screen.playlive

import android.content.Context
import jp.co.solvodor.ui.widgets.SwipeDownTouchListener

/**
 * SwipeDown時の処理
 */
class SwipeBottomGesture(context: Context, private val fragment : PlayLiveFragment)
    : SwipeDownTouchListener(context) {
    override fun onSwipeDown(): Boolean {
        fragment.handleSwipeDown()
        return true
    }
}
