/*
 * ListAdapter base that binds items through data-binding view holders and lets one listener
 * observe list sizes. RecyclerView's untyped onBindViewHolder casts the holder and delegates to
 * the typed overload, which binds the item and flushes pending bindings. onCreateViewHolder
 * supplies a LayoutInflater to the abstract createViewHolder. Diffing runs on a single background
 * thread created for each adapter.
 */
package jp.co.solvodor.ui.widgets.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

abstract class BindingListAdapter<Item, ViewBinding : ViewDataBinding>(callBack: DiffUtil.ItemCallback<Item>) :
    ListAdapter<Item, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder<Item>(callBack)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {
    private var itemCountListener: ItemCountListener? = null
    open fun onBindViewHolder(holder: BindingViewHolder<out ViewBinding, Item>, position: Int) {
        holder.bind(getItem(position), position)
        // Applies the binding now, so the views hold the new values before layout instead of on
        // the next frame.
        holder.binding.executePendingBindings()
    }

    protected abstract fun createViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BindingViewHolder<out ViewBinding, Item>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ViewBinding, Item> {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(parent, inflater, viewType)
    }

    fun setItemCountListener(listener: ItemCountListener?) {
        itemCountListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        this.onBindViewHolder(holder as BindingViewHolder<out ViewBinding, Item>, position)
    }

    /**
     * The listener sees the new size (0 for null) before diffing finishes. Wrapping the list in a
     * fresh ArrayList gives ListAdapter a new instance every time, so resubmitting the same
     * mutated list is still diffed.
     */
    override fun submitList(list: MutableList<Item>?) {
        itemCountListener?.onItemCountChanged(list?.size ?: 0)
        super.submitList(ArrayList(list ?: emptyList<Item>()))
    }
}
