/*
 * Shows a list of videos in two row layouts: rows whose type equals the VOD header type use the
 * header layout, and every other row uses the standard video layout. getItemViewType feeds
 * getLayoutResForType, and bindItem then fills whichever binding was inflated. For
 * ItemVideoBinding it sets the texts and hides empty fields; for VideoBinding it wires the click
 * and the favorite flag.
 */
package jp.co.solvodor.ui.screen.playvideo.widget

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemVideoBinding
import app.databinding.VideoBinding
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.formatMillis
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R
import java.util.Locale

/**
 * Adapter for list video.
 *
 * @property paidUser paid user
 */
class VideoListAdapter(
    var paidUser: Boolean? = true,
    val itemClickListener: (Video) -> Unit = {},
) : BaseBindingListAdapter<Video, ViewDataBinding>(
    object : DiffUtil.ItemCallback<Video>() {
        // Returning false means DiffUtil never matches an old item to a new one, so each list
        // update is applied as removals plus insertions, and areContentsTheSame is not reached.
        override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun getItemViewType(position: Int): Int {
        // A null item falls back to the ordinary item type, so it gets the standard layout.
        return getItem(position)?.type ?: Video.Type.ITEM.type
    }

    override fun getLayoutResForType(type: Int) = when (type) {
        Video.Type.HEADER_VOD.type -> R.layout.item_header_video_vod
        else -> R.layout.item_video
    }

    override fun bindItem(binding: ViewDataBinding, item: Video, position: Int) {
        when (binding) {
            is ItemVideoBinding -> {
                binding.titleText.text = item.title
                binding.titleText.isVisible = (item.title?.isNotEmpty() == true)

                // 日付処理
                val time = item.startDateTimeLong?.let {
                    val pattern = binding.textTime.context.getString(R.string.format_yyyy_M_d_E_japan)
                    it.formatMillis(
                        pattern,
                        Locale.JAPAN
                    )
                }.orEmpty()
                binding.textTime.text = time
                binding.textTime.isVisible = time.isNotEmpty()

                // 説明文章
                binding.descriptionText.text = item.description
                binding.descriptionText.isVisible = (item.description?.isNotEmpty() == true)
                // itemCount counts every row in the list, headers included, so the divider is
                // hidden only when the list holds a single row.
                if (itemCount > 1) {
                    binding.viewDivider.visibility = View.VISIBLE
                } else {
                    binding.viewDivider.visibility = View.GONE
                }
            }
            is VideoBinding -> {
                binding.root.setClickSafe { itemClickListener(item) }

                // A null paidUser counts as not paid: a null paidUser with a free video gives
                // true, while a paidUser of true always gives false.
                binding.setFavorite(paidUser != true && item.isFree)
            }
        }
    }
}
