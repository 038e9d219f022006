package jp.co.solvodor.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Both hooks default to no-op, so only getLayoutResForType is required.
 */
interface BindingItemAdapter<Item, ViewBinding : ViewDataBinding> {

    /**
     * Receives the viewType from getItemViewType.
     */
    @LayoutRes
    fun getLayoutResForType(viewType: Int): Int

    /**
     * Called once when the ViewBinding of a new ViewHolder has been created.
     */
    fun onBindingCreated(binding: ViewBinding) {}

    /**
     * Called for every non-null item being bound.
     */
    fun bindItem(binding: ViewBinding, item: Item, position: Int) {}
}
