/*
 * Observer that hands every emitted game list to the game selection adapter, replacing the list it
 * shows.
 */
package jp.co.solvodor.ui.screen.playlive

import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.screen.playlive.adapter.GameSelectAdapter

/**
 * ゲーム一覧の変化を画面に反映
 */
class GameListObserver(private val adapter: GameSelectAdapter) : (List<Game>) -> Unit {
    override fun invoke(list: List<Game>) {
        adapter.submitList(list)
    }
}
