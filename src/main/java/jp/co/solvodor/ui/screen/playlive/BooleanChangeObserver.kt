/*
 * Observer callback that redraws the whole game selection list when it receives true.
 */
package jp.co.solvodor.ui.screen.playlive

import jp.co.solvodor.ui.screen.playlive.adapter.GameSelectAdapter

/**
 * trueが通知されたら一覧を再描画する
 */
class BooleanChangeObserver(private val adapter: GameSelectAdapter) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Both false and null are ignored, so only an explicit true rebinds every row.
        if (value == true) {
            adapter.notifyDataSetChanged()
        }
    }
}
