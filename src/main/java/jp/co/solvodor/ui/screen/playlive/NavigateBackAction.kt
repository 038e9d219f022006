/*
 * Goes back one screen by popping the fragment's navigation back stack.
 */
package jp.co.solvodor.ui.screen.playlive

import jp.co.solvodor.ui.base.findNavControllerOrNull

/**
 * 一つ前の画面に戻る
 */
class NavigateBackAction(private val fragment: PlayLiveFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing when no NavController is found, and does not throw.
        fragment.findNavControllerOrNull()?.popBackStack()
    }
}
