/*
 * Shows a "see more" table whose content arrives in the navigation arguments. onViewCreated sets
 * the header text and back button, then fills the RecyclerView with a title row, the title's
 * seeMoreItems and a bottom divider row. The fragment acts as the adapter's EventController, but
 * its onEvent only logs, and its view model holds no state of its own.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.seemore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DataAnalysisSeeMoreLayoutBinding
import event.EventController
import app.detail.DataAnalysisSeeMoreHiltFragment as BaseFragment
import fragment.DataAnalysisSeeMoreFragmentArgs
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecTableTitle
import jp.co.solvodor.ui.screen.data.standings.model.RecStandingGenerateObject
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewAdapter
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.co.solvodor.ui.widgets.recyclerview.BindingListAdapter
import jp.co.solvodor.utils.setOnClickAction
import jp.softbank.mb.baseball.R
import logging.Logger2 as Logger

@AndroidEntryPoint
class DataAnalysisSeeMoreFragment : BaseFragment<DataAnalysisSeeMoreLayoutBinding, DataAnalysisSeeMoreViewModel>(), EventController {

    companion object {}

    private val navArgs: DataAnalysisSeeMoreFragmentArgs by navArgs()
    /**
     * This is a fragment field that survives view recreation, which is why onViewCreated clears it
     * before refilling.
     */
    private val items = mutableListOf<BaseRecyclerViewModel>()

    private val seeMoreViewModel: DataAnalysisSeeMoreViewModel by viewModels()

    private val recyclerAdapter: BindingListAdapter<BaseRecyclerViewModel, *> by lazy {
        // Row events raised by the adapter are routed to this fragment's onEvent.
        BaseRecyclerViewAdapter().apply { eventController = this@DataAnalysisSeeMoreFragment }
    }

    override val layoutId: Int = R.layout.data_analysis_see_more_fragment

    override fun onEvent(eventType: Int, view: View?, data: Any?) {
        Logger.log("onEvent(eventType: $eventType, view: $view, data: $data)")
    }

    override val viewModel: DataAnalysisSeeMoreViewModel
        get() = seeMoreViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("onViewCreated($view, $savedInstanceState)")

        binding.backButton.setOnClickAction { navigateBack() }
        // With no title argument, the header and table title get null and no see-more rows are
        // added, which leaves only the title and divider rows.
        binding.headerText.text = navArgs.title?.name
        binding.recyclerView.apply {
            adapter = recyclerAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        items.clear()
        items.add(RecTableTitle(headerName = navArgs.title?.tableTitle))
        navArgs.title?.seeMoreItems?.let { items.addAll(it) }
        items.add(RecStandingGenerateObject(R.layout.item_standings_bottom_divider))
        recyclerAdapter.submitList(items)
    }

    override fun onDestroyView() {
        // The lazily created adapter lives as long as the fragment, so it is detached from the
        // RecyclerView that is being destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }


}
