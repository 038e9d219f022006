package jp.co.solvodor.ui.screen.menu

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.databinding.MenuItemBinding
import jp.co.solvodor.data.model.Menu
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.ui.base.BindingViewHolder
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class AppMenuAdapter(
    private val itemClickListener: ((menu: Menu) -> Unit)
) :
    BaseBindingListAdapter<Menu, MenuItemBinding>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: BindingViewHolder<MenuItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The last item has no divider below it
        if (position == itemCount - 1) {
            holder.binding.divider.visibility = View.GONE
        }
    }

    /**
     * Set once per binding; reads the menu bound at click time and ignores clicks when none is
     * bound.
     */
    override fun onBindingCreated(binding: MenuItemBinding) {
        super.onBindingCreated(binding)
        binding.root.setClickSafe {
            binding.menu?.let(itemClickListener)
        }
    }

    override fun getLayoutResForType(viewType: Int) = R.layout.item_app_menu

    companion object {
        /**
         * Both checks use equality, so any changed field makes DiffUtil treat the menu as a new
         * item, not an update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Menu>() {
            override fun areItemsTheSame(oldItem: Menu, newItem: Menu) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Menu, newItem: Menu) =
                oldItem == newItem
        }
    }
}
