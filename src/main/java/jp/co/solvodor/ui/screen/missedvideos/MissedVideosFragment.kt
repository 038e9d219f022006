/*
 * Shows a two-column grid of games, opens playback when one is tapped, and opens a team filter
 * whose chosen item is fed back into the view model. The base fragment gets the layout manager,
 * adapter, list and refresh views from the overrides here. The adapter keeps a copy of the
 * member's paid flag, and only redraws when that flag changes. The local user is reloaded on every
 * resume and on retry.
 */
package jp.co.solvodor.ui.screen.missedvideos

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.MissedVideosFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.main.MainViewModel
import jp.co.solvodor.ui.screen.teamfilter.TeamFilterFragment
import jp.co.solvodor.utils.setOnClickSafe
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class MissedVideosFragment : MissedVideosHiltBaseFragment<MissedVideosFragmentBinding, MissedVideosViewModel, Game>() {
    
    override val layoutId = R.layout.fragment_missed_videos
    
    override val viewModel: MissedVideosViewModel by viewModels()
    
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Lazy because requireContext() only works once the fragment is attached. The same instance is
     * handed to the base class through createAdapter(). Each tap logs an event carrying the item's
     * gameId before navigating.
     */
    private val adapter by lazy {
        MissedVideosAdapter(requireContext(), itemClickListener = { item ->
            viewModel.sendLogAdjust(
                "998kdo",
                "user_action", "dvr_list", "video",
                "tap", item.gameId
            )
            navigateToVideo(item)
        })
    }
    
    /**
     * Two items per row.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 2)
    
    override fun createAdapter(): BaseBindingListAdapter<Game, out ViewDataBinding> = adapter
    
    override fun getRecyclerView(): RecyclerView = viewBinding.recyclerView
    
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = viewBinding.swipeRefresh
    
    private fun navigateToVideo(video: Game) {
        findNavControllerOrNull()?.navigate(MissedVideosFragmentDirections.toPlayLive(video))
    }
    
    private fun navigateToTeamFilter() {
        // Registered before navigating so a result sent under "TEAM_FILTER" reaches this fragment.
        // A bundle without a "SELECT_TEAM" item is ignored and leaves the filter unchanged.
        setFragmentResultListener("TEAM_FILTER") { _, bundle ->
            val item = bundle.getParcelable<ItemChooseType>("SELECT_TEAM") ?: return@setFragmentResultListener
            viewModel.selectItemChoose(item)
        }
        // Passes the current filter value and this screen's source value so the filter screen
        // knows its starting choice and its caller.
        findNavControllerOrNull()?.navigate(
                MissedVideosFragmentDirections.toTeamFilter(viewModel.getSelectedFilter().value, TeamFilterFragment.ScreenSource.MISS_VIDEOS.value)
        )
    }
    
    override fun onRetryRequested() {
        super.onRetryRequested()
        // A retry reloads the local user as well as running the base retry.
        viewModel.loadUserLocal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.backImage.setOnClickSafe {
            findNavControllerOrNull()?.popBackStack()
        }

        viewBinding.filterImage.setOnClickSafe {
            navigateToTeamFilter()
        }
        // Refresh the list when the member's paid status changes
        viewModel.getMemberLive().observe(viewLifecycleOwner) {
            // A null member gives a null flag. For example, if the adapter holds true and this is
            // null, they differ, so the adapter is updated and fully redrawn.
            val paidUser = it?.isPaidUser
            viewBinding.recyclerView.adapter?.let { adapter ->
                if (adapter is MissedVideosAdapter && paidUser != adapter.paidUser) {
                    adapter.paidUser = paidUser
                    adapter.notifyDataSetChanged()
                }
            }
        }
        viewModel.sendLogAdjust("mk0uj2", "browse", "dvr_list")

        // Login error events go to the base class's onMemberInfoLoaded handler.
        mainViewModel.loginErrorEvent.observe(viewLifecycleOwner) {
            onMemberInfoLoaded(it)
        }

        setupList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including coming back from playback or the filter.
        viewModel.loadUserLocal()
    }
}
