/*
 * Backs the home screen: it fetches one top response and spreads it over many LiveData fields the
 * UI observes, and it loads the member separately. The init block starts loadTop and loadUser;
 * loadTop and refreshTop fetch the response on the main scope, store it in topResponse, then call
 * updateTopData. updateTopData sets the simple fields directly and starts the carousel, live and
 * missed builders, which sort and filter on the default dispatcher and post their results. Those
 * builders read topResponse.value rather than a parameter, so it must be assigned before
 * updateTopData runs. Each has… field is a map over its source, true only for a non-null,
 * non-empty value.
 */
package jp.co.solvodor.ui.screen.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.api.AuthRepository
import app.api.TopApi
import app.api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.CarouselStatus
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.ImportantNews
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.News
import jp.co.solvodor.data.model.Other
import jp.co.solvodor.data.model.TopBanner
import jp.co.solvodor.data.model.Video
import jp.co.solvodor.data.remote.response.TopResponse
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.co.solvodor.utils.yesterdayStartJstMillis
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val topRepository: TopApi,
    private val userRepository: AuthRepository,
    private val flavorRepository: UserApi,
    @Named("dispatcher_io") private val ioDispatcher: CoroutineDispatcher,
    @Named("dispatcher_default") private val defaultDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Latest fetched response. updateCarouselBanners, updateLiveVideos and updateMissed read this
     * value instead of taking the response as an argument.
     */
    private val topResponse = MutableLiveData<TopResponse>()
    val importantNews = MutableLiveData<ImportantNews?>()
    val hasImportantNews = importantNews.map { news -> news != null }

    val carouselBanners = MutableLiveData<List<CarouselBanners>>()
    /**
     * A null banner list counts as 0.
     */
    val carouselCount = carouselBanners.map { banners: List<CarouselBanners>? ->
        banners?.size ?: 0
    }
    val hasCarouselBanners =
        carouselBanners.map { banners: List<CarouselBanners>? -> banners != null && banners.isNotEmpty() }

    val pacificLives = MutableLiveData<List<Game>>()
    val hasPacificLives =
        pacificLives.map { lives: List<Game>? -> lives != null && lives.isNotEmpty() }

    /**
     * The five title and list pairs take live.other entries at indexes 0 to 4. Entries past index
     * 4 fill no pair, but their games still count toward liveAvailable.
     */
    val firstTitle = MutableLiveData<String>()
    val firstOtherLives = MutableLiveData<List<Game>>()

    val hasFirstLives =
        firstOtherLives.map { lives: List<Game>? -> lives != null && lives.isNotEmpty() }

    val secondTitle = MutableLiveData<String>()
    val secondOtherLives = MutableLiveData<List<Game>>()
    val hasSecondLives =
        secondOtherLives.map { lives: List<Game>? -> lives != null && lives.isNotEmpty() }

    val thirdTitle = MutableLiveData<String>()
    val thirdOtherLives = MutableLiveData<List<Game>>()
    val hasThirdLives =
        thirdOtherLives.map { lives: List<Game>? -> lives != null && lives.isNotEmpty() }

    val fourthTitle = MutableLiveData<String>()
    val fourthOtherLives = MutableLiveData<List<Game>>()
    val hasFourthLives =
        fourthOtherLives.map { lives: List<Game>? -> lives != null && lives.isNotEmpty() }

    val fifthTitle = MutableLiveData<String>()
    val fifthOtherLives = MutableLiveData<List<Game>>()
    val hasFifthLives =
        fifthOtherLives.map { lives: List<Game>? -> lives != null && lives.isNotEmpty() }
    val specialLives = MutableLiveData<List<Game>>()
    val hasSpecialLives =
        specialLives.map { lives: List<Game>? -> lives != null && lives.isNotEmpty() }
    /**
     * False when there is no response yet; otherwise true when the pacificLeague, other and
     * special game counts add up to more than zero.
     */
    val liveAvailable = MutableLiveData<Boolean>()

    val missedLives = MutableLiveData<List<Game>>()
    val hasMissedLives =
        missedLives.map { lives: List<Game>? -> lives != null && lives.isNotEmpty() }

    val videos = MutableLiveData<List<Video>>()
    val hasVideos = videos.map { videos: List<Video>? ->
        videos != null && videos.isNotEmpty()
    }

    val topBanners = MutableLiveData<List<TopBanner>>()
    val hasTopBanners =
        topBanners.map { banners: List<TopBanner>? -> banners != null && banners.isNotEmpty() }

    /**
     * Holds at most the first five news items, or null when the response has no news.
     */
    val newsList = MutableLiveData<List<News>?>()
    val hasNews =
        newsList.map { newsList: List<News>? -> newsList != null && newsList.isNotEmpty() }

    /**
     * Set true by refreshTop, and reset to false after each refresh attempt, whether it succeeds
     * or fails.
     */
    val refreshing = MutableLiveData(false)
    val refreshEvent = SingleEventLiveData<Unit>()

    /**
     * Only the property is private to set; callers can still change the value of the LiveData
     * itself.
     */
    var selectedTab = MutableLiveData(0)
        private set

    /**
     * Only stored through setFirstLoad and read back through isFirstLoadFlag; nothing else in this
     * class uses it.
     */
    private var isFirstLoad = true

    val memberLiveData = MutableLiveData<Member?>()

    /**
     * Keyed by carouselPosition, so a second status for the same position replaces the first.
     */
    val carouselStatuses = mutableMapOf<Int, CarouselStatus>()

    // Only games that started at or after this time are shown in the carousel
    private val currentTimeMillis = yesterdayStartJstMillis()

    /**
     * Both calls launch their own coroutines and return at once, so the top and member requests
     * run concurrently.
     */
    init {
        // TOP
        loadTop()

        // ユーザ
        loadUser()
    }

    /**
     * clearLoading runs only on success; on failure the throwable goes to onError and clearLoading
     * is not called here.
     */
    private fun loadTop() {
        viewModelScope.launch {
            try {
                showLoading()

                val response = topRepository.getTop()

                topResponse.value = response

                updateTopData(response)

                clearLoading()
            } catch (error: Throwable) {
                onError(error)
            }
        }
    }

    private fun stopRefreshing() {
        refreshing.value = false
    }

    /**
     * The delays of 50, 150, 150, 50, 50 and 50 ms only space out when each part starts. The three
     * update helpers launch their own coroutines and return at once, so the later fields can be
     * set before the carousel or live lists are posted.
     */
    private suspend fun updateTopData(response: TopResponse) {
        response.importantNews.also { importantNews.value = it }
        delay(50L)
        updateCarouselBanners()
        delay(150L)
        updateLiveVideos()
        delay(150L)
        updateMissed()
        delay(50L)
        response.videos.also { videos.value = it }
        delay(50L)
        response.topBanners.also { topBanners.value = it }
        delay(50L)
        // When news is null, take is skipped and null is stored, so hasNews becomes false.
        response.news?.take(5).also { newsList.value = it }
    }

    /**
     * Keeps up to six missed games, latest end time first. A null or empty missed list posts an
     * empty list rather than leaving the old value.
     */
    private fun updateMissed() {
        viewModelScope.launch(defaultDispatcher) {
            val missed = topResponse.value?.missed
            if (missed.isNullOrEmpty()) {
                missedLives.postValue(emptyList())
            } else {
                val newList = missed.sortedWith(MissedGameComparator).take(6)
                missedLives.postValue(newList)
            }
        }
    }

    /**
     * Buckets games by status, ignoring any status outside the four handled. It orders the buckets
     * as upcoming or live, then missed, canceled and finished, and then moves event games behind
     * non-event ones. For example, a LIVE event game and a MISSED non-event game end up as
     * [missed, live]. The function suspends until the list is posted.
     */
    private suspend fun updateGames(
        liveData: MutableLiveData<List<Game>>,
        gameList: List<Game>?
    ) =
        withContext(defaultDispatcher) {
            if (gameList.isNullOrEmpty()) {
                liveData.postValue(emptyList())
                return@withContext
            }
            val liveStartTimeGames = mutableListOf<Game>()
            val missedGames = mutableListOf<Game>()
            val canceledGames = mutableListOf<Game>()
            val finishedGames = mutableListOf<Game>()

            // IN_FUTURE_ONE_DAY と LIVE を liveStartTimeGames にまとめる
            gameList.forEach { game ->
                when (game.gameStatus) {
                    Game.Status.IN_FUTURE_ONE_DAY, Game.Status.LIVE -> liveStartTimeGames.add(game)
                    Game.Status.MISSED -> missedGames.add(game)
                    Game.Status.CANCEL -> canceledGames.add(game)
                    Game.Status.FINISHED -> finishedGames.add(game)
                    else -> {}
                }
            }

// ソート処理
            liveStartTimeGames.sortWith(GameStartTimeComparator)
            missedGames.sortWith(GameEndTimeDescComparator)
            // These sorts are skipped for zero or one element, which gives the same result as
            // sorting.
            if (canceledGames.size > 1) canceledGames.sortWith(CanceledGameComparator)
            if (finishedGames.size > 1) finishedGames.sortWith(FinishedGameComparator)

// 統合処理
            val tempList = mutableListOf<Game>().apply {
                addAll(liveStartTimeGames)
                addAll(missedGames)
                addAll(canceledGames)
                addAll(finishedGames)
            }

            val nonEventGames = mutableListOf<Game>()
            val eventGames = mutableListOf<Game>()

            // This split keeps the order from tempList, so the status order still holds inside
            // each group.
            tempList.forEach { game ->
                if (game.isEvent()) {
                    eventGames.add(game)
                } else {
                    nonEventGames.add(game)
                }
            }

            val finalList = mutableListOf<Game>().apply {
                addAll(nonEventGames)
                addAll(eventGames)
            }

            liveData.postValue(finalList)
        }

    /**
     * A missing section, or a section with no games, posts a blank title and an empty list so
     * stale data from an earlier response is cleared. A null gameClassName also becomes a blank
     * title.
     */
    private suspend fun updateOther(
        other: Other?,
        liveDataTitle: MutableLiveData<String>,
        liveDataGames: MutableLiveData<List<Game>>
    ) {
        if (other == null) {
            liveDataTitle.postValue("")
            liveDataGames.postValue(emptyList())
        } else {
            if (other.games.isNullOrEmpty()) {
                liveDataTitle.postValue("")
                liveDataGames.postValue(emptyList())
            } else {
                liveDataTitle.postValue(other.gameClassName ?: "")
                updateGames(liveDataGames, other.games)
            }
        }
    }

    /**
     * Public and callable on its own, but it reads topResponse, so it has effect only after a
     * response is stored. Example count: pacificLeague 2, other sections with 3 and 0 games,
     * special 1, giving 6 and so true. It then fills the Pacific list, the five other sections and
     * the special list in that order, pausing 5 ms between them.
     */
    fun updateLiveVideos() {
        val topRes = topResponse.value
        if (topRes == null) {
            liveAvailable.setValue(false)
            return
        }
        viewModelScope.launch(defaultDispatcher) {
            var cellViewSize = 0

            topRes.live?.let {
                if (!it.pacificLeague.isNullOrEmpty()) {
                    cellViewSize += it.pacificLeague.size
                }
                if (!it.other.isNullOrEmpty()) {
                    it.other.forEach { lives ->
                        if (!lives.games.isNullOrEmpty()) {
                            cellViewSize += lives.games.size
                        }
                    }
                }
                if (!it.special.isNullOrEmpty()) {
                    cellViewSize += it.special.size
                }
            }

            liveAvailable.postValue(cellViewSize > 0)

            updateGames(pacificLives, topRes.live?.pacificLeague)
            delay(5L)
            updateOther(topRes.live?.other?.getOrNull(0), firstTitle, firstOtherLives)
            delay(5L)
            updateOther(topRes.live?.other?.getOrNull(1), secondTitle, secondOtherLives)
            delay(5L)
            updateOther(topRes.live?.other?.getOrNull(2), thirdTitle, thirdOtherLives)
            delay(5L)
            updateOther(topRes.live?.other?.getOrNull(3), fourthTitle, fourthOtherLives)
            delay(5L)
            updateOther(topRes.live?.other?.getOrNull(4), fifthTitle, fifthOtherLives)
            delay(5L)
            updateGames(specialLives, topRes.live?.special)
        }
    }

    /**
     * Sorts by latest end time first, with a null end time taken as 0 so it sorts last. Ties go to
     * the smaller numeric gameId, and non-numeric IDs count as 0.
     */
    private object MissedGameComparator : Comparator<Game> {
        override fun compare(e1: Game?, e2: Game?): Int {
            val time1 = e1?.liveEndTimeLong ?: 0L
            val time2 = e2?.liveEndTimeLong ?: 0L
            return when {
                (time1 == time2) -> {
                    (e1?.gameId?.toLongOrNull()
                            ?: 0L).compareTo(e2?.gameId?.toLongOrNull() ?: 0L) // 小さい人が勝つ
                }

                (time1 < time2) -> 1
                else -> -1
            }
        }
    }

    /**
     * Latest start time first. Because the arguments are swapped, a video with a null start time
     * sorts after the ones with a start time.
     */
    private object VideoStartTimeComparator : Comparator<Video?> {
        override fun compare(a: Video?, b: Video?) = compareValuesBy(b, a) { it?.startDateTimeLong }
    }

    /**
     * Earliest start time first, with a null start time taken as 0 so it comes first. Ties go to
     * the smaller numeric gameId.
     */
    private object GameStartTimeComparator : Comparator<Game> {
        override fun compare(e1: Game?, e2: Game?) = when {
            (e1?.liveStartTimeLong ?: 0L) == (e2?.liveStartTimeLong ?: 0L) -> {
                (e1?.gameId?.toLongOrNull() ?: 0L).compareTo(e2?.gameId?.toLongOrNull() ?: 0L)
            }

            (e1?.liveStartTimeLong ?: 0L) > (e2?.liveStartTimeLong ?: 0L) -> 1
            else -> -1
        }
    }

    /**
     * Latest end time first; ties go to the smaller numeric gameId.
     */
    private object GameEndTimeDescComparator : Comparator<Game> {
        override fun compare(e1: Game?, e2: Game?) = when {
            (e1?.liveEndTimeLong ?: 0L) == (e2?.liveEndTimeLong ?: 0L) -> {
                (e1?.gameId?.toLongOrNull() ?: 0L).compareTo(e2?.gameId?.toLongOrNull() ?: 0L)
            }

            (e1?.liveEndTimeLong ?: 0L) < (e2?.liveEndTimeLong ?: 0L) -> 1
            else -> -1
        }
    }

    /**
     * Latest end time first, with null end times last and no tie-break. Because sortWith is
     * stable, games with equal end times keep their input order.
     */
    private object CanceledGameComparator : Comparator<Game?> {
        override fun compare(a: Game?, b: Game?) =
            compareValuesBy(b, a) { it?.liveEndTimeLong }
    }

    /**
     * Same ordering as for canceled games: latest end time first, nulls last, ties kept in input
     * order.
     */
    private object FinishedGameComparator : Comparator<Game?> {
        override fun compare(a: Game?, b: Game?) =
            compareValuesBy(b, a) { it?.liveEndTimeLong }
    }

    /**
     * Orders carousel game candidates by latest end time first; ties go to the smaller numeric
     * gameId.
     */
    private object GameEndTimeComparator : Comparator<Game> {
        override fun compare(e1: Game?, e2: Game?) = when {
            (e1?.liveEndTimeLong ?: 0L) == (e2?.liveEndTimeLong ?: 0L) -> {
                (e1?.gameId?.toLongOrNull() ?: 0L).compareTo(e2?.gameId?.toLongOrNull() ?: 0L)
            }

            (e1?.liveEndTimeLong ?: 0L) < (e2?.liveEndTimeLong ?: 0L) -> 1
            else -> -1
        }
    }

    /**
     * All of these must hold: a non-blank catchphrase, a start time at or after the start of
     * yesterday (a null start time counts as 0), status MISSED, and either a non-blank missedUrl
     * or isOtherHS().
     */
    private fun checkShowableGame(game: Game): Boolean =
        game.catchphrase.isNullOrBlank().not() && (game.liveStartTimeLong
            ?: 0L) >= currentTimeMillis && game.gameStatus == Game.Status.MISSED &&
                (game.missedUrl.isNullOrBlank().not() || game.isOtherHS())

    /**
     * Builds up to 10 banners in priority order: server banners, then showable games by latest end
     * time, then videos with a catchphrase by latest start time. For example, 7 server banners and
     * 5 showable games give 7 banners plus 3 games, and no videos are considered.
     */
    private fun updateCarouselBanners() {
        viewModelScope.launch(defaultDispatcher) {
            val cr = topResponse.value
            if (cr == null) {
                carouselBanners.postValue(emptyList())
                return@launch
            }

            val carouselBanners = mutableListOf<CarouselBanners>()

            // 1.カルーセルバナー
            if (cr.carouselBanners.isNullOrEmpty().not()) {
                // If the server sends 10 or more banners, the game and video steps are skipped and
                // take(10) below trims the list.
                carouselBanners.addAll(cr.carouselBanners!!)
            }

            if (carouselBanners.size < 10) {
                val cacheLives = mutableListOf<Game>()
                cr.live?.let { liveData ->
                    liveData.pacificLeague?.let { games ->
                        for (game in games) {
                            if (checkShowableGame(game)) {
                                cacheLives.add(game)
                            }
                        }
                    }
                    liveData.other?.let { others: List<Other> ->
                        others.forEach { other ->
                            other.games?.forEach { game ->
                                if (checkShowableGame(game)) {
                                    cacheLives.add(game)
                                }
                            }
                        }
                    }
                    liveData.special?.let { games ->
                        games.forEach { game ->
                            if (checkShowableGame(game)) {
                                cacheLives.add(game)
                            }
                        }
                    }
                }

                // A missed game whose gameId matches a game already taken from the live sections
                // is skipped. Duplicates among the live sections themselves are kept.
                val missedList =
                    cr.missed?.filter { game -> checkShowableGame(game) && !cacheLives.any { live -> live.gameId == game.gameId } }
                        ?: emptyList()
                cacheLives.addAll(missedList)
                if (cacheLives.isEmpty().not()) {
                    for (game in cacheLives.sortedWith(GameEndTimeComparator)) {
                        if (carouselBanners.size < 10) {
                            carouselBanners.add(game.toCarouselBanners())
                        }
                    }
                }
            }

            if (carouselBanners.size < 10 && cr.videos.isNullOrEmpty().not()) {
                val video = cr.videos ?: emptyList()
                val sortedVideo =
                    video.filter { videoItem -> videoItem.catchphrase.isNullOrBlank().not() }
                if (sortedVideo.isNotEmpty()) {
                    for (vd in sortedVideo.sortedWith(VideoStartTimeComparator)) {
                        if (carouselBanners.size < 10) {
                            carouselBanners.add(vd.toCarouselBanners())
                        }
                    }
                }
            }

            // 先頭の10件を取り出す。10件未満ならそのまま
            val list = carouselBanners.toList().take(10)
            // The local list shadows the property of the same name, so the qualified reference is
            // needed to post to the LiveData.
            this@HomeViewModel.carouselBanners.postValue(list)

        }
    }

    /**
     * Runs on the IO dispatcher. Any failure posts null, which observers cannot tell apart from
     * having no member.
     */
    fun loadUser() {
        viewModelScope.launch(ioDispatcher) {
            try {
                val member =
                    flavorRepository.getMember()
                memberLiveData.postValue(member)
            } catch (error: Throwable) {
                memberLiveData.postValue(null)
            }
        }
    }

    /**
     * Works like loadTop, but it drives refreshing instead of the loading state. refreshEvent is
     * cleared only when the fetch and update succeed.
     */
    fun refreshTop() {
        viewModelScope.launch {
            try {
                refreshing.value = true

                val response = topRepository.getTop()

                topResponse.value = response

                updateTopData(response)

                refreshEvent.clear()

            } catch (error: Throwable) {
                onError(error)
            }
            stopRefreshing()
        }
    }

    fun setFirstLoad(value: Boolean) {
        isFirstLoad = value
    }

    /**
     * Only clears the stored preferences through userRepository; memberLiveData and the other
     * fields keep their current values.
     */
    fun logout() {
        userRepository.clearPreferences()
    }

    fun putCarouselStatus(carouselStatus: CarouselStatus) {
        carouselStatuses[carouselStatus.carouselPosition] = carouselStatus
    }

    /**
     * Returns null when no status has been stored for that position.
     */
    fun getCarouselStatus(position: Int): CarouselStatus? {
        return carouselStatuses[position]
    }

    val isFirstLoadFlag get() = isFirstLoad
    fun isLoggedIn2() = userRepository.isLoggedIn()

    companion object
}
