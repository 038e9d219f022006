/*
 * Supplies one shared DiffUtil.ItemCallback for BaseRecyclerViewModel lists. Items match by
 * itemId, but their contents never compare equal, so every matched item is reported as changed.
 */
package jp.co.solvodor.ui.widgets.recyclerview

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil用コールバック
 *
 */
fun getItemCallback(): DiffUtil.ItemCallback<BaseRecyclerViewModel> {
    return itemCallback
}

/**
 * Created once when the file loads; getItemCallback returns this same instance on every call.
 */
private val itemCallback: DiffUtil.ItemCallback<BaseRecyclerViewModel> = object:
        DiffUtil.ItemCallback<BaseRecyclerViewModel>() {
    override fun areItemsTheSame(
        oldItem: BaseRecyclerViewModel,
        newItem: BaseRecyclerViewModel
    ): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: BaseRecyclerViewModel,
        newItem: BaseRecyclerViewModel
    ): Boolean {
        // 常にFalseにして毎回再描画する
        return false
    }
}
