/*
 * Shows News items in one row layout. The click is wired once per created binding, and only the
 * date text is filled per item; the date is hidden when the item has no start time.
 */
package jp.co.solvodor.ui.screen.home.adapter

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.databinding.NewsItemBinding
import jp.co.solvodor.data.model.News
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.formatMillis
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class NewsAdapter(
    context: Context,
    val itemClickListener: (News) -> Unit
) : BaseBindingListAdapter<News, NewsItemBinding>(
    object : DiffUtil.ItemCallback<News>() {
        override fun areItemsTheSame(oldItem: News, newItem: News) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: News, newItem: News) = oldItem == newItem
    }
) {
    private val dateFormat = context.getString(R.string.format_yyyy_MM_dd_dot)
    override fun getLayoutResForType(viewType: Int) = R.layout.item_news
    // The listener is set once and reads binding.news at click time, so it follows whatever item
    // the view shows and does nothing while that value is null.
    override fun onBindingCreated(binding: NewsItemBinding) {
        binding.topDivider.setClickSafe { binding.news?.let(itemClickListener::invoke) }
    }
    override fun bindItem(
        binding: NewsItemBinding,
        item: News,
        position: Int
    ) {
        val dateText = item.startDateTimeLong?.formatMillis(dateFormat)
        binding.dateText.apply {
            text = dateText
            // A null or blank formatted date hides the view instead of leaving an empty gap.
            isVisible = !dateText.isNullOrBlank()
        }
    }
}
