/*
 * Shows one day's game schedule in seven RecyclerViews, each backed by its own GameAdapter and fed
 * by a separate ScheduleViewModel LiveData. A horizontal swipe, on the content or inside an
 * adapter, slides the content off screen and fades it out, then asks the view model for the
 * previous or next day. When the new pacificLives list arrives, startShowDataAnimation snaps the
 * content back and hides the overlay. Date and team pickers return values through fragment result
 * listeners that are registered just before navigating. Paid status from member is pushed into
 * every adapter, and adapter timers are cleared when the view is destroyed.
 */
package jp.co.solvodor.ui.screen.schedule

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScheduleBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.data.model.Team
import jp.co.solvodor.ui.base.navControllerOrNull
import jp.co.solvodor.ui.screen.home.adapter.GameAdapter
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.main.MainViewModel
import jp.co.solvodor.ui.screen.teamfilter.TeamFilterFragment
import jp.co.solvodor.ui.widgets.SwipeGestureTouchListener
import jp.co.solvodor.utils.awaitEnd
import jp.co.solvodor.utils.formatDate
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

@AndroidEntryPoint
class ScheduleFragment : ScheduleFragmentBase<ScheduleBinding, ScheduleViewModel>() {

    override val layoutId: Int = R.layout.fragment_schedule
    override val viewModel: ScheduleViewModel by viewModels()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * The width in pixels is the swipe translation distance, so the content moves fully off
     * screen; lazy defers reading resources until the first swipe.
     */
    private val screenWidth: Float by lazy { resources.displayMetrics.widthPixels.toFloat() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeScrollAndHeader()
        handleDeepLink()
        setupContent()
        observePaidUser()
        // Runs on every view creation, so the browse event is logged again when the user returns
        // to this screen from the back stack.
        viewModel.sendLogAdjust("mk0uj2", "browse", "schedule")
        setupCommonObservers()
        viewModel.checkPaidStatus()
        // 遷移先から NAV_TO_MENU が返されたらメニューを開き、値を消費する
        navControllerOrNull()?.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("NAV_TO_MENU")
            ?.observe(viewLifecycleOwner) { toMenu ->
                if (toMenu) {
                    mainActivity?.selectMenu()
                    navControllerOrNull()?.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("NAV_TO_MENU")
                }
            }
    }

    override fun showLoading(isLoading: Boolean) {
    }

    override fun onRetryRequested() {
        super.onRetryRequested()
        // Retry only reloads the local user; the schedule lists are reloaded through
        // pull-to-refresh.
        viewModel.fetchUserLocal()
    }

    override fun onDestroyView() {
        // Clears each adapter's timers before super.onDestroyView, while the binding still holds
        // the lists; the as? cast skips any list whose adapter is not a GameAdapter.
        listOf(
            binding.rvPacific, binding.rvCentral, binding.rvWbc,
            binding.rvOpening, binding.rvSuperNippon, binding.rvOthers, binding.rvSpecial
        ).forEach { rv ->
            (rv.adapter as? GameAdapter)?.clearTimers()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the local user on every resume, including on return from the game, calendar or
        // team filter screens.
        viewModel.fetchUserLocal()
    }

    private fun observeScrollAndHeader() {
        val rv = binding.scrollSchedule
        viewModel.dateChangeEvent.observe(viewLifecycleOwner) {
            // Each date change scrolls the outer scroll view back to the top, so the new day
            // starts from its first game.
            rv.smoothScrollTo(0, 0)
        }
        mainViewModel.loginErrorEvent.observe(viewLifecycleOwner) { members ->
            onMemberInfoLoaded(members)
        }
    }

    private fun handleDeepLink() {
        // Reads the pending deep link and then sets it to null, so a recreated view does not
        // handle the same link twice.
        val deepLink = (activity as MainActivity).deepLinkObject
        viewModel.handleDeepLink(deepLink)
        (activity as MainActivity).deepLinkObject = null
    }

    private fun setupContent() {
        // Seven independent adapters are needed because each list keeps its own items, timers and
        // paid flag.
        val lvPacific = createAdapter()
        val lvCentral = createAdapter()
        val lvWBC = createAdapter()
        val lvOpenning = createAdapter()
        val lvSuperNippon = createAdapter()
        val lvOthers = createAdapter()
        val lvSpecial = createAdapter()

        binding.run {
            rvPacific.adapter = lvPacific
            rvCentral.adapter = lvCentral
            rvWbc.adapter = lvWBC
            rvOpening.adapter = lvOpenning
            rvSuperNippon.adapter = lvSuperNippon
            rvOthers.adapter = lvOthers
            rvSpecial.adapter = lvSpecial
        }

        // Inside run the receiver is the view model, so the fragment's own method is called
        // through this@ScheduleFragment. Only pacificLives triggers the reveal animation, so the
        // content reappears after a swipe only when that list emits.
        viewModel.run {
            pacificLives.observe(viewLifecycleOwner) {
                this@ScheduleFragment.startShowDataAnimation()
                lvPacific.submitList(it)
            }
            firstOtherLives.observe(viewLifecycleOwner) {
                lvCentral.submitList(it)
            }
            secondOtherLives.observe(viewLifecycleOwner) {
                lvWBC.submitList(it)
            }
            thirdOtherLives.observe(viewLifecycleOwner) {
                lvOpenning.submitList(it)
            }
            fourthOtherLives.observe(viewLifecycleOwner) {
                lvSuperNippon.submitList(it)
            }
            fifthOtherLives.observe(viewLifecycleOwner) {
                lvOthers.submitList(it)
            }
            specialLives.observe(viewLifecycleOwner) {
                lvSpecial.submitList(it)
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.run {
                // Pull-to-refresh calls reloadSchedule first and then fetchSchedules.
                reloadSchedule()
                fetchSchedules()
            }
        }

        binding.imgCalendar.setClickSafe {
            showDatePicker()
        }

        binding.tvSelectedDate.setClickSafe {
            showDatePicker()
        }

        binding.imgFilter.setClickSafe {
            navigateToTeamFilter()
        }

        bindTouchListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListeners() {
        // One listener instance is shared by every view below. Returning true from each callback
        // consumes the swipe. The lint suppression covers touch listeners that never call
        // performClick.
        val swipeGestureTouchListener = object : SwipeGestureTouchListener(requireContext()) {
            override fun onSwipeLeft(): Boolean {
                startSwipeLeftAnimation()
                return true
            }

            override fun onSwipeRight(): Boolean {
                startSwipeRightAnimation()
                return true
            }
        }
        binding.layoutContent.setOnTouchListener(swipeGestureTouchListener)
        binding.scrollSchedule.setOnTouchListener(swipeGestureTouchListener)
        binding.viewSwipeArea.setOnTouchListener(swipeGestureTouchListener)
        binding.rvPacific.setOnTouchListener(swipeGestureTouchListener)
        binding.rvCentral.setOnTouchListener(swipeGestureTouchListener)
        binding.rvWbc.setOnTouchListener(swipeGestureTouchListener)
        binding.rvOpening.setOnTouchListener(swipeGestureTouchListener)
        binding.rvSuperNippon.setOnTouchListener(swipeGestureTouchListener)
        binding.rvOthers.setOnTouchListener(swipeGestureTouchListener)
        binding.rvSpecial.setOnTouchListener(swipeGestureTouchListener)
    }

    private fun observePaidUser() {
        viewModel.member.observe(viewLifecycleOwner) {
            val isPaid = it?.isPaidUser
            updatePaidUser(binding.rvPacific, isPaid)
            updatePaidUser(binding.rvCentral, isPaid)
            updatePaidUser(binding.rvWbc, isPaid)
            updatePaidUser(binding.rvOpening, isPaid)
            updatePaidUser(binding.rvSuperNippon, isPaid)
            updatePaidUser(binding.rvOthers, isPaid)
            updatePaidUser(binding.rvSpecial, isPaid)
        }
    }

    private fun updatePaidUser(rv: RecyclerView, isPaidUser: Boolean?) {
        val adapter = rv.adapter as? GameAdapter
        // The adapter is rebound only when the value changes, so repeated member emissions with
        // the same status cost nothing. Null counts as its own value: a change from null to false
        // still rebinds.
        if (adapter != null && adapter.isPaidUser != isPaidUser) {
            adapter.isPaidUser = isPaidUser
            adapter.notifyDataSetChanged()
        }
    }

    private fun createAdapter(): GameAdapter {
        // The start, end and missed-end callbacks re-request the lives, so the lists refresh when
        // a game changes state. All three tap callbacks log the same event with the gameId and
        // then open the game. The swipe callbacks let a gesture that begins inside a list change
        // the day too.
        return GameAdapter(
            requireContext(),
            liveStartListener = { _, _ ->
                viewModel.updateLives()
            },
            liveEndListener = { _, _ ->
                viewModel.updateLives()
            },
            missedEndListener = { _, _ ->
                viewModel.updateLives()
            },
            beforeLiveListener = { game, _ ->
                viewModel.sendLogAdjust("998kdo", "user_action", "schedule", "game", "tap", game.gameId)
                navigateToGame(game)
            },
            liveListener = { game, _ ->
                viewModel.sendLogAdjust("998kdo", "user_action", "schedule", "game", "tap", game.gameId)
                navigateToGame(game)
            },
            missedListener = { game, _ ->
                viewModel.sendLogAdjust("998kdo", "user_action", "schedule", "game", "tap", game.gameId)
                navigateToGame(game)
            },
            swipeLeftListener = {
                startSwipeLeftAnimation()
            },
            swipeRightListener = {
                startSwipeRightAnimation()
            }
        )
    }

    private fun showDatePicker() {
        // The listener is registered again before each navigation; FragmentManager replaces any
        // earlier listener under the same key. A result with no date is ignored.
        setFragmentResultListener("SELECT_DATE_FILTER") { _, bundle ->
            val date = bundle.getSerializable("SELECT_DATE_VALUE") as Date? ?: return@setFragmentResultListener
            viewModel.setSelectedDate(date)
        }
        // The calendar receives the current date as yyyy-MM-dd and the days that have games.
        // Either is null if its LiveData has no value yet.
        navControllerOrNull()?.navigate(
            ScheduleFragmentDirections.toCalendar(
                viewModel.selectedDate.value?.formatDate("yyyy-MM-dd"),
                viewModel.scheduleDates.value?.toTypedArray()
            )
        )
    }

    private fun startShowDataAnimation() {
        // The overlay is visible only after a swipe, so the first load and refreshes skip this
        // reveal.
        if (binding.viewOverlay.visibility == View.VISIBLE) {
            lifecycleScope.launch {
                // A zero duration snaps the content back to x = 0 from its off-screen position.
                val viewPropertyAnimator = binding.layoutContent.animate().translationX(0f).setDuration(0L)
                viewPropertyAnimator.start()
                viewPropertyAnimator.awaitEnd()
                // Pauses for 200 ms with the content in place but still transparent before it is
                // shown again.
                delay(200)

                // Reverses the alpha(0f) applied at the end of the swipe.
                viewPropertyAnimator.alpha(100f).setDuration(0L)
                viewPropertyAnimator.start()
                viewPropertyAnimator.awaitEnd()

                // Hiding the overlay last keeps the content covered until it is back in place and
                // visible.
                binding.viewOverlay.visibility = View.GONE
            }
        }
    }

    private fun startSwipeLeftAnimation() {
        // A swipe left goes to the previous day; when none is available the method returns before
        // anything moves.
        if (!viewModel.isPrevDayAvailable()) return

        // Showing the overlay here is what later lets startShowDataAnimation run.
        binding.viewOverlay.visibility = View.VISIBLE
        lifecycleScope.launch {
            // For example, with a width of 1080 px the content slides to x = -1080 over 300 ms.
            val viewPropertyAnimator = binding.layoutContent.animate()
                .translationX(-screenWidth)
                .setDuration(300L)
            viewPropertyAnimator.start()
            viewPropertyAnimator.awaitEnd()

            viewPropertyAnimator.alpha(0f).setDuration(0L)
            viewPropertyAnimator.start()
            viewPropertyAnimator.awaitEnd()
            // The day changes only after both animations end, because awaitEnd suspends until each
            // one finishes.
            viewModel.moveToPreviousDay()
        }
    }

    private fun startSwipeRightAnimation() {
        // Mirrors the left swipe: the content slides to +screenWidth and the view model moves to
        // the next day.
        if (!viewModel.isNextDayAvailable()) return

        binding.viewOverlay.visibility = View.VISIBLE
        lifecycleScope.launch {
            val viewPropertyAnimator = binding.layoutContent.animate()
                .translationX(screenWidth)
                .setDuration(300L)
            viewPropertyAnimator.start()
            viewPropertyAnimator.awaitEnd()

            viewPropertyAnimator.alpha(0f).setDuration(0L)
            viewPropertyAnimator.start()
            viewPropertyAnimator.awaitEnd()
            viewModel.moveToNextDay()
        }
    }


    private fun navigateToGame(game: Game) {
        // Opens the game screen with the tapped Game as its argument.
        navControllerOrNull()?.navigate(
            ScheduleFragmentDirections.toPlayLive(game)
        )
    }

    private fun navigateToTeamFilter() {
        // The chosen item becomes a Team that carries only its id; a result without SELECT_TEAM is
        // ignored.
        setFragmentResultListener("TEAM_FILTER") { _, bundle ->
            val team = bundle.getParcelable<ItemChooseType>("SELECT_TEAM") ?: return@setFragmentResultListener
            viewModel.setSelectedTeam(Team(teamId = team.id))
        }
        // No team is preselected, and the filter is told that it was opened from the schedule.
        navControllerOrNull()?.navigate(
            ScheduleFragmentDirections.toTeamFilter(
                null,
                TeamFilterFragment.ScreenSource.SCHEDULE.value
            )
        )
    }
}
