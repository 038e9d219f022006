/*
 * Shows a vertical, pull-to-refresh list of videos, with the list plumbing supplied by
 * VideosFragmentBase through the overridden layout manager, adapter, RecyclerView and
 * SwipeRefreshLayout. Tapping a video sends a log event and navigates to playback with that Video.
 * Tapping the cover opens a team filter, and its choice comes back as a fragment result passed to
 * viewModel.updateFilter. The local user is reloaded on resume and on retry, and memberLiveData
 * sets the adapter's paid-user flag. On view creation it also logs a browse event, observes login
 * errors from the activity-scoped MainViewModel, may show a rating dialog, checks video access and
 * watches a back-stack flag that switches to the menu.
 */
package jp.co.solvodor.ui.screen.video

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.VideosBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.main.MainViewModel
import jp.co.solvodor.ui.screen.teamfilter.TeamFilterFragment
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class VideosFragment : VideosFragmentBase<VideosBinding, VideosViewModel, Video>() {
    override val layoutId: Int = R.layout.fragment_videos
    override val viewModel: VideosViewModel by viewModels()
    private val mainViewModel by activityViewModels<MainViewModel>()

    // Created once and reused for every call of createAdapter()
    private val videoListAdapter by lazy {
        VideoListAdapter(
            itemClickListener = { model ->
                viewModel.sendLogAdjust("998kdo", "user_action", "video_list", "video", "tap", model.id)
                navigateToVideo(model)
            })
    }
    private val navArgs: VideosFragmentArgs by navArgs()

    override fun onRetryRequested() {
        super.onRetryRequested()
        viewModel.loadUserLocal()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadUserLocal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            val paidUser = member?.isPaidUser
            // createAdapter() returns the one lazy adapter, so this cast succeeds. All rows are
            // rebound only when the paid flag actually changes, and a null member gives a null
            // flag.
            val adapter = createAdapter() as? VideoListAdapter
            if (adapter != null && adapter.isPaidUser != paidUser) {
                adapter.isPaidUser = paidUser
                adapter.notifyDataSetChanged()
            }
        }

        // The header is shown only when the fromTop navigation argument is true, and tapping it
        // pops back.
        if (navArgs.fromTop) {
            viewBinding.imageHeader.visibility = View.VISIBLE
            viewBinding.imageHeader.setClickSafe {
                findNavControllerOrNull()?.popBackStack()
            }
        }
        viewBinding.imageCover.setClickSafe {
            navigateToTeamFilter()
        }
        viewModel.sendLogAdjust("mk0uj2", "browse", "video_list")
        mainViewModel.loginErrorEvent.observe(viewLifecycleOwner) {
            onMemberInfoLoaded(it)
        }

        maybeShowRatingDialog()

        viewModel.checkVodAccess()

        // A destination can set this flag to switch to the menu when returning here
        findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "NAV_TO_MENU"
        )?.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity?.selectMenu()
            }
            // The key is removed after it is handled, so a true flag switches to the menu only
            // once.
            findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("NAV_TO_MENU")
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    override fun createAdapter(): BaseBindingListAdapter<Video, out ViewDataBinding> {
        return videoListAdapter
    }

    override fun getRecyclerView(): RecyclerView = viewBinding.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = viewBinding.refreshLayout


    private fun navigateToVideo(video: Video) {
        findNavControllerOrNull()?.navigate(VideosFragmentDirections.toPlayVideo(video))
    }

    private fun navigateToTeamFilter() {
        // The listener is registered before each navigation. It reads the chosen ItemChooseType
        // from the result and ignores a result without one.
        setFragmentResultListener("TEAM_FILTER_FROM_LIST_VIDEO") { _, bundle ->
            (bundle.getParcelable<ItemChooseType>("SELECT_TEAM"))?.let {
                viewModel.updateFilter(it)
            }
        }
        // Passes the current filter, which may still be null, so the filter screen can start from
        // it.
        findNavControllerOrNull()?.navigate(
            VideosFragmentDirections.toFilterList(
                viewModel.chooseTypeLiveData.value,
                TeamFilterFragment.ScreenSource.LIST_VIDEOS.value
            )
        )
    }
}
