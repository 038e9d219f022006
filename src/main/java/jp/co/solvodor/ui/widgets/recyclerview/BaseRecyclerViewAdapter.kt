/*
 * Adapter for mixed lists of BaseRecyclerViewModel, where each item's layoutId doubles as its view
 * type so createViewHolder can inflate that layout directly with data binding. On every bind, the
 * holder writes the position and, when set, the adapter's eventController into the item. It then
 * calls onDataBound so subclasses can adjust the binding.
 */
package jp.co.solvodor.ui.widgets.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import event.EventController
import logging.Logger2

open class BaseRecyclerViewAdapter(callback: DiffUtil.ItemCallback<BaseRecyclerViewModel>
                                   = getItemCallback()) : BindingListAdapter<BaseRecyclerViewModel, ViewDataBinding>(callback) {

    var eventController: EventController? = null

    override fun getItemViewType(position: Int): Int {
        // Items that share a layout id also share recycled holders.
        @LayoutRes val layoutId = getItem(position).layoutId
        return layoutId
    }

    override fun createViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int): BindingViewHolder<out ViewDataBinding, BaseRecyclerViewModel> {
        // viewType is the layout resource id returned by getItemViewType.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
        return ItemViewHolder(binding)
    }

    protected open fun onDataBound(binding: ViewDataBinding, item: BaseRecyclerViewModel) {
        Logger2.debug("afterDataIsBind(item: $item)")
    }

    inner class ItemViewHolder(binding: ViewDataBinding) :
            BindingViewHolder<ViewDataBinding, BaseRecyclerViewModel>(binding) {
        override fun onBindItem(item: BaseRecyclerViewModel, position: Int) {
            // The model itself is mutated here; a null adapter eventController leaves the item's
            // existing one in place.
            item.adapterPosition = position
            eventController?.let {
                item.eventController = it
            }
            onDataBound(binding, item)
        }
    }
}
