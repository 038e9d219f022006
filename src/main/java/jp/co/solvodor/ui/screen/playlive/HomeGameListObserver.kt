/*
 * Observer that passes each new game list to the home screen's GameAdapter so the list on screen
 * follows the data.
 */
package jp.co.solvodor.ui.screen.playlive

import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.screen.home.adapter.GameAdapter

/**
 * ゲーム一覧の変化を画面に反映
 */
class HomeGameListObserver(private val adapter: GameAdapter) : (List<Game>) -> Unit {
    override fun invoke(list: List<Game>) {
        adapter.submitList(list)
    }
}
