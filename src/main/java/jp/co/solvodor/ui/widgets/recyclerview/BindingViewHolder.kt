/*
 * Holder that owns a data binding and sets both itself and the item as binding variables. It
 * remembers the item, then hands off to onBindItem for subclass work.
 */
package jp.co.solvodor.ui.widgets.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<V : ViewDataBinding, Item>(val binding: V) :
    RecyclerView.ViewHolder(binding.root) {
    private var item: Item? = null

    fun bind(item: Item, position: Int) {
        // BR ids of the holder and item variables
        binding.setVariable(14, this)
        binding.setVariable(5, item)
        this.item = item
        onBindItem(item, position)
    }

    abstract fun onBindItem(item: Item, position: Int)
}
