/*
 * Binds each Video to the item_video layout, sends row clicks to itemClickListener and sets the
 * favorite flag from the user's paid status and the video's free flag.
 */
package jp.co.solvodor.ui.screen.video

import androidx.recyclerview.widget.DiffUtil
import app.databinding.VideoBinding
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class VideoListAdapter(
    var isPaidUser: Boolean? = true,
    val itemClickListener: ((Video) -> Unit) = {}
) :
    BaseBindingListAdapter<Video, VideoBinding>(object : DiffUtil.ItemCallback<Video>() {
        // Rows match by id alone, so a video whose other fields change keeps its row and is
        // rebound through the equality check below.
        override fun areItemsTheSame(oldItem: Video, newItem: Video) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Video, newItem: Video) = oldItem == newItem
    }) {

    override fun getLayoutResForType(viewType: Int) = R.layout.item_video

    override fun bindItem(binding: VideoBinding, item: Video, position: Int) {
        binding.root.setClickSafe { itemClickListener.invoke(item) }
        // A null isPaidUser counts as not paid, so null or false with a free video gives true, and
        // a paid user or a non-free video gives false.
        binding.setFavorite(isPaidUser != true && item.isFree)
    }
}
