/*
 * Binds News items into item_news rows through the base list adapter, and the DiffUtil callback
 * matches rows by id and redraws them when any field differs. The click listener is attached once
 * per created binding, and each bind formats the start time with the date pattern read from
 * resources.
 */
package jp.co.solvodor.ui.screen.news

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.databinding.NewsItemBinding
import jp.co.solvodor.data.model.News
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.formatMillis
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class NewsAdapter(
    context: Context,
    val onItemClick: (News) -> Unit
) : BaseBindingListAdapter<News, NewsItemBinding>(
    object : DiffUtil.ItemCallback<News>() {
        override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
            // アイテムが同じかどうかを判定
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
            // アイテムの内容が同じかどうかを判定
            return oldItem == newItem
        }
    }
) {

    override fun getLayoutResForType(viewType: Int): Int {
        return R.layout.item_news
    }

    // 日付フォーマット
    private val dateFormat : String = context.getString(R.string.format_yyyy_MM_dd_dot)

    override fun onBindingCreated(binding: NewsItemBinding) {
        // アイテムがクリックされたときに呼び出されるリスナーを設定する
        binding.topDivider.setClickSafe {
            // Reads whatever news the binding holds at tap time instead of capturing one item, so
            // a recycled row reports its current news, and nothing is sent while it is null.
            binding.news?.let { news ->
                // クリックされたときにニュースアイテムをパラメータとしてコールバックを呼び出す
                onItemClick.invoke(news)
            }
        }
    }

    override fun bindItem(binding: NewsItemBinding, item: News, position: Int) {
        val dateText = item.startDateTimeLong?.formatMillis(dateFormat)
        binding.dateText.text = dateText
        // When startDateTimeLong is null the text is null too, so the date view is GONE and takes
        // no space in the row.
        binding.dateText.visibility = if (dateText.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
