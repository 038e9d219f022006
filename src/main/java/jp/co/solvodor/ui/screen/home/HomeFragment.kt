/*
 * Builds the home screen by binding HomeViewModel LiveData streams to a carousel pager, seven game
 * lists, missed-video, VOD, top-banner and news lists, and sends each tap to navigation, an
 * external app or deep link handling, logging most taps through sendLogAdjust. onViewCreated wires
 * every section once per view. Carousel playback is driven by page selection, by whether the
 * carousel is scrolled into view, and by onPause/onResume. The view model's selectedTab and the
 * bannerChanged flag are shared between refresh, adapter replacement and the page callback. Each
 * onResume reinitialises the view model and then either consumes MainActivity's pending deep link
 * or asks for notification permission and logs out.
 */
package jp.co.solvodor.ui.screen.home

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentHomeBinding
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.DeepLinkType
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.model.handleDeepLinkFromUrl
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.home.adapter.GameAdapter
import jp.co.solvodor.ui.screen.home.adapter.MissedGameAdapter
import jp.co.solvodor.ui.screen.home.adapter.NewsAdapter
import jp.co.solvodor.ui.screen.home.adapter.TopBannerAdapter
import jp.co.solvodor.ui.screen.home.adapter.VideoAdapter
import jp.co.solvodor.ui.screen.home.homecarousel.CarouselPagerAdapter
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerFragment
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.main.MainViewModel
import jp.co.solvodor.ui.screen.news.NewsFragment
import jp.co.solvodor.utils.setOnClick
import jp.co.solvodor.utils.showAlertDialogFragment
import jp.co.solvodor.utils.syncRefreshWithPager
import jp.co.solvodor.ui.widgets.SpaceItemDecoration
import jp.softbank.mb.baseball.R
import logging.Logger2 as Logger
import player.ViewMode as PlayerPosition
import browser.BrowserType

@AndroidEntryPoint
class HomeFragment : HiltBaseFragment<FragmentHomeBinding, HomeViewModel>() {
    /**
     * Kept across view recreations so the callback registered on an earlier pager can be
     * unregistered before a new one is created in setupCarousel.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Set just before a page change made by code (refresh or adapter replacement) so
     * onPageSelected skips the swipe log for that change; onPageSelected clears it after every
     * selection.
     */
    private var bannerChanged = false

    override val layoutId: Int = R.layout.fragment_home

    override val viewModel: HomeViewModel by viewModels()

    /**
     * Activity-scoped, so this is the same MainViewModel instance the host activity and sibling
     * fragments use.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    private val audioManager: AudioManager? by lazy {
        context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; on grant, topic subscription runs in MainActivity.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                (activity as? MainActivity)?.subscribeTopics()
            }
        }

    private fun setupRefresh() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshTop()
        }

        // The jump to page 0 only sets bannerChanged when the pager is not already there, so the
        // flag is consumed by the page change that jump causes. Example: on page 3 the flag is set
        // and the resulting onPageSelected(0) sends no swipe log. Stored carousel statuses are
        // cleared and the selected tab is reset to 0.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            if (viewBinding.pagerCarousel.currentItem != 0) bannerChanged = true
            viewBinding.pagerCarousel.setCurrentItem(0, true)
            viewBinding.rvMissedVideos.smoothScrollToPosition(0)
            viewBinding.rvVod.smoothScrollToPosition(0)
            viewModel.carouselStatuses.clear()
            viewModel.selectedTab.value = 0
        }
    }

    private fun setupNotification() {
        viewBinding.textNotification.setOnClick {
            viewModel.sendLogAdjust("998kdo", "user_action", "home", "info", "tap")
            // A null or blank URL makes the tap a no-op apart from the log; only the EXTERNAL type
            // leaves the app, every other value opens the in-app web view.
            val url = viewModel.importantNews.value?.url

            if (!url.isNullOrBlank()) {
                when (viewModel.importantNews.value?.isBrowser) {
                    BrowserType.EXTERNAL.type -> openUrl(url)
                    BrowserType.INTERNAL0.type -> navigateToWeb(url)
                    else -> navigateToWeb(url)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeMembers() {
        // member may be null, giving a null isPaid, which is still pushed to the adapters if it
        // differs from what they hold.
        viewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            val isPaid = member?.isPaidUser

            (viewBinding.rvLive.adapter as? GameAdapter)?.apply {
                // Comparing before assigning means a full rebind happens only when the paid status
                // actually changes, not on every member emission; the same check is repeated for
                // all nine list adapters, so a new list must be added here too.
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
            (viewBinding.rvFirstOtherGames.adapter as? GameAdapter)?.apply {
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
            (viewBinding.rvSecondTitleGames.adapter as? GameAdapter)?.apply {
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
            (viewBinding.rvSecondOtherGames.adapter as? GameAdapter)?.apply {
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
            (viewBinding.rvFirstTitleGames.adapter as? GameAdapter)?.apply {
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
            (viewBinding.rvSpecialGames.adapter as? GameAdapter)?.apply {
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
            (viewBinding.rvLastOtherGames.adapter as? GameAdapter)?.apply {
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
            (viewBinding.rvMissedVideos.adapter as? MissedGameAdapter)?.apply {
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
            (viewBinding.rvVod.adapter as? VideoAdapter)?.apply {
                if (isPaidUser != isPaid) {
                    isPaidUser = isPaid
                    notifyDataSetChanged()
                }
            }
        }

        // Login errors from the shared activity view model are forwarded to onMemberInfoLoaded.
        mainViewModel.loginErrorEvent.observe(viewLifecycleOwner) {
            onMemberInfoLoaded(it)
        }
    }

    private fun setupMissedVideos() {
        // Tapping a missed game logs the game id and opens game detail with the NOT_SET player
        // position.
        val missedVideoAdapter = MissedGameAdapter(
            requireContext(),
            itemClickListener = { game ->
                viewModel.sendLogAdjust("998kdo", "user_action", "home", "dvr", "tap", game.gameId)
                navigateToGameDetail(game, PlayerPosition.NOT_SET.position)
            },
        )
        viewBinding.rvMissedVideos.adapter = missedVideoAdapter

        // The decoration guard keeps the 16dp spacing from stacking if this setup runs again on
        // the same RecyclerView.
        viewBinding.rvMissedVideos.setHasFixedSize(true)
        if (viewBinding.rvMissedVideos.itemDecorationCount == 0) {
            viewBinding.rvMissedVideos.addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimension(R.dimen.dp_16)
                )
            )
        }
        viewModel.missedLives.observe(viewLifecycleOwner) {
            missedVideoAdapter.submitList(it)
        }
        viewBinding.textMissedVideoMore.setOnClick {
            viewModel.sendLogAdjust("998kdo", "user_action", "home", "to_dvr_list", "tap")
            navigateToMissedList()
        }
    }

    private fun setupVod() {
        // Tapping a video logs its id and opens the video player destination with that Video.
        val videoAdapter = VideoAdapter(
            itemClickListener = { video ->
                viewModel.sendLogAdjust("998kdo", "user_action", "home", "vod", "tap", video.id)
                navigateToVideo(video)
            }
        )
        viewBinding.rvVod.adapter = videoAdapter

        viewBinding.rvVod.setHasFixedSize(true)
        if (viewBinding.rvVod.itemDecorationCount == 0) {
            viewBinding.rvVod.addItemDecoration(
                SpaceItemDecoration(resources.getDimension(R.dimen.dp_16))
            )
        }

        viewModel.videos.observe(viewLifecycleOwner) {
            videoAdapter.submitList(it)
        }
        viewBinding.textVideoMore.setOnClick {
            viewModel.sendLogAdjust("998kdo", "user_action", "home", "to_vod_list", "tap")
            navigateToVodList()
        }
    }

    /**
     * The banner index is logged 1-based: tapping the first banner (position 0) sends "1". Routing
     * by isBrowser matches the notification and news handlers.
     */
    private fun setupTopBanners() {
        val topBannerAdapter =
            TopBannerAdapter { it, position ->
                viewModel.sendLogAdjust(
                    "998kdo",
                    "user_action",
                    "home",
                    "middle_banner",
                    "tap",
                    (position + 1).toString()
                )
                val url = it.url
                if (!url.isNullOrBlank()) {
                    when (it.isBrowser) {
                        BrowserType.EXTERNAL.type -> openUrl(url)
                        BrowserType.INTERNAL0.type -> navigateToWeb(url)
                        else -> navigateToWeb(url)
                    }
                }
            }
        viewBinding.rvTopBanners.adapter = topBannerAdapter

        viewModel.topBanners.observe(viewLifecycleOwner) {
            topBannerAdapter.submitList(it)
        }
    }

    private fun setupNews() {
        // Every news tap is logged, but navigation happens only for a non-blank URL.
        val newsAdapter =
            NewsAdapter(requireContext()) { news ->
                viewModel.sendLogAdjust("998kdo", "user_action", "home", "news", "tap")
                val url = news.url
                if (!url.isNullOrBlank()) {
                    when (news.isBrowser) {
                        BrowserType.EXTERNAL.type -> openUrl(url)
                        BrowserType.INTERNAL0.type -> navigateToWeb(url)
                        else -> {
                            navigateToWeb(url)
                        }
                    }
                }
            }
        viewBinding.rvNewsList.adapter = newsAdapter

        viewModel.newsList.observe(viewLifecycleOwner) {
            newsAdapter.submitList(it)
        }

        viewBinding.textNewsMore.setOnClick {
            viewModel.sendLogAdjust("998kdo", "user_action", "home", "to_news_list", "tap")
            navigateToNewsList()
        }
    }

    // Plays the carousel while it is on screen and pauses it once it is scrolled out of view
    private fun observeVisibility() {
        // The listener is installed only once banners are known to exist; a later true emission
        // replaces it rather than adding a second one.
        viewModel.hasCarouselBanners.observe(viewLifecycleOwner) { hasCarouselBanners ->
            if (hasCarouselBanners == true) {
                // getHitRect fills scrollBounds with the scroll view's frame, then
                // getLocalVisibleRect overwrites it on each scroll and returns whether any part of
                // the carousel container is on screen.
                val scrollBounds = Rect()
                viewBinding.scrollView.getHitRect(scrollBounds)
                viewBinding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                    if (viewBinding.carouselContainer.getLocalVisibleRect(scrollBounds)) {
                        // isFirstLoadFlag serves as a was-visible marker: resume fires once when
                        // the carousel comes into view, pause fires once when it leaves, and
                        // further scrolls in the same state do nothing.
                        if (!viewModel.isFirstLoadFlag) {
                            viewModel.setFirstLoad(true)
                            resumeCarousel()
                        }
                    } else {
                        if (viewModel.isFirstLoadFlag) {
                            pauseCarousel()
                        }
                        viewModel.setFirstLoad(false)
                    }
                }
            }
        }
    }

    /**
     * Finds the child fragment tagged "f" plus the current page index; if none matches or it is
     * not a CarouselPlayerFragment, nothing is paused.
     */
    private fun pauseCarousel() {
        val position = viewBinding.pagerCarousel.currentItem
        val fragment = childFragmentManager.fragments.firstOrNull { it.tag == "f$position" }
        if (fragment is CarouselPlayerFragment) {
            fragment.pauseVideo()
        }
    }

    /**
     * Same lookup as pauseCarousel, but starts playback of the current page's player.
     */
    private fun resumeCarousel() {
        val position = viewBinding.pagerCarousel.currentItem
        val fragment = childFragmentManager.fragments.firstOrNull { it.tag == "f$position" }
        if (fragment is CarouselPlayerFragment) {
            fragment.playVideo()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCarousel() {
        // Couples the swipe-to-refresh gesture with pager dragging so the two do not compete.
        viewBinding.pagerCarousel.syncRefreshWithPager(viewBinding.swipeRefresh)
        val carousel =
            viewBinding.pagerCarousel.apply {
                clipToPadding = false
                clipChildren = false
                // Clipping is off and one page is kept offscreen on each side so neighbouring
                // pages stay rendered and can peek in from the edges.
                offscreenPageLimit = 1
            }

        // Example: on a 1080 px wide screen this is 69.12 px; the transformer then shifts the next
        // page (position 1) left by 69.12 px so that strip of it shows beside the current one.
        val nextItemVisibleWidth = carousel.resources.displayMetrics.widthPixels * 0.064f

        carousel.setPageTransformer { page, position ->
            page.translationX = -position * nextItemVisibleWidth
        }

        // The stored callback is unregistered from this pager before a new one is built and
        // registered, so the field holds only the callback attached here.
        pageChangeCallback?.let(carousel::unregisterOnPageChangeCallback)

        pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    Logger.debug("onPageSelected position $position")
                    // selectedTab holds the previously shown page. Example: swiping from 0 to 1
                    // pauses "f0", plays "f1", then stores 1. If the old and new pages are equal,
                    // neither call is made.
                    val selected = viewModel.selectedTab.value
                    (childFragmentManager.fragments.firstOrNull { it.tag == "f$selected" } as? CarouselPlayerFragment).let {
                        if (selected != null && selected != position)
                            it?.pauseVideo()
                    }
                    (childFragmentManager.fragments.firstOrNull { it.tag == "f$position" } as? CarouselPlayerFragment).let {
                        if (selected == null || selected != position)
                            it?.playVideo()
                    }
                    viewModel.selectedTab.value = position
                    // Only selections not flagged by bannerChanged count as user swipes for
                    // logging.
                    if (!bannerChanged) {
                        viewModel.sendLogAdjust("998kdo", "user_action", "home", "top_banner", "swipe")
                    }
                    bannerChanged = false
                }
            }
        pageChangeCallback?.let(carousel::registerOnPageChangeCallback)
        // Asking parents not to intercept keeps horizontal drags on the pager instead of the
        // scroll view; returning false lets the pager still handle the touch itself.
        carousel.setOnTouchListener { _, _ ->
            carousel.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        viewModel.carouselBanners.observe(viewLifecycleOwner, ::setCarouselBanners)

        // Visibility tracking is started only after the pager and its callback are ready.
        observeVisibility()
    }

    /**
     * A null list leaves the current adapter in place. Otherwise a new adapter replaces the old
     * one and the pager returns to the stored tab without animation, with null or -1 treated as
     * page 0; bannerChanged keeps that jump out of the swipe log.
     */
    private fun setCarouselBanners(carouselBanners: List<CarouselBanners>?) {
        carouselBanners?.let {
            val adapter = CarouselPagerAdapter(carouselBanners, this)
            bannerChanged = true
            viewBinding.pagerCarousel.adapter = adapter
            val selectedTab = viewModel.selectedTab.value
            viewBinding.pagerCarousel.setCurrentItem(
                if (selectedTab != null && selectedTab != -1) selectedTab else 0,
                false
            )
        }
    }

    /**
     * Each list gets its own GameAdapter; the local names do not follow the view names, so go by
     * the assignments below. These seven views are also walked in observeMembers and
     * onDestroyView, so all three places must change together.
     */
    private fun setupLists() {
        val firstWithoutTitleGameAdapter = createGameAdapter()
        val secondWithoutTitleGameAdapter = createGameAdapter()
        val thirdWithoutTitleGameAdapter = createGameAdapter()
        val firstWithTitleGameAdapter = createGameAdapter()
        val specialWithTitleGameAdapter = createGameAdapter()
        val thirdWithTitleGameAdapter = createGameAdapter()
        val lastWithoutTitleGameAdapter = createGameAdapter()

        viewBinding.rvLive.adapter = firstWithoutTitleGameAdapter
        viewBinding.rvFirstOtherGames.adapter = secondWithoutTitleGameAdapter
        viewBinding.rvSecondTitleGames.adapter = thirdWithoutTitleGameAdapter
        viewBinding.rvSecondOtherGames.adapter = firstWithTitleGameAdapter
        viewBinding.rvFirstTitleGames.adapter = specialWithTitleGameAdapter
        viewBinding.rvSpecialGames.adapter = thirdWithTitleGameAdapter
        viewBinding.rvLastOtherGames.adapter = lastWithoutTitleGameAdapter

        // Each LiveData feeds submitList of one adapter: pacificLives → rvLive, secondOtherLives →
        // rvFirstOtherGames, thirdOtherLives → rvSecondTitleGames, fourthOtherLives →
        // rvSecondOtherGames, specialLives → rvFirstTitleGames, fifthOtherLives → rvSpecialGames,
        // firstOtherLives → rvLastOtherGames.
        viewModel.pacificLives.observe(viewLifecycleOwner, firstWithoutTitleGameAdapter::submitList)
        viewModel.secondOtherLives.observe(
            viewLifecycleOwner,
            secondWithoutTitleGameAdapter::submitList
        )
        viewModel.thirdOtherLives.observe(
            viewLifecycleOwner,
            thirdWithoutTitleGameAdapter::submitList
        )
        viewModel.fourthOtherLives.observe(viewLifecycleOwner, firstWithTitleGameAdapter::submitList)
        viewModel.specialLives.observe(viewLifecycleOwner, specialWithTitleGameAdapter::submitList)
        viewModel.fifthOtherLives.observe(viewLifecycleOwner, thirdWithTitleGameAdapter::submitList)
        viewModel.firstOtherLives.observe(
            viewLifecycleOwner,
            lastWithoutTitleGameAdapter::submitList
        )

        viewBinding.textViewSchedule.setOnClick {
            (activity as? MainActivity)?.selectSchedule()
        }
    }

    /**
     * The start and end callbacks ask the view model to reload live games when a game changes
     * state; every tap callback, whatever the game's status, logs a live tap and opens game detail
     * with the NOT_SET position.
     */
    private fun createGameAdapter(): GameAdapter =
        GameAdapter(
            context = requireContext(),
            liveStartListener = { _, _ -> viewModel.updateLiveVideos() },
            liveEndListener = { _, _ -> viewModel.updateLiveVideos() },
            missedEndListener = { _, _ -> viewModel.updateLiveVideos() },
            beforeLiveListener = { game, _ -> trackLiveGame(game); navigateToGameDetail(game, PlayerPosition.NOT_SET.position) },
            liveListener = { game, _ -> trackLiveGame(game); navigateToGameDetail(game, PlayerPosition.NOT_SET.position) },
            missedListener = { game, _ -> trackLiveGame(game); navigateToGameDetail(game, PlayerPosition.NOT_SET.position) },
        )

    private fun trackLiveGame(game: Game) {
        viewModel.sendLogAdjust("998kdo", "user_action", "home", "live", "tap", game.gameId)
    }

    /**
     * After the base reload, the view model is reinitialised so the screen's data is fetched
     * again.
     */
    override fun onReload() {
        super.onReload()
        viewModel.reInit()
    }

    /**
     * Stops the timers of the seven game adapters before the base teardown; the missed-video and
     * VOD adapters are not touched here.
     */
    override fun onDestroyView() {
        (viewBinding.rvLive.adapter as? GameAdapter)?.clearTimers()
        (viewBinding.rvFirstOtherGames.adapter as? GameAdapter)?.clearTimers()
        (viewBinding.rvSecondTitleGames.adapter as? GameAdapter)?.clearTimers()
        (viewBinding.rvSecondOtherGames.adapter as? GameAdapter)?.clearTimers()
        (viewBinding.rvFirstTitleGames.adapter as? GameAdapter)?.clearTimers()
        (viewBinding.rvSpecialGames.adapter as? GameAdapter)?.clearTimers()
        (viewBinding.rvLastOtherGames.adapter as? GameAdapter)?.clearTimers()
        super.onDestroyView()
    }

    override fun onPause() {
        // Playback is paused before the base onPause so the current carousel player stops as the
        // screen leaves the foreground.
        pauseCarousel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Data is reinitialised on every resume, then the visible carousel page resumes and the
        // login/deep link check runs.
        viewModel.reInit()
        resumeCarousel()
        checkNotificationPermission()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup order matters for the carousel: setupCarousel registers the page callback before
        // banners arrive, and setupRefresh's observer relies on the pager already existing.
        setupRefresh()
        setupNotification()
        setupCarousel()
        setupLists()
        setupMissedVideos()
        setupVod()
        setupTopBanners()
        setupNews()
        observeMembers()
        // A browse event is logged each time the view is created, not each time the screen
        // resumes.
        viewModel.sendLogAdjust("mk0uj2", "browse", "home")
        setupCommonObservers()
        // Another destination can set NAV_TO_MENU on this back stack entry; when true, the menu is
        // selected and the key is removed so the signal is not handled again.
        findNavControllerOrNull()
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("NAV_TO_MENU")
            ?.observe(viewLifecycleOwner) { isToMenu ->
                if (isToMenu) {
                    mainActivity?.selectMenu()
                    findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("NAV_TO_MENU")
                }
            }
    }

    /** Set once the user has been asked, so a return from the question or the settings does not ask again. */
    private var notificationAsked = false

    /**
     * Runs on every onResume, so a logged-out user is logged out on each resume, while the
     * permission dialog is limited by notificationAsked.
     */
    private fun checkNotificationPermission() {
        // A logged-in user gets the pending deep link handled. Otherwise the user is asked once for
        // notification permission if it is missing, and logged out.
        if (viewModel.isLoggedIn2()) {
            handleDeepLink()
        } else {
            // notificationAsked lives on the fragment instance, so a newly created fragment can
            // ask again.
            if (!notificationAsked && !hasPermissions(POST_NOTIFICATIONS)) {
                notificationAsked = true
                showNotificationPermissionDialog()
            }
            viewModel.logout()
        }
    }

    private fun handleDeepLink() {
        (activity as MainActivity?)?.let { menuActivity ->
            menuActivity.deepLinkObject?.let {
                // The video, content, home and fallback branches clear deepLinkObject after
                // handling; the schedule branch only switches to the schedule and leaves the
                // object set.
                when (it.type) {
                    DeepLinkType.TYPE_VIDEO -> {
                        // A video link whose video is null is still cleared without navigating;
                        // the push log is sent only when the link came from a notification.
                        it.video?.let { video ->
                            if (it.isFromNotification) viewModel.sendLogAdjust(
                                "1ocomq", "push_notification", "content_type", "vod", "normal",
                                video.id, null
                            )
                            navigateToVideo(video)
                        }
                        menuActivity.deepLinkObject = null
                    }

                    DeepLinkType.TYPE_CONTENT -> {
                        // With no extra, the player opens in the NORMAL position.
                        val position = it.extra ?: PlayerPosition.NORMAL.position
                        it.game?.let { game ->
                            if (it.isFromNotification) {
                                // Only LIVE and MISSED games produce a push log ("live" or "dvr");
                                // any other status skips the log but still navigates.
                                val gameStatus = when (game.gameStatus) {
                                    Game.Status.LIVE -> "live"
                                    Game.Status.MISSED -> "dvr"
                                    else -> null
                                }
                                if (!gameStatus.isNullOrEmpty()) viewModel.sendLogAdjust(
                                    "1ocomq", "push_notification", "content_type", gameStatus, "normal",
                                    game.gameId, null
                                )
                            }
                            navigateToGameDetail(game, position)
                        }
                        menuActivity.deepLinkObject = null
                    }

                    DeepLinkType.TYPE_SCHEDULE -> menuActivity.selectSchedule()
                    DeepLinkType.TYPE_HOME -> {
                        menuActivity.deepLinkObject = null
                    }

                    else -> {
                        menuActivity.deepLinkObject = null
                    }
                }
            }
        }
    }

    private fun navigateToMissedList() {
        findNavControllerOrNull()?.navigate(HomeFragmentDirections.toMissedVideos())
    }

    private fun navigateToVideo(video: Video) {
        findNavControllerOrNull()?.navigate(HomeFragmentDirections.toPlayVideo(video))
    }

    private fun navigateToNewsList() {
        findNavControllerOrNull()?.navigate(HomeFragmentDirections.toNews(NewsFragment.Section.HOME.type))
    }

    private fun navigateToVodList() {
        findNavControllerOrNull()?.navigate(HomeFragmentDirections.toVideos(true))
    }

    private fun navigateToGameDetail(
        game: Game,
        position: Int,
    ) {
        findNavControllerOrNull()?.navigate(
            HomeFragmentDirections.toPlayLive(
                game = game,
                tab = position,
            ),
        )
    }

    private fun navigateToWeb(
        url: String,
        title: String = "",
    ) {
        findNavControllerOrNull()?.navigate(
            HomeFragmentDirections.toWebView(
                title = title,
                url = url,
            ),
        )
    }

    /**
     * Links starting with the app's own scheme are parsed and dispatched internally; other URLs go
     * to an external app. If no app handles the intent, the ActivityNotFoundException is caught
     * and the URL opens in the in-app web view instead.
     */
    private fun openUrl(url: String) {
        try {
            if (url.startsWith("baseballlive://open/")) {
                handleDeepLinkFromUrl(
                    url = url,
                    onOpenContent = { gameId, position ->
                        navigateToGameDetail(
                            Game(
                                gameId = gameId,
                                isMultiangle = if (position == PlayerPosition.MULTI.position) 1 else 0
                            ), position
                        )
                    },
                    onOpenVideo = {
                        navigateToVideo(Video(id = it))
                    },
                    onOpenSchedule = {
                        (activity as? MainActivity)?.selectSchedule(it)
                    },
                    onOpenHome = {}
                )
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: ActivityNotFoundException) {
            navigateToWeb(url)
        }
    }

    /**
     * The button labelled with popup_notification_allow launches the runtime permission request;
     * the one labelled with popup_notification_reject opens this app's notification settings
     * screen.
     */
    private fun showNotificationPermissionDialog() = showAlertDialogFragment(
        message = getString(R.string.popup_notification),
        noAction = getString(R.string.popup_notification_allow),
        noAccept = {
            permissionLauncher.launch(POST_NOTIFICATIONS)
        },
        yesAction = getString(R.string.popup_notification_reject),
        yesAccept = {
            startActivity(Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
            })
        }
    )

    companion object
}
