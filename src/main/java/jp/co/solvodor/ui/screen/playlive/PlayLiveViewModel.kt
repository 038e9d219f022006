/*
 * Loads one game by id through the live API and turns it into LiveData for the play screen: the
 * title, date, stadium, information text and which viewing modes to offer. loadGame starts the
 * chain, and getLiveById stores the response before it starts the banner fetch, the video poll,
 * the real-time info poll and the rebuild of the same-day game lists. The two polling coroutines
 * make requests only while pollingEnabled is true. They end the live through one-shot events such
 * as liveEndEvent, canceledEvent and finishedEvent. Construction loads the member and the
 * test-mode flag in the background, and setPlaying and isMultiModeSelected read them later. Many
 * plain flags and positions are also kept here for the player and the screen to read and write.
 */
package jp.co.solvodor.ui.screen.playlive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lantalia.media.multi.MultiVideoView
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorMapper
import jp.co.solvodor.data.model.Bitrate
import jp.co.solvodor.data.model.BitrateType
import jp.co.solvodor.data.model.DEFAULT_BITRATE_TYPE
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.Multiangle
import jp.co.solvodor.data.model.Team
import jp.co.solvodor.data.model.TopBanner
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.remote.response.LiveByIdResponse
import jp.co.solvodor.data.remote.response.RealGameInfoResponse
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.co.solvodor.utils.formatMillis
import jp.co.solvodor.utils.nowInJstMillis
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import player.ViewMode
import app.api.AuthRepository
import app.api.LiveApi
import app.api.RealGameApi
import app.api.UserApi
import app.api.VideoApi
import screen.ScreenType
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

/**
 * Hilt builds this view model with five API repositories and two named dispatchers. The io
 * dispatcher reads the member, the default dispatcher sorts game lists, and all other work runs in
 * viewModelScope on the main thread.
 */
@HiltViewModel
class PlayLiveViewModel @Inject constructor(
    private val liveRepository: LiveApi,
    private val userRepository: AuthRepository,
    private val jsonDataRepository: RealGameApi,
    private val flavorRepository: UserApi,
    private val videoRepository: VideoApi,
    @param:Named("dispatcher_io") private val ioDispatcher: CoroutineDispatcher,
    @param:Named("dispatcher_default") private val defaultDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    var isFullScreen = false
    /**
     * Gates both polling loops. While it is false they keep looping and waiting but send no
     * request, so setting it back to true resumes fetching at the next tick without starting a new
     * loop.
     */
    var pollingEnabled = false
    var isControllerShown = false
    var isMuted = false
    var isPaused = false
    /**
     * The start and end positions can only change through updateStartPosition and
     * updateEndPosition, and each keeps its first non-zero value. The play and stream positions
     * keep the latest positive value.
     */
    var liveStartPosition = 0
        private set
    var liveEndPosition = 0
        private set
    var currentPlayPosition = 0
        private set
    var currentStreamPosition = 0
        private set
    /**
     * The setter logs every assignment, including one that repeats the current value.
     */
    var isPlayingMovie = false
        set(value) {
            field = value
            Logger2.debug("isPlayingMovie $value")
        }
    var multiangle: Multiangle? = null
    var isDialogShown = false

    /**
     * Holds the last full live-by-id response. updateLiveVideos reads its lives list, so this must
     * be set before that call runs, as getLiveById does.
     */
    private val liveByIdLiveData = MutableLiveData<LiveByIdResponse>()
    val gameLiveData = MutableLiveData<Game>()
    /**
     * An event game shows its own title. A game whose isOtherHS() is true shows both teams'
     * teamNameNotDistrict, and any other game shows their nameS. A missing name becomes empty
     * text, so two missing teams give " vs ".
     */
    val gameTitleLiveData: LiveData<String> = gameLiveData.map { game ->
        when {
            game.isEvent() -> game.title ?: ""
            game.isOtherHS() -> "${game.homeTeam?.teamNameNotDistrict ?: ""} vs ${game.visitorTeam?.teamNameNotDistrict ?: ""}"
            else -> "${game.homeTeam?.nameS ?: ""} vs ${game.visitorTeam?.nameS ?: ""}"
        }
    }
    /** A game is shown: the strip below the player (tabs, info line, other-games arrow) shows; its arrow opens the details. */
    val gameShownLiveData: LiveData<Boolean> = gameLiveData.map { it != null }
    val informationLiveData = MutableLiveData<String>()
    /**
     * False for null or blank text.
     */
    val hasInformationLiveData: LiveData<Boolean> = informationLiveData.map { it?.isNotBlank() == true }
    /**
     * True only for a game whose isOtherHS() is true and whose gameName is not blank.
     */
    val gameNameLiveData: LiveData<Boolean> = gameLiveData.map { it.isOtherHS() && it.gameName?.isNotBlank() == true }
    val homeVsAwayLiveData: LiveData<String> = gameLiveData.map { it.getHomeVsAway() }
    /**
     * Joins the formatted date and the time text with no separator. Without date millis only the
     * time remains, and without either the result is empty.
     */
    val gameTimeLiveData: LiveData<String> = gameLiveData.map { game ->
        val date = game?.gameDateTimeLong?.let {
            it.formatMillis(resources.getString(R.string.format_yyyy_M_d_E_japan), Locale.JAPAN)
        } ?: ""
        date + (game?.time ?: "")
    }
    /**
     * Puts a class name and the stadium in parentheses, each part left out when blank. For
     * example, class "X" and stadium "Y" give "X (Y)", and only stadium "Y" gives "(Y)".
     */
    val stadiumLiveData: LiveData<String> = gameLiveData.map {
        "${if (it?.gameClassName.isNullOrBlank()) "" else "${it?.gameClassName} "}${if (it?.stadiumName.isNullOrBlank()) "" else "(${it?.stadiumName})"}"
    }
    /**
     * Checks the three mode pairs and is true when at least two modes exist. For example, 2D with
     * VR gives true and 2D alone gives false.
     */
    val showAnyModeLiveData: LiveData<Boolean> = gameLiveData.map {
        (it.has2d() && it.hasMultiAngles()) || (it.has2d() && it.hasVr()) || (it.hasMultiAngles() && it.hasVr())
    }
    /**
     * Each mode button shows only when that mode exists and at least one other mode does. With 2D
     * and VR only, show2d and showVr are true and showMultiAngle is false.
     */
    val show2dLiveData: LiveData<Boolean> = gameLiveData.map { it.has2d() && (it.hasMultiAngles() || it.hasVr()) }
    val showMultiAngleLiveData: LiveData<Boolean> = gameLiveData.map { it.hasMultiAngles() && (it.has2d() || it.hasVr()) }
    val showVrLiveData: LiveData<Boolean> = gameLiveData.map { it.hasVr() && (it.has2d() || it.hasMultiAngles()) }
    /**
     * Written by updateLiveVideos. It holds the same-day games in status order, includes the
     * current game and leaves out events.
     */
    val gamesLiveData = MutableLiveData<List<Game>>()
    val showLoadingLiveData = MutableLiveData(false)
    val notEventLiveData: LiveData<Boolean> = gameLiveData.map { it.isEvent().not() }
    /**
     * Written by updateLiveVideos. It holds the same-day games except the current one, ordered as
     * basic games, then isOtherHS() games, then events.
     */
    val liveVideoGamesLiveData = MutableLiveData<List<Game>>()
    /**
     * gameLiveData is read only when the games list changes, so a new game on its own does not
     * recompute this flag. An empty list or an event game gives false.
     */
    val hasLiveVideoLiveData: LiveData<Boolean> = liveVideoGamesLiveData.map {
        it.isNotEmpty() && gameLiveData.value?.isEvent() != true
    }
    val videosLiveData = MutableLiveData<List<Video>>()
    val hasVideosLiveData = MutableLiveData(false)
    val liveBannersLiveData = MutableLiveData<List<TopBanner>>()
    val bannersVisibleLiveData = MutableLiveData(false)
    val memberLiveData = MutableLiveData<Member>()
    val positionLiveData = MutableLiveData<Int>()
    /**
     * One-shot outcome signals. checkLiveEnd, updateGameStatusEvents and the load failure path set
     * them.
     */
    val liveEndEvent = SingleEventLiveData<Boolean>()
    val canceledEvent = SingleEventLiveData<Boolean>()
    val notAvailableEvent = SingleEventLiveData<Boolean>()
    val finishedEvent = SingleEventLiveData<Boolean>()
    val realGameInfoEvent = SingleEventLiveData<RealGameInfoResponse>()
    val gameEndedEvent = SingleEventLiveData<Boolean>()
    val reloadEvent = SingleEventLiveData<Unit>()
    val loginPromptEvent = SingleEventLiveData<Unit>()
    val refreshVideosEvent = SingleEventLiveData<Unit>()
    var launchCount: String? = null
    val screenGames = mutableListOf<MultiVideoView>()
    var isFirstLaunch = true
    val refreshEvent = SingleEventLiveData<Unit>()
    val fetchEvent = SingleEventLiveData<Unit>()
    /**
     * selectedBitrateType and bitrateType are two separate fields, and updateBitrateType stores
     * only bitrateType.
     */
    var selectedBitrateType: BitrateType = DEFAULT_BITRATE_TYPE
    var bitrateList: List<Bitrate> = mutableListOf()
    var bitrateType: BitrateType = DEFAULT_BITRATE_TYPE
    val playEvent = SingleEventLiveData<Unit>()
    val startEvent = SingleEventLiveData<Unit>()
    val missedEndEvent = SingleEventLiveData<Unit>()
    var isAutoPlayEnabled = true

    var isErrorShown = false
    var isMultiAngleShown = false
    var isLandscape = false
    var isBuffering = false
    var isSeeking = false
    var isPipMode = false
    private var isRecheck = false

    // What the live player reads and sets on the screen's view model.
    var isAutoRotate = true
    var isNetworkDialogShown = false
    var isStartPlayTracked = false
    var isViewLimitReached = false
    var isClosing = false
    var isLoginRequested = false
    var isInBackground = false
    val casting = MutableLiveData<Boolean>()
    /**
     * Starts as false. isMovieReady treats any value other than true as not ready.
     */
    val playbackReady = MutableLiveData(false)
    val castRetryEvent = SingleEventLiveData<Unit>()
    val loginStateChangedEvent = SingleEventLiveData<Unit>()
    /** The screen's controls hide (full screen, picture-in-picture) and show again. */
    val hideControlsEvent = SingleEventLiveData<Unit>()
    val showControlsEvent = SingleEventLiveData<Unit>()

    fun setMovieReady(ready: Boolean) {
        playbackReady.value = ready
    }

    fun isMovieReady(): Boolean = playbackReady.value == true

    // What the play screen reads: a pending replay of the shown tab, the chosen angle, the other
    // games list opened, the angle views ready, tab switches.
    val replayEvent = MutableLiveData<Boolean>()
    /**
     * Angle 1 is selected until a choice is made.
     */
    val selectedAngle = MutableLiveData(1)
    val angleChangedEvent = SingleEventLiveData<Unit>()
    val angleViewsEvent = SingleEventLiveData<Unit>()
    val swipeEvent = MutableLiveData<Boolean>()
    val tabChangeEvent = SingleEventLiveData<Unit>()
    /** A bitrate was chosen for the angles: the multi-angle player applies it. */
    val qualityChangeEvent = SingleEventLiveData<Unit>()
    var isTabReady = false
    var isMultiLoaded = false

    /**
     * replayEvent is a plain MutableLiveData, so it keeps the true value and delivers it to new
     * observers until something writes it again.
     */
    fun triggerReplay() {
        replayEvent.value = true
    }

    val testModeLiveData = MutableLiveData<Boolean>()
    /**
     * When true, the next setPlaying call only clears this flag and skips the user status check.
     */
    private var skipNextPlayCheck = false
    private val testModeEnabledLiveData = MutableLiveData(false)
    /**
     * Both loads run asynchronously. Until they return, the member is unset and test mode reads as
     * false for setPlaying and isMultiModeSelected.
     */
    init {
        getUserLocal()
        getTestMode()
    }

    /**
     * Stays true until the first setPlaying call, whether or not that call is skipped. GOOGLE_PAID
     * members get a status check only while it is true.
     */
    private var isFirstPlay = true

    /**
     * Fetches the game again and calls onEnded(true) only when the status is MISSED. Any other
     * status, a missing game or id, or a failed call gives no callback at all, so callers only
     * ever see true. The callback runs on the main thread, so it can set LiveData values directly.
     */
    private fun checkApiGameDetailEndLive(onEnded: (Boolean) -> Unit) {
        val currentGame = gameLiveData.value ?: return

        val gameId = currentGame.gameId ?: return
        viewModelScope.launch {
            try {
                val response = liveRepository.getLiveById(gameId)
                if (response.game?.gameStatus == Game.Status.MISSED) {
                    onEnded(true)
                }

            } catch (e: Throwable) {
                Logger2.error(e)
            }
        }
    }

    /**
     * Emits one outcome event for the loaded game, with checks in this order: a non-public game
     * counts as finished even if it is canceled, then a cancel status, then a finished status.
     * Otherwise a canceled or finished event that already holds true is set again. Only when
     * neither holds true does gameEndedEvent fire.
     */
    private fun updateGameStatusEvents() {
        val currentGame = gameLiveData.value ?: return
        when {
            !currentGame.isPublic() -> finishedEvent.value = true
            currentGame.gameStatus == Game.Status.CANCEL -> canceledEvent.value = true
            currentGame.gameStatus == Game.Status.FINISHED -> finishedEvent.value = true
            canceledEvent.value == true -> canceledEvent.value = true
            finishedEvent.value == true -> finishedEvent.value = true
            else -> gameEndedEvent.value = true
        }
    }

    /**
     * Starts one polling coroutine for games that are upcoming, live or missed, using the game as
     * it was loaded at this call. Any other status starts nothing, and so does a blank id.
     */
    private fun checkLiveEnd() {
        val currentGame = gameLiveData.value ?: return
        if (currentGame.gameId.isNullOrBlank()) return
        // Missed games still poll for cancel and finish, but this flag keeps them out of the
        // live-end branch.
        val shouldCheck = when (currentGame.gameStatus) {
            Game.Status.IN_FUTURE, Game.Status.IN_FUTURE_ONE_DAY, Game.Status.LIVE -> true
            else -> false
        }
        when (currentGame.gameStatus) {
            Game.Status.IN_FUTURE, Game.Status.IN_FUTURE_ONE_DAY, Game.Status.LIVE, Game.Status.MISSED -> {
                // Polls the real-time game info every 30 seconds until the live has ended
                viewModelScope.launch {
                    while (true) {
                        // The wait comes before each request, so the first request goes out 30
                        // seconds after the start. A disabled poll still waits a full cycle before
                        // it checks again.
                        delay(30000)
                        if (!pollingEnabled) continue
                        try {
                            val response = jsonDataRepository.getRealGameInfo(currentGame.gameId)
                            // Every successful poll republishes the raw info and the information
                            // text, with a missing text becoming empty.
                            realGameInfoEvent.value = response
                            val information = response.information ?: ""
                            informationLiveData.value = information
                            // A canceled response ends polling only once liveEndTimeLong is
                            // earlier than the current JST time. With no end time, or one still
                            // ahead, the later branches are tried.
                            if (Game.isCanceled(response) && response.liveEndTimeLong != null && response.liveEndTimeLong < nowInJstMillis()) {
                                Logger2.debug("Game is canceled")
                                canceledEvent.value = true
                                // Cancelling here does not leave the iteration at once. The loop
                                // stops at the next delay, which throws once the coroutine is
                                // cancelled.
                                cancel()
                            } else if (currentGame.missEndTimeLong != null && currentGame.missEndTimeLong < nowInJstMillis())
                            {
                                // missEndTimeLong comes from the game captured when polling
                                // started, not from the response, so this branch depends only on
                                // the clock.
                                Logger2.debug("Game is finished")
                                finishedEvent.value = true
                                cancel()
                            } else if (shouldCheck && Game.isLiveEnd(response)) {
                                // A live-end response is confirmed by a fresh game fetch.
                                // liveEndEvent fires only if that fetch reports MISSED. The
                                // cancel() inside the callback resolves to this launch's scope, so
                                // it stops this polling coroutine.
                                checkApiGameDetailEndLive { isEnded ->
                                    if (isEnded) {
                                        Logger2.debug("Game is end LIVE")
                                        liveEndEvent.value = true
                                        cancel()
                                    }
                                }
                            } else {
                                Logger2.warn("checkLiveEnd else")
                            }
                        } catch (e: Throwable) {
                            // Any failure is logged and the loop goes on to the next cycle, so a
                            // network error never ends polling.
                            Logger2.error(e)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Rebuilds both game lists on the default dispatcher, so every result is published with
     * postValue. Candidates are lives with the current game's date and class id. When the current
     * game is isOtherHS(), candidates are limited to isOtherHS() games. Without a response, both
     * lists come out empty.
     */
    fun updateLiveVideos() {
        viewModelScope.launch(defaultDispatcher) {
            val currentGame = gameLiveData.value
            var allGames = liveByIdLiveData.value?.lives?.filter {
                if (currentGame?.isOtherHS() == true) {
                    it.gameDate == currentGame?.gameDate  && it.gameClassId == currentGame?.gameClassId && it.isOtherHS()
                } else {
                    it.gameDate == currentGame?.gameDate  && it.gameClassId == currentGame?.gameClassId
                }
            } ?: emptyList()

            val upcomingGames = mutableListOf<Game>()
            val missedGames = mutableListOf<Game>()
            val canceledGames = mutableListOf<Game>()
            val finishedGames = mutableListOf<Game>()
            // A game with any status outside these four is dropped from both lists.
            allGames.forEach {
                when (it.gameStatus) {
                    Game.Status.IN_FUTURE, Game.Status.IN_FUTURE_ONE_DAY, Game.Status.LIVE -> upcomingGames.add(it)
                    Game.Status.MISSED -> missedGames.add(it)
                    Game.Status.CANCEL -> canceledGames.add(it)
                    Game.Status.FINISHED -> finishedGames.add(it)
                    else -> Unit
                }
            }

            // Upcoming games run by start time, earliest first. Missed games run by latest end
            // first. Canceled and finished games run by end time, latest first.
            upcomingGames.sortWith(StartTimeComparator)
            missedGames.sortWith(LatestEndFirstComparator)
            if (canceledGames.size > 1) canceledGames.sortWith(CanceledGameComparator())
            if (finishedGames.size > 1) finishedGames.sortWith(FinishedGameComparator())
            val sortedGames = mutableListOf<Game>().apply {
                addAll(upcomingGames)
                addAll(missedGames)
                addAll(canceledGames)
                addAll(finishedGames)
            }
            // Example: lives A (live, start 1800), B (live, start 1300) and C (finished), plus a
            // current live game D (start 1400) that is not among the lives. This gives
            // gamesLiveData B, D, A, C, and the other-games list B, A, C when all of them are
            // basic games.
            if (currentGame != null) {
                // The current game is not among the lives. The other-games list takes every
                // candidate, and then the current game is added to its status group, which is
                // sorted again, so it still appears in gamesLiveData.
                if (sortedGames.indexOfFirst { it.gameId == currentGame.gameId } == -1) {
                    val basicGames: MutableList<Game> = mutableListOf()
                    val hsOtherGames: MutableList<Game> = mutableListOf()
                    val eventGames: MutableList<Game> = mutableListOf()
                    sortedGames.forEach { game ->
                        when {
                            game.isEvent() -> eventGames.add(game)
                            game.isOtherHS() -> hsOtherGames.add(game)
                            else -> basicGames.add(game)
                        }
                    }
                    // Each group keeps the status order, because games are appended in the order
                    // of sortedGames.
                    val gamesStandardAndHSOtherOrder = mutableListOf<Game>().apply {
                        addAll(basicGames)
                        addAll(hsOtherGames)
                        addAll(eventGames)
                    }
                    liveVideoGamesLiveData.postValue(gamesStandardAndHSOtherOrder)

                    // The current game is missing from the lives, so it is added to its status group
                    when (currentGame.gameStatus) {
                        Game.Status.IN_FUTURE, Game.Status.IN_FUTURE_ONE_DAY, Game.Status.LIVE -> {
                            upcomingGames.add(currentGame)
                            upcomingGames.sortWith(StartTimeComparator)
                        }

                        Game.Status.MISSED -> {
                            missedGames.add(currentGame)
                            missedGames.sortWith(EndTimeDescComparator)
                        }

                        Game.Status.CANCEL -> {
                            canceledGames.add(currentGame)
                            if (canceledGames.size > 1) canceledGames.sortWith(CanceledWithCurrentGameComparator())
                        }

                        Game.Status.FINISHED -> {
                            finishedGames.add(currentGame)
                            if (finishedGames.size > 1) finishedGames.sortWith(FinishedWithCurrentGameComparator())
                        }

                        else -> Unit
                    }
                    val allGameOrder = mutableListOf<Game>().apply {
                        addAll(upcomingGames)
                        addAll(missedGames)
                        addAll(canceledGames)
                        addAll(finishedGames)
                    }
                    gamesLiveData.postValue(allGameOrder.filter { !it.isEvent() })
                } else {
                    val basicGames: MutableList<Game> = mutableListOf()
                    val hsOtherGames: MutableList<Game> = mutableListOf()
                    val eventGames: MutableList<Game> = mutableListOf()
                    // Here the current game is removed only from the other-games list.
                    // gamesLiveData keeps it in its sorted place.
                    sortedGames.filter { it.gameId != currentGame.gameId }.forEach { game ->
                        when {
                            game.isEvent() -> eventGames.add(game)
                            game.isOtherHS() -> hsOtherGames.add(game)
                            else -> basicGames.add(game)
                        }
                    }
                    val gamesStandardAndHSOtherOrder = mutableListOf<Game>().apply {
                        addAll(basicGames)
                        addAll(hsOtherGames)
                        addAll(eventGames)
                    }
                    liveVideoGamesLiveData.postValue(gamesStandardAndHSOtherOrder)
                    gamesLiveData.postValue(sortedGames.filter { !it.isEvent() })
                }
            } else {
                // With no current game, nothing is excluded and nothing is added.
                gamesLiveData.postValue(sortedGames.filter { !it.isEvent() })

                val basicGames: MutableList<Game> = mutableListOf()
                val hsOtherGames: MutableList<Game> = mutableListOf()
                val eventGames: MutableList<Game> = mutableListOf()
                sortedGames.forEach { game ->
                    when {
                        game.isEvent() -> eventGames.add(game)
                        game.isOtherHS() -> hsOtherGames.add(game)
                        else -> basicGames.add(game)
                    }
                }
                val gamesStandardAndHSOtherOrder = mutableListOf<Game>().apply {
                    addAll(basicGames)
                    addAll(hsOtherGames)
                    addAll(eventGames)
                }
                liveVideoGamesLiveData.postValue(gamesStandardAndHSOtherOrder)
            }
        }
    }


    /**
     * A failed read posts null, and setPlaying then treats the member as not GOOGLE_PAID.
     */
    fun getUserLocal() {
        viewModelScope.launch(ioDispatcher) {
            try {
                memberLiveData.postValue(flavorRepository.getMember())
            } catch (e: Throwable) {
                memberLiveData.postValue(null)
            }
        }
    }

    /**
     * On failure, test mode keeps its initial false.
     */
    fun getTestMode() {
        viewModelScope.launch {
            try {
                testModeEnabledLiveData.value = userRepository.isTestMode()
            } catch (e: Throwable) {
                Logger2.error(e)
            }
        }
    }

    /**
     * Only videos whose isPublic() is true are published, and the flag tracks whether that
     * filtered list is empty.
     */
    private fun getVideos(game: Game) {
        // Videos are only fetched when the home team has id 12
        if (game.homeTeam?.id == Team.HAWK_ID) {
            // The loop has no exit and lasts as long as viewModelScope. The wait follows each
            // attempt, so an enabled poll fetches right away.
            viewModelScope.launch {
                // Polls the game's videos every 60 seconds
                while (true) {
                    if (pollingEnabled) {
                        try {
                            val response = jsonDataRepository.getRealGameVideos(game.gameId.toString())
                            withContext(Dispatchers.Main) {
                                (response.videos?.filter { it.isPublic() } ?: emptyList()).let { videos ->
                                    videosLiveData.postValue(videos)
                                    // The flag follows whether any public video exists.
                                    hasVideosLiveData.postValue(videos.isNotEmpty())
                                }
                            }

                        } catch (e: Throwable) {
                            // Only 403 and 404 hide the videos. Other errors keep the last list
                            // and flag.
                            val code = ErrorMapper.map(e).httpCode
                            when (code) {
                                403, 404 -> hasVideosLiveData.value = false
                            }
                        }
                    }
                    delay(60000)
                }
            }
        }
    }

    /**
     * Fetches the banners once, with no polling. An empty or missing list hides them.
     */
    private fun getLiveBanners(game: Game) {
        // Banners are only fetched when one of the teams has id 12
        val showLive =
            (game.homeTeam?.id == Team.HAWK_ID || game.visitorTeam?.id == Team.HAWK_ID)

        if (showLive) {
            viewModelScope.launch {
                try {
                    val response = liveRepository.getLiveBanners().liveBanners ?: emptyList()
                    liveBannersLiveData.value = response
                    bannersVisibleLiveData.value = response.isNotEmpty()

                } catch (e: Throwable) {
                    val code = ErrorMapper.map(e).httpCode
                    when (code) {
                        // Only 403 and 404 hide the banners. Any other error leaves the visibility
                        // unchanged.
                        403, 404 -> bannersVisibleLiveData.value = false
                    }
                }
            }
        }
    }

    /**
     * gameLiveData is set first because checkLiveEnd, updateLiveVideos and updateGameStatusEvents
     * all read it. A response without a game still rebuilds the lists but emits no status event.
     */
    private fun getLiveById(gameId: String) {
        showLoading()
        viewModelScope.launch {
            try {
                val response = liveRepository.getLiveById(gameId)
                liveByIdLiveData.value = response
                response.game?.let {
                    gameLiveData.value = it
                    informationLiveData.value = it.information ?: ""
                    getLiveBanners(it)
                    getVideos(it)
                    checkLiveEnd()
                }
                updateLiveVideos()
                clearLoading()
                updateGameStatusEvents()
            } catch (e: Throwable) {
                // A failure at any step, including the follow-up calls, marks the game as
                // unavailable and passes the error to onError.
                onLoadFailed()
                onError(e)
            }
        }
    }

    // The game could not be loaded: the screen shows that the video is not available.
    private fun onLoadFailed() {
        notAvailableEvent.value = true
    }

    /**
     * Fetches only for the first game. Once a game is loaded, the argument is ignored and the
     * loaded game's status events are emitted again. A first game without an id loads nothing.
     */
    fun loadGame(newGame: Game) {
        if (gameLiveData.value == null) {
            newGame.gameId?.let { getLiveById(it) }
        } else {
            updateGameStatusEvents()
        }
    }

    /**
     * Asks getUserStatus for the play screen type. A GOOGLE_PAID member is checked only on a first
     * call that reports not playing. Every other member, including a null one, is checked on each
     * call. The first check passes isRecheck as false and every later check passes true. For
     * example, a paid member whose first call is setPlaying(true) is never checked.
     */
    fun setPlaying(playing: Boolean) {
        if (skipNextPlayCheck) {
            skipNextPlayCheck = false
        } else {
            if (memberLiveData.value?.type == Member.Type.GOOGLE_PAID) {
                if (!playing && isFirstPlay) {
                    getUserStatus(flavorRepository, ScreenType.PLAY.type, isRecheck)
                }
            } else {
                getUserStatus(flavorRepository, ScreenType.PLAY.type, isRecheck)
            }
            if (!isRecheck) {
                isRecheck = true
            }
        }
        isFirstPlay = false
    }

    /**
     * Only hides the loading flag.
     */
    fun markNotEvent() {
        showLoadingLiveData.value = false
    }


    /**
     * Null when there is no game or no multiangle.
     */
    fun getMultiPlaylist() = gameLiveData.value?.multiangle?.playlistXml
    /**
     * True only in test mode, and only for a game whose status is still in the future.
     */
    fun isMultiModeSelected(): Boolean {
        val status = gameLiveData.value?.gameStatus
        return testModeEnabledLiveData.value == true && (status == Game.Status.IN_FUTURE || status == Game.Status.IN_FUTURE_ONE_DAY)
    }

    /**
     * A null position matches neither mode.
     */
    fun isNormalPosition(): Boolean = positionLiveData.value == ViewMode.NORMAL.position
    fun isMultiPosition(): Boolean = positionLiveData.value == ViewMode.MULTI.position

    fun updateBitrateType() {
        videoRepository.setBitrateType(bitrateType)
    }

    /**
     * Zero and negative values are ignored, so the last positive position stays.
     */
    fun updatePlayPosition(value: Int) {
        if (value > 0) {
            currentPlayPosition = value
            Logger2.debug("currentPlayPosition $value")
        }
    }
    fun updateStreamPosition(value: Int) {
        if (value > 0) {
            currentStreamPosition = value
            Logger2.debug("${gameLiveData.value?.gameId} currentStreamPosition $value")
        }
    }

    /**
     * Keeps the first non-zero value. For example, writing 0, then 120, then 300 leaves 120,
     * because a zero write leaves the field open.
     */
    fun updateStartPosition(value: Int) {
        if (liveStartPosition == 0) {
            liveStartPosition = value
        }
    }

    fun updateEndPosition(value: Int) {
        if (liveEndPosition == 0) {
            liveEndPosition = value
        }
    }

    /**
     * The next setPlaying call consumes this flag.
     */
    fun setSkipNextPlayCheck(value: Boolean) {
        skipNextPlayCheck = value
    }

    companion object {
        /**
         * Sorts by start time ascending, with a null time taken as 0 and so placed first. Equal
         * times are ordered by gameId as a number, with a non-numeric id taken as 0. For example,
         * ids 105 and 98 at the same time put 98 first.
         */
        private object StartTimeComparator : Comparator<Game> {
            override fun compare(o1: Game, o2: Game): Int {
                val a = o1.liveStartTimeLong ?: 0L
                val b = o2.liveStartTimeLong ?: 0L
                return if (a == b) compareValues(o1.gameId?.toLongOrNull() ?: 0L, o2.gameId?.toLongOrNull() ?: 0L) else if (a > b) 1 else -1
            }
        }

        /**
         * Puts the later end time first, with a null time taken as 0 and so placed last. Ties are
         * ordered by numeric gameId, ascending.
         */
        private object LatestEndFirstComparator : Comparator<Game> {
            override fun compare(o1: Game, o2: Game): Int {
                val a = o1.liveEndTimeLong ?: 0L
                val b = o2.liveEndTimeLong ?: 0L
                return if (a == b) compareValues(o1.gameId?.toLongOrNull() ?: 0L, o2.gameId?.toLongOrNull() ?: 0L) else if (a < b) 1 else -1
            }
        }

        /**
         * Orders the same way as LatestEndFirstComparator. It is used when the current game joins
         * the missed group.
         */
        private object EndTimeDescComparator : Comparator<Game> {
            override fun compare(o1: Game, o2: Game): Int {
                val a = o1.liveEndTimeLong ?: 0L
                val b = o2.liveEndTimeLong ?: 0L
                return if (a == b) compareValues(o1.gameId?.toLongOrNull() ?: 0L, o2.gameId?.toLongOrNull() ?: 0L) else if (a < b) 1 else -1
            }
        }

        /**
         * Reversing compareValues puts later end times first and null end times last, because
         * compareValues ranks null lowest. For example, 100, null and 200 sort to 200, 100, null.
         */
        private class CanceledGameComparator : Comparator<Game> {
            override fun compare(o1: Game, o2: Game): Int {
                return compareValues(o2.liveEndTimeLong, o1.liveEndTimeLong)
            }
        }

        /**
         * Uses the same end-time ordering, for finished games.
         */
        private class FinishedGameComparator : Comparator<Game> {
            override fun compare(o1: Game, o2: Game): Int {
                return compareValues(o2.liveEndTimeLong, o1.liveEndTimeLong)
            }
        }

        /**
         * Uses the same end-time ordering, for canceled games after the current game is added.
         */
        private class CanceledWithCurrentGameComparator : Comparator<Game> {
            override fun compare(o1: Game, o2: Game): Int {
                return compareValues(o2.liveEndTimeLong, o1.liveEndTimeLong)
            }
        }

        /**
         * Uses the same end-time ordering, for finished games after the current game is added.
         */
        private class FinishedWithCurrentGameComparator : Comparator<Game> {
            override fun compare(o1: Game, o2: Game): Int {
                return compareValues(o2.liveEndTimeLong, o1.liveEndTimeLong)
            }
        }
    }
}
