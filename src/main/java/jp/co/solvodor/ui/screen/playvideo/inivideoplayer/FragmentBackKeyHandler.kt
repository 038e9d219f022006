/*
 * Turns a swipe-down gesture on the player into a call to the parent PlayVideoFragment's
 * swipe-down handler.
 */
package jp.co.solvodor.ui.screen.playvideo.inivideoplayer

import android.content.Context
import jp.co.solvodor.ui.screen.playvideo.PlayVideoFragment
import jp.co.solvodor.ui.widgets.SwipeDownTouchListener

class FragmentBackKeyHandler(context:  Context,private val fragment: VideoPlayerFragment): SwipeDownTouchListener(context) {
    override fun onSwipeDown(): Boolean {
        (fragment.parentFragment as? PlayVideoFragment)?.handleSwipeDown()
        // Reports the gesture as consumed even when the parent is not a PlayVideoFragment and
        // nothing runs.
        return true
    }
}
