/*
 * Runs the screen that plays one video and lists related videos. onViewCreated wires the
 * observers, then passes a copy of the navigation-argument video to PlayVideoViewModel. Events
 * from that view model and from the activity-scoped MainViewModel and PipViewModel drive the
 * visibility of the thumbnail, overlay, login and sign-up views. A playEvent puts a
 * VideoPlayerFragment, tagged "VideoPlayerFragment", into frame_layout, and later calls look it up
 * by that tag. Swipe-down gestures either make that player leave full screen or pop this screen,
 * with startYNestedScroll shared between a scroll gesture's start and end.
 */
package jp.co.solvodor.ui.screen.playvideo

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PlayVideoBinding
import logging.Logger2
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.base.pip.PipViewModel
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.main.MainViewModel
import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerFragment
import jp.co.solvodor.ui.screen.playvideo.widget.VideoListAdapter
import jp.co.solvodor.ui.widgets.SwipeDownTouchListener
import jp.co.solvodor.utils.isNetworkConnected
import androidx.appcompat.app.AppCompatActivity
import jp.co.solvodor.utils.setClickSafe
import jp.co.solvodor.utils.setPreventScreenshot
import jp.co.solvodor.utils.showAlertDialog
import jp.co.solvodor.utils.showWifiDialog
import jp.softbank.mb.baseball.R
import app.navigation.PlayVideoHiltFragment
import app.navigation.PlayVideoFragmentArgs
import app.navigation.PlayVideoFragmentDirections

/**
 * Uses its own PlayVideoViewModel as the base class's viewModel, while MainViewModel and
 * PipViewModel are shared with the host activity so their events reach this screen.
 */
@AndroidEntryPoint
class PlayVideoFragment : PlayVideoHiltFragment<PlayVideoBinding, PlayVideoViewModel>() {

    private val playVideoViewModel by viewModels<PlayVideoViewModel>()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val pipViewModel: PipViewModel by activityViewModels()
    private val navArgs: PlayVideoFragmentArgs by navArgs()
    override val layoutId = R.layout.fragment_play_video
    override val viewModel: PlayVideoViewModel get() = playVideoViewModel
    /**
     * Kept in a field so the Wi-Fi dialog's own callback can dismiss the dialog that
     * showWifiDialog returned.
     */
    private var exitDialog: AlertDialog? = null

    /**
     * Subscribes only when the PiP view model reports controls enabled. Entering PiP always hides
     * the controls; leaving it shows them again only outside full screen.
     */
    private fun observePipMode() {
        if (pipViewModel.isControlsEnabled()) {
            pipViewModel.getPipMode().observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.hideControlsEvent.call()
                } else {
                    if (!viewModel.isFullScreen) {
                        viewModel.showControlsEvent.call()
                    } else {
                        viewModel.hideControlsEvent.call()
                    }
                }

            }
        }
    }
    /**
     * The info scroll view's scrollY at the start of a gesture, written by setNestedScrollY and
     * compared with the end value when a swipe-down is detected.
     */
    private var startYNestedScroll: Int = 0
    /**
     * Results come back through the current back stack entry's savedStateHandle under
     * "VERIFY_RESULT": true takes the login-success path, false leaves the screen.
     */
    private fun observeNavigationResults() {
        findNavControllerOrNull()?.currentBackStackEntry
            ?.savedStateHandle?.getLiveData<Boolean>("VERIFY_RESULT")?.observe(viewLifecycleOwner) { isVerifySuccess ->
                if (isVerifySuccess) {
                    handleLoginSuccess()
                } else {
                    // The flag goes on the previous entry, the screen shown after the pop, so it
                    // must be set before popBackStack.
                    findNavControllerOrNull()?.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("NAV_TO_MENU", true)
                    mainApplication?.initialized = true
                    findNavControllerOrNull()?.popBackStack()
                }
            }
        // A required login opens the subscription screen with the first subscription opened and
        // the menu flag off.
        mainViewModel.loginRequiredEvent.observe(viewLifecycleOwner)
        {
            findNavControllerOrNull()?.let {
                val direction = PlayVideoFragmentDirections.toSubscription(
                    isFromMenu = false,
                    isOpenFirstSub = true
                )
                it.navigate(direction)
            }
        }

        // A new user's login leaves this screen the same way as a failed verification.
        mainViewModel.newUserLoginEvent.observe(viewLifecycleOwner) {
                findNavControllerOrNull()?.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("NAV_TO_MENU", true)
                mainApplication?.initialized = true
                findNavControllerOrNull()?.popBackStack()
        }

        mainViewModel.loginPaidEvent.observe(viewLifecycleOwner) {
            handleLoginSuccess()
        }
        // Only the close tap is tracked, with the HTTP code of the event as the content id.
        mainViewModel.register486Event.observe(viewLifecycleOwner) { e ->

            (activity as? AppCompatActivity)?.showAlertDialog(
                title = getString(R.string.error_title_486),
                message = getString(R.string.error_message_486),
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.trackEvent(
                        appName = "998kdo",
                        eventName = "user_action",
                        screenType = "popup",
                        screenName = "iap_error",
                        actionType = "tap",
                        contentId = e.httpCode.toString(),
                        platform = "android"
                    )
                },
            )
        }

        // In the event, first is the content id used for tracking and second is the (title,
        // message) pair of the dialog.
        mainViewModel.registerErrorWithMessageEvent.observe(viewLifecycleOwner) { m ->
            (activity as? AppCompatActivity)?.showAlertDialog(
                title = m.second.first,
                message = m.second.second,
                yesAction = getString(R.string.close),
                yesAccept = {
                    viewModel.trackEvent(
                        appName = "998kdo",
                        eventName = "user_action",
                        screenType = "popup",
                        screenName = "iap_error",
                        actionType = "tap",
                        contentId = m.first,
                        platform = "android"
                    )
                },
            )
        }

        // The current video id is read at tap time, so it is null if no video has been posted yet.
        binding.layoutSignUpGoogle.layoutSignUpGoogle.setClickSafe {
            val video = viewModel.video.value
            viewModel.trackEvent(
                appName = "998kdo",
                eventName = "user_action",
                screenType = "livedvr_player",
                screenName = "register",
                actionType = "tap",
                contentId = video?.id,
                platform = "android"
            )
            subscriptionActivity?.verifySubscription()
        }
    }

    /**
     * The sign-up overlay is shown only for a locked video, while the other three views are always
     * shown.
     */
    private fun showPlayerViews() {
        binding.thumbnailImage.visibility = View.VISIBLE
        binding.viewBack.visibility = View.VISIBLE
        binding.frontPlayerGroup.visibility = View.VISIBLE
        binding.layoutSignUpGoogle.layoutSignUpGoogle.visibility =
            if (viewModel.videoLocked) View.VISIBLE else View.GONE
    }

    /**
     * Only videos of the ITEM type open a new player destination; taps on any other type do
     * nothing.
     */
    private fun handleVideoItemClick(video: Video) {
        if (video.type == Video.Type.ITEM.type) {
            val direction = PlayVideoFragmentDirections.toPlayVideo(video)
            findNavControllerOrNull()?.navigate(direction)
        }
    }

    /**
     * When isNetworkConnected returns true, a Wi-Fi dialog is shown first. A true answer from it
     * also stores the "don't show again" choice. Both branches end in removeWifiNetworkAndRecheck.
     */
    private fun showExitConfirmation() {
        if (context?.let { isNetworkConnected(it) } == true) {
            exitDialog = context?.showWifiDialog {
                if (it) {
                    viewModel.notShowWifiDialogAgain()
                }
                exitDialog?.dismiss()
                viewModel.removeWifiNetworkAndRecheck()
            }
        } else {
            viewModel.removeWifiNetworkAndRecheck()
        }
    }

    /**
     * The thumbnail becomes INVISIBLE, so it keeps its layout space, while the other two are
     * removed with GONE.
     */
    private fun hidePlayerViews() {
        binding.thumbnailImage.visibility = View.INVISIBLE
        binding.viewBack.visibility = View.GONE
        binding.frontPlayerGroup.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    private fun setupListeners() {
        // skipNextPlay is set first. Popping the screen is handed to trackEvent as its navigation
        // callback and is not run here.
        binding.imageClose.setClickSafe {
            viewModel.skipNextPlay = true
            viewModel.trackEvent(
                appName = "998kdo",
                eventName = "user_action",
                screenType = "livedvr_player",
                screenName = "close",
                actionType = "tap",
                navigation = { findNavControllerOrNull()?.popBackStack() }
            )
        }

        // The adapter is redrawn only when the paid flag really changes; a null member gives a
        // null flag, which counts as a change from true or false.
        viewModel.member.observe(viewLifecycleOwner) { member ->
            val isPaidUser = member?.isPaidUser
            val adapter = binding.relatedVideosList.adapter as? VideoListAdapter
            if (adapter != null) {
                if (adapter.paidUser != isPaidUser) {
                    adapter.paidUser = isPaidUser
                    adapter.notifyDataSetChanged()
                }
            }
        }


        // Related-video taps are tracked before navigation, and only ITEM videos navigate.
        val videoClickAdapter = VideoListAdapter(itemClickListener = { video ->
            viewModel.trackEvent(
                appName = "998kdo",
                eventName = "user_action",
                screenType = "livedvr_player",
                screenName = "related_video",
                actionType = "tap",
                contentId = video.id
            )
            handleVideoItemClick(video)
        })
        binding.relatedVideosList.adapter = videoClickAdapter
        viewModel.videoList.observe(viewLifecycleOwner) {
            videoClickAdapter.submitList(it)
        }


        viewModel.wifiDialog.observe(viewLifecycleOwner) {
            showExitConfirmation()
        }

        // Screenshot blocking follows the current video's isCopyPrevent. onStart applies it again
        // and onStop turns it off.
        viewModel.video.observe(viewLifecycleOwner) {
            activity?.let {
                val isCopyPrevent = viewModel.video.value?.isCopyPrevent
                it.setPreventScreenshot(isCopyPrevent)
            }
        }


        // Any publicDialog emission replaces the content with the "video not available" error
        // overlay.
        viewModel.publicDialog.observe(viewLifecycleOwner) {
            binding.layoutError.visibility = View.VISIBLE
            binding.textError.text = getString(R.string.video_not_available)
        }

        viewModel.hideControlsEvent.observe(viewLifecycleOwner) {
            binding.imageClose.visibility = View.GONE
            binding.relatedVideosList.visibility = View.GONE
            (activity as? MainActivity)?.hideProgress()
        }

        viewModel.showControlsEvent.observe(viewLifecycleOwner) {
            binding.imageClose.visibility = View.VISIBLE
            binding.relatedVideosList.visibility = View.VISIBLE
            (activity as? MainActivity)?.showProgress()
        }

        // Login errors reuse the member-info path, which retries at once and, for a non-null pair,
        // follows up 500 ms later.
        mainViewModel.loginErrorEvent.observe(viewLifecycleOwner) { m ->
            onMemberInfoLoaded(m)
        }

        viewModel.yahooLinkEvent.observe(viewLifecycleOwner) {
            onRetryRequested()
        }

        // No gesture listeners are attached when the fragment has no context.
        context?.let {
            // Over the player and login areas, any swipe-down is consumed and closes the screen or
            // full screen.
            val onTouchListener = object : SwipeDownTouchListener(it) {
                override fun onSwipeDown(): Boolean {
                    handleSwipeDown()
                    return true
                }
            }
            binding.frontPlayerView.setOnTouchListener(onTouchListener)
            binding.frameLayout.setOnTouchListener(onTouchListener)
            binding.viewBack.setOnTouchListener(onTouchListener)
            binding.loginText.setOnTouchListener(onTouchListener)
            binding.layoutSignUpGoogle.layoutSignUpGoogle.setOnTouchListener(onTouchListener)
            binding.textLoginAction.setOnTouchListener(onTouchListener)
            binding.frontPlayerText.setOnTouchListener(onTouchListener)

            // The second constructor argument runs at gesture start and records the scroll
            // position into startYNestedScroll.
            val onTouchListenerScrollView = object : SwipeDownTouchListener(
                (it),
                { setNestedScrollY(binding.scrollInfo.scrollY) }) {
                override fun onSwipeDown(): Boolean {
                    // Example: start 0 and end 1 closes the screen. Start 40 and end 0 does not,
                    // because the swipe only scrolled the info area back to the top.
                    val endYNestedScroll = binding.scrollInfo.scrollY
                    Logger2.debug("onSwipeBottom startY $startYNestedScroll, endY $endYNestedScroll")
                    // Only close when the info area was and still is scrolled to the top
                    return if (startYNestedScroll <= 2 && endYNestedScroll <= 2) {
                        handleSwipeDown()
                        true
                    } else {
                        false
                    }
                }
            }
            // The same scroll-aware listener covers the info area, content layout and related
            // list, so scrolling them does not close the screen.
            binding.scrollInfo.setOnTouchListener(onTouchListenerScrollView)
            binding.contentLayout.setOnTouchListener(onTouchListenerScrollView)
            binding.relatedVideosList.setOnTouchListener(onTouchListenerScrollView)
        }
    }

    /**
     * A true paidUserResult shows the thumbnail and overlay; false hides them.
     */
    private fun observeLoginState() {
        viewModel.paidUserResult.observe(viewLifecycleOwner) { showLogin ->
            if (showLogin) {
                showPlayerViews()
            } else {
                hidePlayerViews()
            }
        }

        binding.textLoginAction.setClickSafe {
            viewModel.trackEvent(
                appName = "998kdo",
                eventName = "user_action",
                screenType = "livedvr_player",
                screenName = "login_select",
                actionType = "tap",
            )
            // Clicks are disabled so a second tap cannot open login again while it is opening;
            // onResume turns them back on.
            binding.textLoginAction.isClickable = false
            openLogin()
            mainViewModel.resumed = false
        }
    }

    /**
     * Only a true value acts: the overlay is hidden and frame_layout gets a new player. The tag
     * here is the one handleSwipeDown and onRetryRequested search for.
     */
    private fun observeVideoPlayerVisibility() {
        viewModel.playEvent.observe(viewLifecycleOwner) { isShowVideoPlayer ->
            if (isShowVideoPlayer) {
                hidePlayerViews()
                childFragmentManager.beginTransaction()
                    .replace(R.id.frame_layout, VideoPlayerFragment.newInstance(), "VideoPlayerFragment")
                    .commit()
            }
        }
    }


    /**
     * The video is reloaded only when it is known and not free; a null video or a free one keeps
     * the current player.
     */
    override fun handleLoginSuccess() {
        Logger2.debug("handleLoginSuccess")
        super.handleLoginSuccess()
        viewModel.checkPaidUser()
        val video = viewModel.video.value
        if (video?.isFree == false) {
            Logger2.debug("handleLoginSuccess paid video reload player")
            viewModel.reInit()
        }
    }

    /**
     * The retry always runs. For a non-null pair, onMemberInfoDelayed follows 500 ms later on the
     * main thread, and the posted runnable keeps a reference to this fragment until then.
     */
    override fun onMemberInfoLoaded(m: Pair<Member.Type?, String>?) {
        onRetryRequested()
        if (m == null) {
            return
        }
        val updateLastMember = this
        Handler(Looper.getMainLooper()).postDelayed({
            updateLastMember.onMemberInfoDelayed(m)
        }, 500)
    }

    /**
     * With any child fragment present, the back press goes to every VideoPlayerFragment child and
     * is reported as handled, even if one throws. With no children, false lets the caller handle
     * it.
     */
    override fun onBackPressed(): Boolean {
        return if (childFragmentManager.fragments.isNotEmpty()) {
            try {
                childFragmentManager.fragments.forEach { if (it is VideoPlayerFragment) it.onBackPressedCustom() }
                true
            } catch (ex: Exception) {
                Logger2.debug("Exception ${ex.message}")
                true
            }
        } else false
    }

    /**
     * Fills the caller's Rect with the on-screen visible area of frameLayout; any Throwable is
     * only logged, and the Rect is then not updated by this call.
     */
    fun captureVideoGlobalRect(rect: Rect) {
        try {
            binding.frameLayout.getGlobalVisibleRect(rect)
        } catch (ex: Throwable) {
            Logger2.error(ex)
        }
    }

    /**
     * loginOpening is set before the base class opens login.
     */
    override fun openLogin(forceLogin: Boolean, type: LoginType?) {
        viewModel.loginOpening = true
        super.openLogin(forceLogin, type)
    }

    /**
     * In full screen the gesture acts as a back press on the player, not as leaving this screen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun handleSwipeDown() {
        Logger2.debug("handleSwipeDown")
        if (viewModel.isFullScreen) {
            (childFragmentManager.findFragmentByTag(
                "VideoPlayerFragment"
            ) as? VideoPlayerFragment)?.onBackPressedCustom()
        } else {
            findNavControllerOrNull()?.popBackStack()
        }
    }

    /**
     * For a known paid video, the embedded player is closed through reloadViewsAndClosePlayer
     * before reInit loads it again; free or unknown videos only get the paid-user check.
     */
    override fun onRetryRequested() {
        super.onRetryRequested()
        viewModel.checkPaidUser()
        val video = viewModel.video.value
        if (video?.isFree == false) {
            (childFragmentManager.findFragmentByTag(
                "VideoPlayerFragment"
            ) as? VideoPlayerFragment)?.reloadViewsAndClosePlayer()
            viewModel.reInit()
        }
    }

    /**
     * pendingPlay is cleared before the base class tears down the view.
     */
    override fun onDestroyView() {
        viewModel.pendingPlay = false
        super.onDestroyView()
    }

    /**
     * Clicks blocked when login was opened are restored here, and paid status is checked again
     * after returning from login.
     */
    override fun onResume() {
        super.onResume()
        binding.textLoginAction.isClickable = true
        viewModel.checkPaidUser()
    }


    /**
     * autoPlay follows the application's initialized flag and is false when mainApplication is
     * null.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.let {
            val isCopyPrevent = viewModel.video.value?.isCopyPrevent
            it.setPreventScreenshot(isCopyPrevent)
        }
        viewModel.autoPlay = mainApplication?.initialized ?: false
    }

    /**
     * Both window changes made in onStart are undone before the base onStop.
     */
    override fun onStop() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.setPreventScreenshot(false)
        super.onStop()
    }

    private fun setNestedScrollY(value: Int) {
        Logger2.debug("startYNestedScroll $value")
        startYNestedScroll = value
    }

    /**
     * Listeners and observers are set up first, then the copied argument video is handed to the
     * view model, and navigation-result observers come last. The copy keeps the argument's own
     * instance out of the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackEvent(
            appName = "mk0uj2",
            eventName = "browse",
            screenType = "video_player"
        )
        setupListeners()
        observeLoginState()
        observeVideoPlayerVisibility()
        observePipMode()
        viewModel.onVideoSelected(navArgs.video.copy())
        observeNavigationResults()
    }

    /**
     * Same outcome as the "VERIFY_RESULT" observer: success reloads for login, and failure sets
     * NAV_TO_MENU, marks the app initialized and pops.
     */
    override fun onVerifyResult(isSuccess: Boolean) {
        if (isSuccess) {
            handleLoginSuccess()
        } else {
            findNavControllerOrNull()?.previousBackStackEntry
                ?.savedStateHandle?.set("NAV_TO_MENU", true)
            mainApplication?.initialized = true
            findNavControllerOrNull()?.popBackStack()
        }
    }

}
