/*
 * Binds TopBanner items into banner cards whose taps report the banner and its position.
 */
package jp.co.solvodor.ui.screen.home.adapter

import androidx.recyclerview.widget.DiffUtil
import app.databinding.BaseTopBannerBinding
import jp.co.solvodor.data.model.TopBanner
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class TopBannerAdapter(
    val itemClickListener: (TopBanner, Int) -> Unit = { _, _ -> }
) : BaseBindingListAdapter<TopBanner, BaseTopBannerBinding>(
    object : DiffUtil.ItemCallback<TopBanner>() {
        // Identity uses full equality, so an edited banner is treated as a removed item plus a new
        // one rather than as a changed row.
        override fun areItemsTheSame(oldItem: TopBanner, newItem: TopBanner) = oldItem == newItem
        override fun areContentsTheSame(oldItem: TopBanner, newItem: TopBanner) = oldItem == newItem
    }
) {
    override fun getLayoutResForType(viewType: Int) = R.layout.item_home_banner

    override fun bindItem(
        binding: BaseTopBannerBinding,
        item: TopBanner,
        position: Int
    ) {
        binding.card.apply {
            // isClickable is set false for banners whose url is null or blank.
            isClickable = !item.url.isNullOrBlank()
            setClickSafe { itemClickListener.invoke(item, position) }
        }
    }
}
