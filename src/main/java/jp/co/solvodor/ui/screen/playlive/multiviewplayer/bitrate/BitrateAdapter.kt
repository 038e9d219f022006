/*
 * Shows Bitrate items as item_bitrate rows, bolding the one whose isSelected is set and passing a
 * tapped row's Bitrate to itemClickListener, which does nothing by default.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer.bitrate

import android.graphics.Typeface
import androidx.recyclerview.widget.DiffUtil
import app.databinding.BitrateBinding2
import jp.co.solvodor.data.model.Bitrate
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class BitrateAdapter(
    val itemClickListener: (Bitrate) -> Unit = {
        // no op
    },
) : BaseBindingListAdapter<Bitrate, BitrateBinding2>(object : DiffUtil.ItemCallback<Bitrate>() {
    // Rows match by bitrateType value, so an entry with the same type but other changed fields is
    // redrawn in place rather than replaced.
    override fun areItemsTheSame(oldItem: Bitrate, newItem: Bitrate): Boolean =
        oldItem.bitrateType.value == newItem.bitrateType.value

    override fun areContentsTheSame(oldItem: Bitrate, newItem: Bitrate): Boolean =
        oldItem == newItem
}) {

    override fun getLayoutResForType(viewType: Int) = R.layout.item_bitrate

    override fun onBindingCreated(binding: BitrateBinding2) {
        binding.root.setClickSafe {
            // The listener is set once per binding, so it reads binding.bitrate at click time to
            // get whatever item the recycled row now shows; a null value ignores the click.
            binding.bitrate?.let { selectedBitrate->
                itemClickListener(selectedBitrate)
            }
        }
    }

    override fun bindItem(binding: BitrateBinding2, item: Bitrate, position: Int) {
        super.bindItem(binding, item, position)
        binding.bitrateText.setTypeface(binding.bitrateText.typeface, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL )
    }
}
