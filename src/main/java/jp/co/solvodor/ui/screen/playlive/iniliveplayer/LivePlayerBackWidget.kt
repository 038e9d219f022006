/*
 * Touch listener that forwards a swipe-down gesture to the parent PlayLiveFragment.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import android.content.Context
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment
import jp.co.solvodor.ui.widgets.SwipeDownTouchListener

internal class LivePlayerBackWidget(
    context: Context,
    private val livePlayerFragment: LivePlayerFragment
) : SwipeDownTouchListener(context) {
    override fun onSwipeDown(): Boolean {
        (livePlayerFragment.parentFragment as? PlayLiveFragment)?.handleSwipeDown()
        // Reports the gesture as consumed even when the parent is not a PlayLiveFragment.
        return true
    }
}
