/*
 * Holds a RecyclerView row's DataBinding object and registers its root view as the item view.
 */
package jp.co.solvodor.ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<ViewBinding : ViewDataBinding>(
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
