/*
 * Callback that receives a list's new item count, called by BindingListAdapter on each submitList.
 */
package jp.co.solvodor.ui.widgets.recyclerview

interface ItemCountListener {
    fun onItemCountChanged(count: Int)
}
