/*
 * Lists Team rows with a check image shown only on the team whose teamId equals the selected id.
 * Tapping a row records its teamId and position, refreshes the old and new selected rows, and
 * forwards the Team to itemClickListener; the selection is held only in this adapter.
 */
package jp.co.solvodor.ui.screen.teamfilter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TeamItemBinding
import jp.co.solvodor.data.model.Team
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setOnClick
import jp.softbank.mb.baseball.R

class TeamAdapter(
    selectId: Int?,
    selectPosition: Int = RecyclerView.NO_POSITION,
    val itemClickListener: (Team) -> Unit = {}
) : BaseBindingListAdapter<Team, ViewDataBinding>(object : DiffUtil.ItemCallback<Team>() {
    // Identity is teamId, and full equality decides whether a matching row needs rebinding.
    override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean =
        oldItem.teamId == newItem.teamId

    override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean =
        oldItem == newItem
})  {

    private var selectedId: Int? = selectId

    private var selectedPosition = selectPosition


    override fun getLayoutResForType(viewType: Int): Int {
        return R.layout.item_team
    }

    override fun bindItem(binding: ViewDataBinding, item: Team, position: Int) {
        if (binding is TeamItemBinding) {
            binding.checkImage.visibility = if (item.teamId == selectedId) View.VISIBLE else View.GONE
        }

        binding.root.setOnClick {
            // Set before the refresh, because bindItem compares against selectedId when the two
            // rows below are rebound.
            selectedId = item.teamId
            val old = selectedPosition
            selectedPosition = position

            notifyItemChanged(old)
            notifyItemChanged(position)

            itemClickListener(item)
        }
    }
}
