/*
 * Observer that hands each new top banner list to the TopBannerAdapter so the banners on screen
 * follow the data.
 */
package jp.co.solvodor.ui.screen.playlive

import jp.co.solvodor.data.model.TopBanner
import jp.co.solvodor.ui.screen.home.adapter.TopBannerAdapter

/**
 * トップバナー一覧の変化を画面に反映
 */
class TopBannerListObserver(private val adapter: TopBannerAdapter) : (List<TopBanner>) -> Unit {
    override fun invoke(list: List<TopBanner>) {
        adapter.submitList(list)
    }
}
