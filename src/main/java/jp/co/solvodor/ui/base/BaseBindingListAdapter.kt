/*
 * A ListAdapter base that shows items through data-binding view holders and computes list diffs on
 * a background thread. Subclasses implement BindingItemAdapter: a layout for each view type, a
 * one-time hook for each new binding, and per-item binding for non-null items. submitList copies
 * its input, so each submission is a new list instance.
 */
package jp.co.solvodor.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import logging.Logger2
import java.util.ArrayList
import java.util.concurrent.Executors

abstract class BaseBindingListAdapter<Item, ViewBinding : ViewDataBinding>
    (callBack: DiffUtil.ItemCallback<Item>) :
    ListAdapter<Item, BindingViewHolder<ViewBinding>>(AsyncDifferConfig.Builder(callBack)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()),
    BindingItemAdapter<Item, ViewBinding> {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
        val item = getItem(position)
        // 5 is the generated binding id of the item variable
        holder.binding.setVariable(5, item)
        // errors while binding an item are logged instead of crashing
        if (item != null)
            try { bindItem(holder.binding, item, position) }
            catch (e: Throwable) { Logger2.error(e) }
        // Forces the new item's values onto the recycled view before it is drawn, rather than on
        // the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        val binding = DataBindingUtil.inflate<ViewBinding>(
            LayoutInflater.from(parent.context),
            getLayoutResForType(viewType),
            parent,
            false
        )
        // Runs once per holder, before any item is bound to it.
        onBindingCreated(binding)

        return BindingViewHolder(binding)
    }

    /**
     * Submits a copy of the given list, or an empty list for null.
     */
    override fun submitList(list: List<Item>?) {
        // ListAdapter ignores a resubmitted list that is the same instance, so copying makes a
        // mutated list get diffed again.
        super.submitList(ArrayList(list ?: emptyList()))
    }
}
