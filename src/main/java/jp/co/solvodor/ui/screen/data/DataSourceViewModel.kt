/*
 * Keeps the data screen's page, sort, filter and team values and three recycler item lists in a
 * Hilt view model, so they outlive the fragment's views.
 */
package jp.co.solvodor.ui.screen.data

import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import javax.inject.Inject

@HiltViewModel
class DataSourceViewModel @Inject constructor() : BaseViewModel() {
    var sortMode: Int = 0
    var filterMode: Int = 0
    var currentPage: Int = 0
    var teamFilter = 0
    var standingsItems: MutableList<BaseRecyclerViewModel> = mutableListOf()
    var playerItems: MutableList<BaseRecyclerViewModel> = mutableListOf()
    var summaryItems: MutableList<BaseRecyclerViewModel> = mutableListOf()
}
