/*
 * Lists GameClass rows and marks the one whose gameClassId equals the selected id with a visible
 * check image. A tap stores the row's id and position, redraws the previously selected row and the
 * tapped row so the check moves, then hands the item to itemClickListener.
 */
package jp.co.solvodor.ui.screen.teamfilter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameClassItemBinding
import jp.co.solvodor.data.model.GameClass
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setOnClick
import jp.softbank.mb.baseball.R

class GameClassAdapter(
    selectId: Int?,
    selectPosition: Int = RecyclerView.NO_POSITION,
    val itemClickListener: (GameClass) -> Unit = {}
) : BaseBindingListAdapter<GameClass, ViewDataBinding>(object : DiffUtil.ItemCallback<GameClass>() {
    // Rows are matched by gameClassId, so an updated item with the same id is rebound in place
    // rather than replaced.
    override fun areItemsTheSame(oldItem: GameClass, newItem: GameClass): Boolean =
        oldItem.gameClassId == newItem.gameClassId

    override fun areContentsTheSame(oldItem: GameClass, newItem: GameClass): Boolean =
        oldItem == newItem
})  {

    private var selectedId: Int? = selectId

    private var selectedPosition = selectPosition


    override fun getLayoutResForType(viewType: Int): Int {
        return R.layout.item_game_class
    }

    override fun bindItem(binding: ViewDataBinding, item: GameClass, position: Int) {

        if (binding is GameClassItemBinding) {
            binding.checkImage.visibility = if (item.gameClassId == selectedId) View.VISIBLE else View.GONE
        }

        binding.root.setOnClick {
            selectedId = item.gameClassId

            // Both rows are redrawn: the old one hides its check and the new one shows it, because
            // bindItem reads selectedId.
            val old = selectedPosition
            selectedPosition = position

            notifyItemChanged(old)
            notifyItemChanged(position)

            itemClickListener(item)
        }
    }
}
