/*
 * Runs the live and missed-game player screen: it hosts one child player fragment per view mode
 * (normal, multi, VR) in frame_layout, lays out the multi-angle videos around the container, and
 * fills the banner, other-game and video lists. Data flows one way, from PlayLiveViewModel
 * LiveData into observers that onViewCreated registers before it hands the navigation game to
 * loadGame, so whatever loadGame publishes reaches them. positionLiveData holds the current view
 * mode and drives switchTab, setTabVisibility and refreshPlaybackState, while selectedAngle marks
 * which angle slot in layoutViewAngle shows a placeholder instead of a video. Child players are
 * always found by the tag from getTabTag, so every add, lookup and removal must use that same tag.
 */
package jp.co.solvodor.ui.screen.playlive

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.cast.framework.CastContext
import com.lantalia.media.multi.MultiVideoView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PlayLiveBinding
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.model.handleDeepLinkFromUrl
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.base.pip.PipActivity
import jp.co.solvodor.ui.base.pip.PipViewModel
import jp.co.solvodor.ui.screen.home.adapter.GameAdapter
import jp.co.solvodor.ui.screen.home.adapter.TopBannerAdapter
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.main.MainViewModel
import jp.co.solvodor.ui.screen.playlive.adapter.GameSelectAdapter
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerFragment
import jp.co.solvodor.ui.screen.playlive.multiviewplayer.MultiViewPlayerFragment
import jp.co.solvodor.ui.screen.video.VideoListAdapter
import jp.co.solvodor.ui.widgets.video.SubVideoView
import jp.co.solvodor.utils.AppUtils
import jp.co.solvodor.utils.setClickSafe
import jp.co.solvodor.utils.setPreventScreenshot
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import browser.BrowserType
import logging.Logger2
import player.ViewMode as TabPosition

/**
 * Implements SubVideoView.VideoSubListener so that each multi-angle video card built in addSubView
 * reports taps back to onVideoTapped.
 */
@AndroidEntryPoint
class PlayLiveFragment:PlayLiveBaseFragment<PlayLiveBinding, PlayLiveViewModel>(), SubVideoView.VideoSubListener {

    /**
     * Returns false only when no child fragment exists, so back handling continues elsewhere.
     * Otherwise it asks the child player for the current mode to close and consumes the back
     * press, even when no child matched or an exception was logged.
     */
    override fun onBackPressed(): Boolean {
        if( childFragmentManager.fragments.isEmpty() ) {
            return false
        }

        try {
            // Only the child that matches the current position is closed. A hidden
            // LivePlayerFragment is left alone while the multi tab is showing, and the reverse is
            // also true.
            childFragmentManager.fragments.forEach { fragment ->
                if( fragment is LivePlayerFragment &&
                    viewModel.isNormalPosition() ) {
                    fragment.onCloseClicked()
                }

                if( fragment is MultiViewPlayerFragment &&
                    viewModel.isMultiPosition() ) {
                    fragment.onCloseClicked()
                }
            }
        } catch (e: Throwable) {
            Logger2.debug("Exception ${e.message}")
        }
        return true
    }

    override val layoutId = R.layout.fragment_play_live
    override val viewModel: PlayLiveViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val pipViewModel: PipViewModel by activityViewModels()
    /**
     * Carries the opened game, the requested starting tab and the live position used by
     * liveToMissPosition.
     */
    private val navArgs: PlayLiveFragmentArgs by navArgs()
    /**
     * Set once in onViewCreated to "live" or "dvr" from the game status, or null for any other
     * status. Every browse and change_view analytics call is skipped while it is null.
     */
    private var statusLabel:String? = null
    /**
     * Keeps the screen awake and blocks screenshots only while the fragment is started. A missing
     * game counts as no copy protection, because null == 1 is false.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        activity?.setPreventScreenshot(viewModel.gameLiveData.value?.copyProtection == 1)
        // Copies the application's background flag into the view model on every start. It falls
        // back to false when mainApplication is null.
        viewModel.isInBackground = mainApplication?.inBackground ?: false
    }

    /**
     * Undoes both window changes from onStart before calling super, so neither the keep-awake flag
     * nor screenshot blocking leaks to the next screen.
     */
    override fun onStop() {
        activity?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        activity?.setPreventScreenshot(false)
        super.onStop()
    }

    /**
     * Fills the caller's Rect with the player frame's on-screen bounds. If the call throws, the
     * Rect keeps whatever it held before and the error is only logged.
     */
    fun captureVisibleRect(rect: Rect){
        try {
            binding.frameLayout.getGlobalVisibleRect(rect)
        } catch (e: Throwable) {
            Logger2.error(e)
        }
    }

    /**
     * Only the companion helpers read and write this value. The fragment itself never uses it for
     * layout.
     */
    private var nestedScrollY = 0
    private fun setNestedScrollY(y:Int){
        Logger2.debug("startYNestedScroll $y")
        nestedScrollY = y
    }

    /**
     * Resets per-view state while binding is still reachable, which is why super runs last.
     * launchCount is regenerated and polling is turned back on in onViewCreated.
     */
    override fun onDestroyView() {
        viewModel.apply {
            launchCount = null
            casting.value = false
        }
        (binding.recyclerGame.adapter as? GameAdapter)?.clearTimers()

        viewModel.pollingEnabled = false
        super.onDestroyView()
    }

    /**
     * On every resume it fires triggerReplay, which leads through the replayEvent observer to
     * refreshPlaybackState. It also restores the playing state recorded in isPlayingMovie.
     */
    override fun onResume() {
        super.onResume()
        viewModel.triggerReplay()
        viewModel.setPlaying(viewModel.isPlayingMovie)
    }

    /**
     * Time in milliseconds of the last accepted switchTab call, used for its 700 ms debounce.
     */
    private var lastTabSwitchTime = 0L
    fun getStartTab() = navArgs.tab

    /** The live position the live player stood at when this game was opened from it, for the missed stream. */
    fun liveToMissPosition() = navArgs.position2dLive

    /**
     * Restarts the current child player only when a replay is pending, the game is neither
     * canceled nor unavailable, and the player has not already loaded. The VR position and a null
     * position do nothing. It runs from the replayEvent observer and 150 ms after every switchTab.
     */
    private fun refreshPlaybackState(){
        if( viewModel.replayEvent.value == true &&
            viewModel.canceledEvent.value != true &&
            viewModel.notAvailableEvent.value != true ) {
            val tabPosition = viewModel.positionLiveData.value

            // Normal tab: refreshGame is called only while the movie is not yet ready, so a
            // playing stream is not reloaded.
            if( tabPosition == TabPosition.NORMAL.position ) {
                if( !viewModel.isMovieReady() ) {
                    val fragment =
                        childFragmentManager.findFragmentByTag(getTabTag(TabPosition.NORMAL.position))
                    if( fragment is LivePlayerFragment ) {
                        fragment.refreshGame()
                    }
                }
            }
            else if( tabPosition == TabPosition.MULTI.position ) {
                // Multi tab: the current game is handed over again only until the multi view
                // reports that it has loaded.
                if( !viewModel.isMultiLoaded ) {
                    val fragment =
                        childFragmentManager.findFragmentByTag(getTabTag(TabPosition.MULTI.position))
                    if( fragment is MultiViewPlayerFragment ) {
                        fragment.setGame(viewModel.gameLiveData.value)
                    }
                }
            }
        }
    }

    /**
     * Unlike refreshPlaybackState, it applies no readiness checks. The normal player is always
     * refreshed and the multi player always gets its own onScreenShown.
     */
    override fun onScreenShown() {
        super.onScreenShown()
        viewModel.triggerReplay()
        val tabPosition = viewModel.positionLiveData.value
        if( tabPosition == TabPosition.NORMAL.position ) {
            val fragment = childFragmentManager.findFragmentByTag(getTabTag(TabPosition.NORMAL.position))
            if( fragment is LivePlayerFragment ) {
                fragment.refreshGame()
            }
        }
        else if( tabPosition == TabPosition.MULTI.position ) {
            val fragment = childFragmentManager.findFragmentByTag(getTabTag(TabPosition.MULTI.position))
            if( fragment is MultiViewPlayerFragment ) {
                fragment.onScreenShown()
            }
        }
    }

    /**
     * Reruns the retry path at once. When a pair is present, it also calls onMemberInfoDelayed 500
     * ms later on the main thread; a null pair only retries.
     */
    override fun onMemberInfoLoaded(m: Pair<Member.Type?, String>?) {
        onRetryRequested()
        m?.let {
            handler.postDelayed({
                onMemberInfoDelayed(m)
            }, 500)
        }
    }

    /**
     * Applies only to the parts of the game that are not free. If is2dFree() is false, any cast
     * session ends and the normal player is told that login succeeded. If isMultiFree is false,
     * the angle views are cleared and the multi player restarts. With no game loaded, both checks
     * are false and only triggerReplay runs.
     */
    override fun onRetryRequested() {
        super.onRetryRequested()
        viewModel.triggerReplay()
        if( viewModel.gameLiveData.value?.is2dFree() == false ) {
            endCastSession()
            val fragment = childFragmentManager.findFragmentByTag(getTabTag(TabPosition.NORMAL.position))
            if (fragment is LivePlayerFragment) {
                fragment.handleLoginSuccess()
            }
        }
        if( viewModel.gameLiveData.value?.isMultiFree == false ) {
            binding.layoutViewAngle.removeAllViews()
            val fragment = childFragmentManager.findFragmentByTag(getTabTag(TabPosition.MULTI.position))
            if (fragment is MultiViewPlayerFragment) {
                fragment.onStartupComplete()
            }
        }
    }

    /**
     * Bound to the main looper so the delayed hint hiding and member callbacks touch views on the
     * UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Setup order matters: view-model observers, tabs, banners, lists and adapters are all wired,
     * and the per-view flags reset, before loadGame publishes the game. The title acts as a manual
     * refresh button for the normal player.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textMultiAngleHint.run {
            // The multi-angle hint appears only for games that have angles, and it is hidden 1500
            // ms later whichever way it started.
            if( navArgs.game.hasMultiAngles() ){
                visibility = View.VISIBLE
            }
            else {
                visibility = View.GONE
            }
        }

        handler.postDelayed({
            binding.textMultiAngleHint.visibility = View.GONE
        }, 1500)

        statusLabel = when(navArgs.game.gameStatus) {
            Game.Status.LIVE -> {
                "live"
            }
            Game.Status.MISSED -> {
                "dvr"
            }
            else -> {
                null
            }
        }

        // A new random value for every view creation. onDestroyView clears it, so each visit to
        // the screen gets its own value.
        viewModel.launchCount = AppUtils.generateRandomString()
        observeViewModels()
        setupTabs()
        setupBanners()
        setupSecondaryLists()
        setupAdapters()
        resetPlaybackFlags()
        observeStates()
        observePipMode()
        // Called last so that every observer registered above sees the game this produces.
        viewModel.loadGame(navArgs.game)

        binding.textTitle.run {
            // Does nothing when the normal player fragment has not been added, because
            // refreshNormalTab finds no match.
            setClickSafe {
                refreshNormalTab()
            }
        }
    }

    /**
     * Clears the view model's per-visit flags so a recreated view does not inherit limits,
     * tracking or dialog state from the previous one. Auto-rotation is switched back on.
     */
    private fun resetPlaybackFlags() {
        viewModel.isStartPlayTracked = false
        viewModel.isViewLimitReached = false
        viewModel.isNetworkDialogShown = false
        viewModel.isAutoRotate = true
    }

    @SuppressLint("SourceLockedOrientationActivity", "ClickableViewAccessibility")
    private fun observeViewModels() {
        viewModel.pollingEnabled = true

        binding.imageClose.run {
            setClickSafe {
                // The back-stack pop happens inside the log callback, so the screen closes only
                // once sendLogAdjust invokes it. isClosing is set before the log call.
                viewModel.isClosing = true
                viewModel.sendLogAdjust(
                    "998kdo", "user_action",
                    "livedvr_player", "close", "tap",
                    if( viewModel.positionLiveData.value==TabPosition.VR.position ) {
                        "vr"
                    }
                    else null,
                    callback = {
                        findNavControllerOrNull()?.popBackStack()
                    })
            }
        }

        // When the live ends, the activity is locked to portrait and the current game is reopened
        // through showGameOptions, which also ends casting.
        viewModel.liveEndEvent.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            viewModel.gameLiveData.value?.let {
                showGameOptions(it)
            }
        }

        // On entering the multi tab, angle touches are disabled while a cast session exists and
        // enabled when none does.
        viewModel.positionLiveData.observe( viewLifecycleOwner ) {
            if( it == TabPosition.MULTI.position ){
                setAngleTouchDisabled(isCastAvailable())
            }
        }

        viewModel.casting.observe( viewLifecycleOwner ) {
            setAngleTouchDisabled(it == true)
        }

        // Every replay emission goes through refreshPlaybackState, which itself checks the replay,
        // canceled and not-available flags.
        viewModel.replayEvent.observe(viewLifecycleOwner) {
            refreshPlaybackState()
        }

        // Shows the front overlay with the canceled message and tears down both child players
        // through removeTabFragments.
        viewModel.canceledEvent.observe(viewLifecycleOwner) {
            binding.groupFrontPlayer.visibility = View.VISIBLE
            binding.textFrontPlayer.text = getString(R.string.play_live_canceled)
            removeTabFragments()
        }

        // Same teardown as the canceled case, with the not-available message instead.
        viewModel.notAvailableEvent.observe(viewLifecycleOwner) {
            binding.groupFrontPlayer.visibility = View.VISIBLE
            binding.textFrontPlayer.text = getString(R.string.video_not_available)
            removeTabFragments()
        }

        // Each game emission wires the tab buttons and picks a tab through setupPlayerTabs. It
        // then re-applies screenshot blocking from the new game's copyProtection.
        viewModel.gameLiveData.observe( viewLifecycleOwner ) {
            setupPlayerTabs()
            activity?.setPreventScreenshot(viewModel.gameLiveData.value?.copyProtection == 1)
        }

        mainViewModel.loginErrorEvent.observe(viewLifecycleOwner) {
            onMemberInfoLoaded(it)
        }

        viewModel.reloadEvent.observe(viewLifecycleOwner) {
            onRetryRequested()
        }

        // Skipped when the fragment has no context. The player background and the click-catching
        // view share one SwipeBottomGesture. One SwipeBottomAtTopGesture with its
        // ScrollPositionSaver is shared by the scroll container and all three lists, so they all
        // use the same saved scroll position.
        context?.let { context ->
            val swipeBottomGesture = SwipeBottomGesture(context, this)
            binding.viewPlayerBack.setOnTouchListener(swipeBottomGesture)
            binding.viewCanClick.setOnTouchListener(swipeBottomGesture)

            val scrollPositionSaver = ScrollPositionSaver(this)
            val swipeBottomAtTopGesture = SwipeBottomAtTopGesture(context, this, scrollPositionSaver)
            binding.scrollContent.setOnTouchListener(swipeBottomAtTopGesture)
            binding.contentExpanded.setOnTouchListener(swipeBottomAtTopGesture)
            binding.recyclerBanner.setOnTouchListener(swipeBottomAtTopGesture)
            binding.recyclerVideo.setOnTouchListener(swipeBottomAtTopGesture)
            binding.recyclerGame.setOnTouchListener(swipeBottomAtTopGesture)
        }
    }

    /**
     * Intentionally empty: sub videos are created with enableResizeScreen set to false, and expand
     * requests are not acted on here.
     */
    override fun onExpandRequested(videoSubWidget: SubVideoView, layout: Int) {

    }

    override fun onResizeRequested() {
    }

    /**
     * Swaps the tapped angle into the placeholder slot. Taps are ignored unless the fragment is
     * resumed, and swapping happens only when nothing is casting and the multi-angle views are
     * shown. Example: selected 2, tap 3. Child 1 is removed, video 2 goes back in at child 1,
     * child 2 (video 3) is removed, placeholder 3 goes in at child 2, and selectedAngle becomes 3.
     * Any exception is logged and can leave the layout half swapped.
     */
    override fun onVideoTapped(index: Int) {
        if( !isResumed ) {
            return
        }
        // The change_view log is sent for live and missed games only, with the 1-based angle index
        // as its last value.
        if( !statusLabel.isNullOrEmpty() ) {
            viewModel.sendLogAdjust(
                "bfw7hs", "change_view",
                viewModel.gameLiveData.value?.gameClassName, statusLabel,
                "multi", viewModel.gameLiveData.value?.gameId,
                index.toString())
        }
        if( !isCastAvailable() && viewModel.isMultiAngleShown ) {
            try {
                // Tapping the angle that is already selected changes nothing.
                if( index != (viewModel.selectedAngle.value ?: 0) ) {
                    // Swap the tapped angle into the thumbnail slot and put the previous one back as a video
                    binding.layoutViewAngle.removeViewAt((viewModel.selectedAngle.value ?: 0) - 1)
                    val previousAngle = (viewModel.selectedAngle.value ?: 0)
                    // Reset to 0 first because addSubView skips the index equal to selectedAngle,
                    // so otherwise the previous angle would not get its video card back.
                    viewModel.selectedAngle.value = 0
                    addSubView(
                        binding.layoutViewAngle,
                        viewModel.screenGames[previousAngle - 1], previousAngle, true
                    )
                    // Child i-1 always holds angle i, so after re-inserting the previous angle,
                    // index-1 is the tapped angle's video card.
                    binding.layoutViewAngle.removeViewAt(index - 1)
                    addSubThumbnail(
                        binding.layoutViewAngle,
                        viewModel.screenGames[index - 1], index, true
                    )
                    // The new selection is stored only after both views are in place, and then
                    // angleChangedEvent notifies its listeners.
                    viewModel.selectedAngle.value = index
                    viewModel.angleChangedEvent.call()
                }
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }
    }

    /**
     * Every banner tap is logged, and blank URLs stop there. EXTERNAL banners go through
     * handleUrl, which handles deep links or an outside app; INTERNAL0 and every other type open
     * the in-app web view popup.
     */
    private fun setupBanners() {
        val bannerAdapter = TopBannerAdapter { topBanner, _ ->
            viewModel.sendLogAdjust(
                "998kdo", "user_action",
                "livedvr_player", "banner",
                "tap")
            val url = topBanner.url
            if( !url.isNullOrBlank() ) {
                when( topBanner.isBrowser ) {
                    BrowserType.EXTERNAL.type -> {
                        handleUrl(url)
                    }
                    BrowserType.INTERNAL0.type -> {
                        navigateToUrl(url)
                    }
                    else -> {
                        navigateToUrl(url)
                    }
                }
            }
        }
        binding.recyclerBanner.adapter = bannerAdapter
        viewModel.liveBannersLiveData.observe(viewLifecycleOwner) {
            bannerAdapter.submitList(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupAdapters() {
        val gameAdapter = GameAdapter(
            requireContext(),
            liveStartListener = { _, _ ->
                viewModel.updateLiveVideos()
            },
            liveEndListener = { _, _ ->
                viewModel.updateLiveVideos()
            },
            missedEndListener = { _, _ ->
                viewModel.updateLiveVideos()
            },
            beforeLiveListener = { game, _ ->
                sendLiveEvent(game)
                navigateToGameDefault(game)
            },
            liveListener = { game, _ ->
                sendLiveEvent(game)
                navigateToGameDefault(game)
            },
            missedListener = { game, _ ->
                sendLiveEvent(game)
                navigateToGameDefault(game)
            }
        )
        binding.recyclerGame.adapter = gameAdapter
        viewModel.gamesLiveData.observe(viewLifecycleOwner) {
            gameAdapter.submitList(it)
        }

        // Redraws the whole game list only when the paid flag actually changes. A null member
        // gives a null flag, which counts as a change from true or false.
        viewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            (binding.recyclerGame.adapter as? GameAdapter)?.let {
                val isPaid = member?.isPaidUser
                if( it.isPaidUser != isPaid ) {
                    it.isPaidUser = isPaid
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupSecondaryLists() {
        viewModel.memberLiveData.observe(viewLifecycleOwner) {
            val isPaid = it?.isPaidUser
            (binding.recyclerVideo.adapter as? VideoListAdapter)?.let {
                if( it.isPaidUser != isPaid ) {
                    it.isPaidUser = isPaid
                    it.notifyDataSetChanged()
                }
            }
        }

        val videoListAdapter = VideoListAdapter(
            itemClickListener = { video ->
                viewModel.sendLogAdjust(
                    "998kdo", "user_action",
                    "livedvr_player", "freeview_vod",
                    "tap", video.id)
                navigateToVideo(video)
            },
        )
        binding.recyclerVideo.adapter = videoListAdapter
        viewModel.videosLiveData.observe(viewLifecycleOwner) {
            videoListAdapter.submitList(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupTabs() {
        val gameSelectAdapter = GameSelectAdapter(
            requireContext(), navArgs.game.gameId, {
            // Flips the toggle: a null or false value becomes true, and true becomes false. The
            // arrow and the other-games label use the same flip below.
            viewModel.swipeEvent.value = viewModel.swipeEvent.value != true
            if( navArgs.game.gameId != it.gameId ) {
                viewModel.sendLogAdjust(
                    "998kdo", "user_action",
                    "livedvr_player", "other_games",
                    "tap", it.gameId)
                navigateToGameDefault(it)
            }
        })
        binding.recyclerSelectGame.adapter = gameSelectAdapter
        viewModel.liveVideoGamesLiveData.observe(viewLifecycleOwner) {
            gameSelectAdapter.submitList(it)
        }

        binding.imageArrow.setOnClickListener {
            viewModel.swipeEvent.value = viewModel.swipeEvent.value != true
        }
        binding.textOtherGames.setOnClickListener {
            viewModel.swipeEvent.value = viewModel.swipeEvent.value != true
        }
        viewModel.swipeEvent.observe(viewLifecycleOwner) {
            // The selector's selected state mirrors the toggle, and a null value is treated as not
            // selected.
            binding.recyclerSelectGame.isSelected = it == true
        }
    }

    /**
     * Runs on every game emission. It wires the three mode buttons, each logging a tap and a
     * browse event before switching, and then either picks the first tab or only logs a browse for
     * the tab already shown.
     */
    private fun setupPlayerTabs() {
        binding.viewAngleNormal.setClickSafe {
            if( !statusLabel.isNullOrEmpty() ) {
                viewModel.sendLogAdjust("998kdo", "user_action", "livedvr_player", "normal_tab", "tap")
                viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "normal")
            }
            switchTab(TabPosition.NORMAL.position)
        }

        binding.viewAngleMulti.setClickSafe {
            if( !statusLabel.isNullOrEmpty() ) {
                viewModel.sendLogAdjust("998kdo", "user_action", "livedvr_player", "multi_tab", "tap")
                viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "multi")
            }
            switchTab(TabPosition.MULTI.position)
        }

        binding.viewAngleVr.setClickSafe {
            if( !statusLabel.isNullOrEmpty() ) {
                viewModel.sendLogAdjust("998kdo", "user_action", "livedvr_player", "vr_tab", "tap")
                viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "vr")
            }
            switchTab(TabPosition.VR.position)
        }

        // Any cast session is ended when the game has no 2D stream; a game that has not loaded
        // also fails has2d() == true.
        if( viewModel.gameLiveData.value?.has2d() != true && isCastAvailable() ) {
            endCastSession()
        }

        // First selection: the requested tab is used when the game offers that mode; otherwise the
        // first available mode in the order normal, multi, VR. Example: tab is VR, no VR and no
        // 2D, but multi angles exist, so MULTI is chosen. With no mode at all, nothing is selected
        // and the position stays null.
        if( viewModel.positionLiveData.value == null ) {
            // First selection: requested tab if available, else the first available tab
            if( navArgs.tab == TabPosition.NORMAL.position &&
                viewModel.gameLiveData.value?.has2d() == true ) {
                if( !statusLabel.isNullOrEmpty() ) {
                    viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "normal")
                }
                switchTab(navArgs.tab)
            }
            else if( navArgs.tab == TabPosition.MULTI.position &&
                viewModel.gameLiveData.value?.hasMultiAngles() == true ) {
                if( !statusLabel.isNullOrEmpty() ) {
                    viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "multi")
                }
                switchTab(navArgs.tab)
            }
            else if( navArgs.tab == TabPosition.VR.position &&
                viewModel.gameLiveData.value?.hasVr() == true ) {
                if( !statusLabel.isNullOrEmpty() ) {
                    viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "vr")
                }
                switchTab(navArgs.tab)
            }
            else if( !isCastAvailable() ) {
                if( viewModel.gameLiveData.value?.has2d() == true ) {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "normal")
                    }
                    switchTab(TabPosition.NORMAL.position)
                }
                else if( viewModel.gameLiveData.value?.hasMultiAngles() == true ) {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "multi")
                    }
                    switchTab(TabPosition.MULTI.position)
                }
                else if( viewModel.gameLiveData.value?.hasVr() == true ) {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "vr")
                    }
                    switchTab(TabPosition.VR.position)
                }
            }
            else {
                if( viewModel.gameLiveData.value?.has2d() == true ) {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "normal")
                    }
                    switchTab(TabPosition.NORMAL.position)
                }
                else if( viewModel.gameLiveData.value?.hasMultiAngles() == true ) {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "multi")
                    }
                    switchTab(TabPosition.MULTI.position)
                }
                else if( viewModel.gameLiveData.value?.hasVr() == true ) {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "vr")
                    }
                    switchTab(TabPosition.VR.position)
                }
            }
        }
        else {
            when( viewModel.positionLiveData.value ) {
                TabPosition.MULTI.position -> {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "multi")
                    }
                }
                TabPosition.NORMAL.position -> {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "normal")
                    }
                }
                TabPosition.VR.position -> {
                    if( !statusLabel.isNullOrEmpty() ) {
                        viewModel.sendLogAdjust("mk0uj2", "browse", "livedvr_player", statusLabel, "vr")
                    }
                }
            }
        }

        // Shows the angle overlay and its background only on the multi tab.
        viewModel.positionLiveData.observe(viewLifecycleOwner) {
            setTabVisibility(viewModel.positionLiveData.value)
        }
    }

    /**
     * Connects the view model's UI events to the view. hideControlsEvent hides all controls and
     * the progress indicator. showControlsEvent restores them, with each mode button shown only if
     * its mode flag is true, and shows the bottom navigation. startEvent locks the angle cards
     * against touch.
     */
    private fun observeStates() {
        viewModel.run {
            angleViewsEvent.observe(viewLifecycleOwner) {
                createAngleViews()
            }

            hideControlsEvent.observe(viewLifecycleOwner) {
                binding.run {
                    imageClose.visibility = View.GONE
                    viewTab.visibility = View.GONE
                    viewBottomTab.visibility = View.GONE
                    groupTabs.visibility = View.GONE
                    scrollContent.visibility = View.GONE
                }
                (activity as? MainActivity)?.hideProgress()
            }

            showControlsEvent.observe(viewLifecycleOwner) {
                binding.run {
                    imageClose.visibility = View.VISIBLE
                    // The top and bottom tab bars come back only once playback is ready; the close
                    // button and content return regardless.
                    showControlsIfReady()
                    groupTabs.visibility =
                        if( showAnyModeLiveData.value==true ) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                    viewAngleNormal.visibility =
                        if( show2dLiveData.value==true ) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                    viewAngleMulti.visibility =
                        if( showMultiAngleLiveData.value==true ) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                    viewAngleVr.visibility =
                        if( showVrLiveData.value==true ) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                    scrollContent.visibility = View.VISIBLE
                }
                (activity as? MainActivity)?.showBottomNav()
            }

            startEvent.observe(viewLifecycleOwner) {
                setAngleTouchDisabled(true)
            }
        }
    }

    /**
     * Puts an inflated placeholder with the angle's label in the slot for the selected angle,
     * using the same geometry as addSubView. forceAdd inserts it at child index-1 to keep the
     * angle order; otherwise it is appended. An index outside 1 to 4 leaves both margins at 0, at
     * the top left.
     */
    private fun addSubThumbnail(container:RelativeLayout, playerView: MultiVideoView,
        index:Int, forceAdd:Boolean = false) {
        Logger2.debug("addSubThumbnailPortrait index $index")

        // Read at call time, so before the container is laid out both are 0 and the placeholder is
        // sized 0 wide.
        val width = container.width
        val height = container.height

        val w = playerView.videoWidth.toFloat()
        val h = playerView.videoHeight.toFloat()
        val ratio = w/h

        // Each thumbnail is a quarter of the container width, with its height taken from the video
        // aspect ratio. edgeMargin is the gap from the container edge. For example, with a
        // 1080x1080 container and 1920x1080 video, the size is 270x151 and edgeMargin is 50. Index
        // 1 is placed at (405, 50) and index 2 at (760, 464).
        val subWidth = width/4
        val subHeight = (subWidth/ratio).toInt()

        val layoutParams = RelativeLayout.LayoutParams(
            subWidth, subHeight)

        val edgeMargin = subHeight/3

        when(index) {
            1 -> {
                layoutParams.leftMargin = (width - subWidth)/2
                layoutParams.topMargin = edgeMargin
            }
            2 -> {
                layoutParams.leftMargin = width - edgeMargin - subWidth
                layoutParams.topMargin = (height - subHeight)/2
            }
            3 -> {
                layoutParams.leftMargin = (width - subWidth)/2
                layoutParams.topMargin = height - edgeMargin - subHeight
            }
            4 -> {
                layoutParams.leftMargin = edgeMargin
                layoutParams.topMargin = (height - subHeight)/2
            }
        }

        val isPlayingLayout = LayoutInflater.from(requireContext()).
            inflate(R.layout.layout_is_playing_portrait, null)
        isPlayingLayout?.let { isPlayingLayout ->
            isPlayingLayout.layoutParams = layoutParams
            isPlayingLayout.findViewById<TextView>(R.id.text_label)?.run {
                // The label comes from getAngleLabel, which takes the same 1-based index.
                text = getAngleLabel(index)
            }
            if( forceAdd ) {
                // Inserting at index-1 puts the view where the angle's old card was removed in
                // onVideoTapped.
                container.addView(isPlayingLayout, index-1)
            }
            else {
                container.addView(isPlayingLayout)
            }
        }
    }

    /**
     * Builds a rounded card for one angle: a SubVideoView showing the given player, with this
     * fragment as tap listener, and a label pinned to the bottom. The selected angle is skipped
     * entirely because its slot holds a placeholder. Using the 1080x1080 container and 270x151
     * card from addSubThumbnail, index 3 sits at (405, 879) and index 4 at (50, 464).
     */
    private fun addSubView(container:RelativeLayout, playerView:MultiVideoView,
        index: Int, forceAdd: Boolean = false) {
        Logger2.debug("addSubViewPortrait index $index")

        val w = playerView.videoWidth.toFloat()
        val h = playerView.videoHeight.toFloat()
        val ratio = w/h

        val width = container.width
        val height = container.height
        // Padding taken from a dimension resource, applied inside the card, so a strip of the
        // card's background frames the video.
        val padding = resources.getDimension(R.dimen.dp_1).toInt()
        if( index!=(viewModel.selectedAngle.value ?: 0) ) {
            val subWidth = width / 4
            val subHeight = (subWidth / ratio).toInt()

            val layoutParams = RelativeLayout.LayoutParams(
                subWidth, subHeight
            )

            val edgeMargin = subHeight/3
            when (index) {
                1 -> {
                    layoutParams.leftMargin = (width - subWidth) / 2
                    layoutParams.topMargin = edgeMargin
                }
                2 -> {
                    layoutParams.leftMargin = width - edgeMargin - subWidth
                    layoutParams.topMargin = (height - subHeight) / 2
                }
                3 -> {
                    layoutParams.leftMargin = (width - subWidth) / 2
                    layoutParams.topMargin = height - edgeMargin - subHeight
                }
                4 -> {
                    layoutParams.leftMargin = edgeMargin
                    layoutParams.topMargin = (height - subHeight) / 2
                }
            }

            val cardView = CardView(requireContext())
                .apply {
                    setBackgroundResource(R.drawable.bg_corner_white)
                    this.layoutParams = layoutParams
                }

            val subVideoView = SubVideoView(requireContext(), index)
            subVideoView.apply {
                attachPlayerView(playerView, 0, 0)
                setVideoSubListener(this@PlayLiveFragment)
                // Sub videos neither come to the front nor offer resizing, which matches the empty
                // onExpandRequested and onResizeRequested.
                bringToFront = false
                enableResizeScreen = false
                setPadding(padding, padding, padding, padding)
                cardView.addView(this)
            }

            // A single-line label that is cut off with an ellipsis and centered along the card's
            // bottom edge. Its bottom and side margins come from dimension resources.
            val textView = TextView(requireContext())
                .apply {
                    text = getAngleLabel(index)
                    setTextColor(requireContext().getColor(R.color.white_96))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP,11f)
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.hiraginosans_w6)
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.bottomMargin = this@PlayLiveFragment.resources.getDimension(R.dimen.dp_8).toInt()
                    params.leftMargin = this@PlayLiveFragment.resources.getDimension(R.dimen.dp_4).toInt()
                    params.rightMargin = this@PlayLiveFragment.resources.getDimension(R.dimen.dp_4).toInt()
                    ellipsize = TextUtils.TruncateAt.END
                    setSingleLine(true)
                    maxLines = 1
                    this.layoutParams = params
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    cardView.addView(this)
                }

            // forceAdd keeps child index-1 equal to angle index-1 when rebuilding a single card
            // during an angle swap.
            if( forceAdd ) {
                container.addView(cardView, index-1)
            }
            else {
                container.addView(cardView)
            }
        }
    }

    /**
     * Calls within 700 ms of the last accepted switch are dropped entirely, and the position is
     * not updated either. Example: accepted at 1000 ms, ignored at 1500, accepted at 1800.
     * Children are hidden rather than removed, so switching back reuses the same player instance.
     * When the game is canceled or unavailable, no transaction runs but the position is still
     * updated.
     */
    private fun switchTab(targetTab: Int) {
        if( System.currentTimeMillis()-lastTabSwitchTime<700 ) {
            return
        }

        lastTabSwitchTime = System.currentTimeMillis()

        if( viewModel.canceledEvent.value != true &&
            viewModel.notAvailableEvent.value != true ) {
            // With no tab yet, the normal tag is assumed, so the first switch hides a normal
            // player only if one already exists.
            val currentTab = viewModel.positionLiveData.value ?: TabPosition.NORMAL.position
            val currentTag = getTabTag(currentTab)
            val newTag = getTabTag(targetTab)

            val transaction = childFragmentManager.beginTransaction()

            // Hide current fragment if it exists
            childFragmentManager.findFragmentByTag(currentTag)?.let {
                transaction.hide(it)
            }

            // Show or add new fragment
            val newFragment = childFragmentManager.findFragmentByTag(newTag)
            newFragment?.let {
                transaction.show(it)
            } ?: run {
                val instance = createTabFragment(targetTab)
                if( instance.isAdded ) {
                    transaction.show(instance)
                }
                else {
                    // Added under the tab's tag so every later findFragmentByTag in this class
                    // finds it.
                    transaction.add(R.id.frame_layout, instance, newTag)
                }
            }

            // Commit the transaction
            transaction.commit()
        }

        // Set after the transaction, so observers of the position see the new mode once the child
        // change is already queued.
        viewModel.positionLiveData.value = targetTab
        // commit() is asynchronous, so the 150 ms delay gives the transaction time to run before
        // refreshPlaybackState looks the new child up by its tag.
        lifecycleScope.launch {
            delay(150)
            refreshPlaybackState()
        }
    }

    /**
     * Only the multi position shows the angle layout and its background. Normal and VR hide both,
     * and null or any other value leaves them unchanged.
     */
    private fun setTabVisibility(at: Int?) {
        if( at == TabPosition.NORMAL.position ) {
            binding.imageBgMultiAngles.visibility = View.GONE
            binding.layoutViewAngle.visibility = View.GONE
        }
        else if( at == TabPosition.MULTI.position ) {
            binding.imageBgMultiAngles.visibility = View.VISIBLE
            binding.layoutViewAngle.visibility = View.VISIBLE
        }
        else if( at == TabPosition.VR.position ) {
            binding.imageBgMultiAngles.visibility = View.GONE
            binding.layoutViewAngle.visibility = View.GONE
        }
    }

    /**
     * Joins TAB_TAG with the position number, giving one tag per view mode.
     */
    private fun getTabTag(tabPosition: Int) = "$TAB_TAG$tabPosition"

    /**
     * VR and any unknown position get an empty placeholder Fragment. The multi player receives the
     * loaded game, or the navigation game if nothing has loaded yet.
     */
    private fun createTabFragment(position: Int): Fragment {
        return when (position) {
            TabPosition.NORMAL.position -> LivePlayerFragment.newInstance()
            TabPosition.MULTI.position ->
                MultiViewPlayerFragment.newInstance(viewModel.gameLiveData.value ?: navArgs.game)
            else -> {
                Fragment()
            }
        }
    }

    /**
     * Before opening another game on its default tab, fires tabChangeEvent and sets isTabReady, as
     * navigateToGame and navigateToVideo also do.
     */
    private fun navigateToGameDefault(game:Game) {
        viewModel.tabChangeEvent.call()
        viewModel.isTabReady = true
        findNavControllerOrNull()?.navigate(
            PlayLiveDirections.toPlayOtherLive(game))
    }

    /**
     * Opens a game on a given tab and passes along the normal player's parent play position, or 0
     * when no normal player exists.
     */
    private fun navigateToGame(game:Game, tab:Int) {
        viewModel.tabChangeEvent.call()
        viewModel.isTabReady = true
        findNavControllerOrNull()?.navigate(
            PlayLiveDirections.toPlayLive(game, tab,
                (childFragmentManager.findFragmentByTag(getTabTag(TabPosition.NORMAL.position))
                    as? LivePlayerFragment)?.getParentPlayPosition() ?: 0))
    }

    private fun navigateToVideo(video: Video) {
        viewModel.tabChangeEvent.call()
        viewModel.isTabReady = true
        findNavControllerOrNull()?.navigate(
            PlayLiveDirections.toPlayVideo(video))
    }

    /**
     * Opens the in-app web view popup with an empty title by default. It sets isTabReady but,
     * unlike the other navigation helpers, does not fire tabChangeEvent.
     */
    private fun navigateToUrl(url:String, title:String = "") {
        viewModel.isTabReady = true
        findNavControllerOrNull()?.navigate(
            PlayLiveDirections.toPopupWebView(
                url, title))
    }

    private fun refreshNormalTab() {
        val fragment = childFragmentManager.findFragmentByTag(getTabTag(TabPosition.NORMAL.position))
        (fragment as? LivePlayerFragment)?.refreshGame()
    }

    /**
     * True whenever AppUtils reports a current cast session. It needs an attached context because
     * of requireContext.
     */
    private fun isCastAvailable() = AppUtils.getCurrentCastSession(requireContext()) != null

    /**
     * Passing true asks the Cast SDK to also stop playback on the receiver. A RemoteException is
     * only logged.
     */
    private fun endCastSession() {
        try {
            CastContext.getSharedInstance(requireContext()).sessionManager.endCurrentSession(true)
        } catch (ex: RemoteException) {
            Logger2.error(ex)
        }
    }

    /**
     * Intentionally empty. Calling it has no effect.
     */
    fun onWindowFocusChangedLike() {

    }

    /**
     * Tears down both real players: casting ends, the normal player is closed and the multi player
     * reset before removal, and the angle cards are cleared. The VR placeholder and
     * positionLiveData are left untouched.
     */
    private fun removeTabFragments(){
        endCastSession()
        val transaction = childFragmentManager.beginTransaction()

        var fragment:Fragment? = childFragmentManager.findFragmentByTag(getTabTag(TabPosition.NORMAL.position))
        if( fragment is LivePlayerFragment ) {
            fragment.closePlayer()
            transaction.remove(fragment)
        }

        fragment = childFragmentManager.findFragmentByTag(getTabTag(TabPosition.MULTI.position))
        if( fragment is MultiViewPlayerFragment ) {
            fragment.stopAndReset()
            transaction.remove(fragment)
        }

        binding.layoutViewAngle.removeAllViews()

        transaction.commit()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun handleSwipeDown() {
        Logger2.debug("handleSwipeDown")
        if( viewModel.isFullScreen  ) {
            val fragment = childFragmentManager.findFragmentByTag(getTabTag(TabPosition.NORMAL.position))
            (fragment as? LivePlayerFragment)?.onCloseClicked()
        }
        else {
            findNavControllerOrNull()?.popBackStack()
        }
    }

    /**
     * Custom-scheme links go to handleDeepLinkFromUrl with four handlers: game, video, route and
     * home. Any other URL is opened by an outside app through ACTION_VIEW, and if no app can
     * handle it, it opens in the in-app web view. Only ActivityNotFoundException is caught here.
     */
    private fun handleUrl(htmlUrl: String) {
        try {
            if (htmlUrl.startsWith("baseballlive://open/")) {
                handleDeepLinkFromUrl(
                    htmlUrl,
                    {id,tab -> navigateToGame(Game(
                        gameId = id,
                        isMultiangle = if( tab == TabPosition.MULTI.position ) 1 else 0
                    ), tab) },
                    {id -> navigateToVideo(Video(
                        id = id
                    )) },
                    {route ->
                        findNavControllerOrNull()?.navigate(
                            PlayLiveDirections.toDefaultDirections())
                        (activity as? MainActivity)?.navigateToRoute(route)
                    },
                    {
                        // The route and home handlers both reset navigation with the default
                        // directions first and then let MainActivity move to the target.
                        findNavControllerOrNull()?.navigate(
                            PlayLiveDirections.toDefaultDirections())
                        (activity as? MainActivity)?.navigateBackToHome()
                    }
                )
            } else {
                viewModel.isTabReady = true
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(htmlUrl))
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            navigateToUrl(htmlUrl)
        }
    }

    /**
     * Takes a 1-based angle index. Example: index 2 reads the game's second angle label; if the
     * game lists only one angle, it falls back to the second entry of the resource array, and if
     * that is missing too, it returns an empty string.
     */
    fun getAngleLabel(angleIndex:Int):String {
        return viewModel.gameLiveData.value?.multiangle?.angles?.getOrNull(angleIndex-1)?.label ?:
        resources.getStringArray(R.array.multi_angle_label).getOrNull(angleIndex-1) ?: ""
    }

    /**
     * Registers the observer only when PIP controls are enabled. Entering PIP always hides the
     * controls; leaving PIP shows them again unless the player is in full screen.
     */
    private fun observePipMode() {
        if( pipViewModel.isControlsEnabled() ) {
            pipViewModel.getPipMode().observe(viewLifecycleOwner) { isPipMode ->
                if (isPipMode) {
                    viewModel.hideControlsEvent.call()
                }
                else {
                    if( viewModel.isFullScreen ) {
                        viewModel.hideControlsEvent.call()
                    }
                    else {
                        viewModel.showControlsEvent.call()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the angle layout from the first four players, in order, so child i-1 always holds
     * angle i, which onVideoTapped relies on. The selected angle gets a placeholder and the rest
     * get video cards; with selectedAngle 0 or null, all of them are video cards.
     */
    private fun createAngleViews() {
        Logger2.debug("createAngleViewsPortrait")
        binding.layoutViewAngle.removeAllViews()
        viewModel.screenGames.take(4).forEachIndexed { index, playerView ->
            val angleIndex = index + 1
            if( angleIndex == (viewModel.selectedAngle.value ?: 0) ) {
                addSubThumbnail(
                    binding.layoutViewAngle,
                    playerView, angleIndex
                )
            }
            else {
                addSubView(
                    binding.layoutViewAngle,
                    playerView, angleIndex
                )
            }
        }
    }

    /**
     * Only CardView children whose first child is a SubVideoView are changed. Inflated
     * placeholders are skipped, and any error is logged.
     */
    private fun setAngleTouchDisabled(disable:Boolean) {
        try {
            for (i in 0 until binding.layoutViewAngle.childCount) {
                val view: View = binding.layoutViewAngle.get(i)
                if (view is CardView) {
                    val videoSubView: View = view.getChildAt(0)
                    if (videoSubView is SubVideoView) {
                        videoSubView.disableTouch = disable
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * Only ever shows the tab bars. If playback is not ready, their visibility is left as it was.
     */
    private fun showControlsIfReady() {
        if( viewModel.playbackReady.value == true ) {
            binding.viewTab.visibility = View.VISIBLE
            binding.viewBottomTab.visibility = View.VISIBLE
        }
    }

    private fun sendLiveEvent(g:Game) {
        viewModel.sendLogAdjust(
            "998kdo", "user_action",
            "livedvr_player", "live",
            "tap", g.gameId
        )
    }

    /**
     * Ends casting, reopens the game on the current tab (NOT_SET when there is none), and then
     * moves the whole task to the back if the activity is in PIP mode.
     */
    private fun showGameOptions(game: Game) {
        endCastSession()
        navigateToGame(game, viewModel.positionLiveData.value ?: TabPosition.NOT_SET.position)
        if( (activity as? PipActivity<*, *>)?.isInPipMode() == true ) {
            activity?.moveTaskToBack(true)
        }
    }

    fun navigateToPlayerSettings() {
        findNavControllerOrNull()?.navigate(
            PlayLiveDirections.toSubscription(
                false, true, true))
    }

    companion object {
        /**
         * Prefix that getTabTag joins with a position number to name each child player.
         */
        private const val TAB_TAG = "PLAY_LIVE_TAB_TAG"

        // The swipe helpers read and keep the content's scroll position through these.
        internal fun getNestedScrollYOf(fragment: PlayLiveFragment) = fragment.nestedScrollY
        internal fun setNestedScrollYFor(fragment: PlayLiveFragment, y: Int) = fragment.setNestedScrollY(y)
        /**
         * Exposes the binding so the swipe helpers can reach this fragment's views.
         */
        internal fun getBindingOf(fragment: PlayLiveFragment) = fragment.binding
    }
}
