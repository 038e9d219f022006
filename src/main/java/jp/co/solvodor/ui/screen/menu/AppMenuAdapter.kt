/*
 * Shows Menu items as list rows, hiding the divider under the final row and passing a tapped row's
 * bound Menu to the supplied callback. The base list adapter diffs updates with DIFF_CALLBACK.
 * After each update, onCurrentListChanged rebinds the row that used to be last so its divider
 * shows again.
 */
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
        holder.binding.divider.visibility =
            if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    // The diff does not rebind a row that only stops being the last one, so it is rebound here
    override fun onCurrentListChanged(previousList: List<Menu>, currentList: List<Menu>) {
        // Example: previous [A, B], current [A, B, C]. indexOf(B) is 1, which lies in 0 until 2,
        // so row 1 is rebound. If the old last item is gone (-1), is still last, or the previous
        // list was empty (null gives -1), nothing is notified.
        currentList.indexOf(previousList.lastOrNull()).takeIf { it in 0 until currentList.lastIndex }?.let { notifyItemChanged(it) }
    }

    override fun onBindingCreated(binding: MenuItemBinding) {
        super.onBindingCreated(binding)
        // The listener is attached once per binding and reads binding.menu at tap time, so a
        // recycled row reports its current item. A null menu is ignored.
        binding.root.setClickSafe {
            binding.menu?.let(itemClickListener)
        }
    }

    override fun getLayoutResForType(viewType: Int) = R.layout.item_app_menu

    companion object {
        /**
         * Both checks use equality, so a Menu whose fields change is treated as removed and
         * inserted rather than changed in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Menu>() {
            override fun areItemsTheSame(oldItem: Menu, newItem: Menu) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Menu, newItem: Menu) =
                oldItem == newItem
        }
    }
}
