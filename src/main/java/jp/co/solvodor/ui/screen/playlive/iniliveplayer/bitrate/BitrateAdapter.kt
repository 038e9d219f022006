/*
 * Binds Bitrate2d choices into rows and reports taps through itemClickListener. The row whose text
 * matches the bitrate given at construction gets bold text and the binding's visible flag set.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer.bitrate

import android.graphics.Typeface
import androidx.recyclerview.widget.DiffUtil
import app.databinding.BaseBitrateBinding
import jp.co.solvodor.data.model.Bitrate2d
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class BitrateAdapter(
    private val currentLiveBitrateType: Bitrate2d,
    val itemClickListener: (Bitrate2d) -> Unit
) : BaseBindingListAdapter<Bitrate2d, BaseBitrateBinding>(object : DiffUtil.ItemCallback<Bitrate2d>() {
    /**
     * Rows are the same item when both texts match, but contents count as equal only for the same
     * instance, so a new object with equal texts is still rebound.
     */
    override fun areItemsTheSame(oldItem: Bitrate2d, newItem: Bitrate2d): Boolean {
        return oldItem.text == newItem.text && oldItem.textSecond == newItem.textSecond
    }

    override fun areContentsTheSame(oldItem: Bitrate2d, newItem: Bitrate2d): Boolean {
        return oldItem === newItem
    }
}) {

    override fun getLayoutResForType(viewType: Int): Int {
        return R.layout.item_live_bitrate
    }

    override fun onBindingCreated(binding: BaseBitrateBinding) {
        // Attached once per created row; the item is read from the binding at tap time, so a
        // recycled row reports the item it currently shows.
        binding.root.setClickSafe {
            binding.bitrate?.let {
                itemClickListener(it)
            }
        }
    }

    override fun bindItem(binding: BaseBitrateBinding, item: Bitrate2d, position: Int) {
        super.bindItem(binding, item, position)
        // Matches on text alone, against the bitrate fixed at construction, so the marked row does
        // not follow later changes.
        val isSelected = currentLiveBitrateType.text == item.text
        binding.setVisible(isSelected)
        val fontType = if (isSelected) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
        binding.textPrimary.setTypeface(binding.textPrimary.typeface, fontType)
        binding.textSecondary.setTypeface(binding.textSecondary.typeface, fontType)
    }

}
