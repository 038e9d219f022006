/*
 * Binds Video items into a single row layout, setting one flag per item and forwarding taps on the
 * row to the click listener.
 */
package jp.co.solvodor.ui.screen.home.adapter

import androidx.recyclerview.widget.DiffUtil
import app.databinding.VideoBinding2
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class VideoAdapter(
    var isPaidUser: Boolean? = true,
    val itemClickListener: (Video) -> Unit = {}
) : BaseBindingListAdapter<Video, VideoBinding2>(
    object : DiffUtil.ItemCallback<Video>() {
        override fun areItemsTheSame(oldItem: Video, newItem: Video) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Video, newItem: Video) = oldItem == newItem
    }
) {
    override fun getLayoutResForType(viewType: Int) = R.layout.item_home_video
    // Set once per binding; the click reads binding.video when tapped, so a recycled view reports
    // its current video.
    override fun onBindingCreated(binding: VideoBinding2) {
        binding.root.setClickSafe { binding.video?.let(itemClickListener::invoke) }
    }
    override fun bindItem(
        binding: VideoBinding2,
        item: Video,
        position: Int
    ) {
        // True only when the user is not known to be paid (false or null) and the video is free.
        binding.setLive(isPaidUser != true && item.isFree)
    }
}
