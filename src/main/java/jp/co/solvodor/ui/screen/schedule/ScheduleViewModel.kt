/*
 * Backs a schedule screen: it loads the schedule date list and the local member at creation, then
 * fetches the games for one chosen date and team. A date arrives through handleDeepLink,
 * setSelectedDate or the day-step methods, which store it in _selectedDate and call
 * fetchScheduleByDate. The response is kept in scheduleLives. updateLives then splits it into a
 * Pacific list, up to five titled other groups and a special list. updateGameList sorts each list
 * on the default dispatcher and posts it to its own LiveData, while dateTitle and the prev/next
 * flags follow the selected date.
 */
package jp.co.solvodor.ui.screen.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.api.AuthRepository
import app.api.ScheduleApi
import app.api.UserApi
import screen.ScreenType
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger2
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import jp.co.solvodor.data.model.DeepLinkObject
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.Other
import jp.co.solvodor.data.model.Team
import jp.co.solvodor.data.remote.response.ScheduleLivesResponse
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import jp.co.solvodor.utils.formatDate
import jp.co.solvodor.utils.parseDate
import jp.co.solvodor.utils.tomorrow
import jp.co.solvodor.utils.yesterday
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val scheduleRepository: ScheduleApi,
    private val userRepository: AuthRepository,
    private val flavorRepository: UserApi,
    @Named("dispatcher_io") private val ioDispatcher: CoroutineDispatcher,
    @Named("dispatcher_default") private val defaultDispatcher: CoroutineDispatcher,
) : BaseViewModel() {
    /**
     * Holds the last successful date/team response; updateLives reads it, so it must be set before
     * updateLives is called.
     */
    private val scheduleLives = MutableLiveData<ScheduleLivesResponse>()
    /**
     * Stays null until setSelectedTeam runs, so earlier requests send a null teamId.
     */
    private val selectedTeam = MutableLiveData<Team>()

    // ユーザー
    val member = MutableLiveData<Member?>()

    // スケジュール日付
    val scheduleDates = MutableLiveData<MutableList<String>>()

    // 選択された日付
    private val _selectedDate = MutableLiveData<Date>()
    /**
     * Read-only view of _selectedDate; every write goes through setSelectedDate, which applies the
     * same-day and year-range checks.
     */
    val selectedDate: LiveData<Date>
        get() = _selectedDate

    // パシフィック
    val pacificLives = MutableLiveData<List<Game>>()

    /**
     * Derived per list: false for null or empty, true otherwise, recomputed on every post to
     * pacificLives; the other HasGames fields below follow the same rule for their lists.
     */
    val pacificHasGames: LiveData<Boolean> = pacificLives.map {
        hasPacificGames(it)
    }

    // パシフィック以外1つ目
    val firstOtherTitle = MutableLiveData<String>()
    val firstOtherLives = MutableLiveData<List<Game>>()

    val firstOtherHasGames: LiveData<Boolean> = firstOtherLives.map {
        hasFirstOtherGames(it)
    }

    // パシフィック以外2つ目
    val secondOtherTitle = MutableLiveData<String>()
    val secondOtherLives = MutableLiveData<List<Game>>()

    val secondOtherHasGames: LiveData<Boolean> = secondOtherLives.map {
        hasSecondOtherGames(it)
    }

    // パシフィック以外3つ目
    val thirdOtherTitle = MutableLiveData<String>()
    val thirdOtherLives = MutableLiveData<List<Game>>()

    val thirdOtherHasGames: LiveData<Boolean> = thirdOtherLives.map {
        hasThirdOtherGames(it)
    }

    // パシフィック以外4つ目
    val hasAnyGames = (pacificHasGames.value == true) || (firstOtherHasGames.value == true) || (secondOtherHasGames.value == true)
    val fourthOtherTitle = MutableLiveData<String>()
    val fourthOtherLives = MutableLiveData<List<Game>>()

    val fourthOtherHasGames: LiveData<Boolean> =
        fourthOtherLives.map { hasFourthOtherGames(it) }
    val hasGamesWithFourth = (pacificHasGames.value == true) || (firstOtherHasGames.value == true) || (secondOtherHasGames.value == true) || (thirdOtherHasGames.value == true)

    // パシフィック以外5つ目
    val fifthOtherTitle = MutableLiveData<String>()
    val fifthOtherLives = MutableLiveData<List<Game>>()

    val fifthOtherHasGames: LiveData<Boolean> =
        fifthOtherLives.map { hasFifthOtherGames(it) }
    val hasGamesWithFifth = (pacificHasGames.value == true) || (firstOtherHasGames.value == true) || (secondOtherHasGames.value == true) || (thirdOtherHasGames.value == true) || (fourthOtherHasGames.value == true)
    // 特別開催
    val specialLives = MutableLiveData<List<Game>>()

    val specialHasGames: LiveData<Boolean> = specialLives.map {
        hasSpecialGames(it)
    }
    val hasGamesWithSpecial = (pacificHasGames.value == true) || (firstOtherHasGames.value == true) || (secondOtherHasGames.value == true) || (thirdOtherHasGames.value == true) || (fourthOtherHasGames.value == true) || (fifthOtherHasGames.value == true)

    // 日付表示
    val dateTitle = MediatorLiveData<String>()

    // ローディングフラグ
    val liveLoadingFlag: MutableLiveData<Boolean> by lazy {
        // Starts false; clearAllLives sets it to true and updateLives posts false just before
        // filling the lists.
        MutableLiveData(false)
    }

    // リロードフラグ
    val reloadingFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    private fun resetReloadingFlag() {
        reloadingFlag.value = false
    }

    // 日付切り替えイベント
    val dateChangeEvent = SingleEventLiveData<Unit>()
    // 次の日が選択可能
    val nextDayFlag: MutableLiveData<Boolean> by lazy {
        // Computed on first access from the then-current date, and true if no date is selected
        // yet; setSelectedDate refreshes it afterwards.
        MutableLiveData(isNextDayAvailable())
    }
    // 前の日が選択可能
    val prevDayFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData(isPrevDayAvailable())
    }

    /**
     * Compares calendar years only, so for a current year N, any day from the first of N-1 to the
     * last of N+1 passes and every day in N+2 fails.
     */
    private fun isNearCurrentYear(date: Date): Boolean {
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val targetCalendar = Calendar.getInstance()
        targetCalendar.time = date
        val dateYear = targetCalendar.get(Calendar.YEAR)
        return dateYear <= currentYear + 1 && dateYear >= currentYear - 1
    }

    init {
        // Registered before any date is set, so the title is formatted on every later date change.
        dateTitle.addSource(_selectedDate) { date ->
            dateTitle.value = date.formatDate("yyyy年MM月dd日")
        }
        // Neither call selects a date; the first games request waits for handleDeepLink or
        // setSelectedDate.
        fetchSchedules()
        fetchUserLocal()
    }

    // 試合あり
    private fun hasPacificGames(gameList: List<Game>?): Boolean {
        return gameList?.isNotEmpty() ?: false
    }

    // パシフィック以外1つ目の試合あり
    private fun hasFirstOtherGames(gameList: List<Game>?): Boolean {
        return gameList?.isNotEmpty() ?: false
    }

    // パシフィック以外2つ目の試合あり
    private fun hasSecondOtherGames(gameList: List<Game>?): Boolean {
        return gameList?.isNotEmpty() ?: false
    }

    // パシフィック以外3つ目の試合あり
    private fun hasThirdOtherGames(gameList: List<Game>?): Boolean {
        return gameList?.isNotEmpty() ?: false
    }

    // パシフィック以外4つ目の試合あり
    private fun hasFourthOtherGames(gameList: List<Game>?): Boolean {
        return gameList?.isNotEmpty() ?: false
    }

    private fun hasFifthOtherGames(gameList: List<Game>?): Boolean {
        return gameList?.isNotEmpty() ?: false
    }

    private fun hasSpecialGames(gameList: List<Game>?): Boolean {
        return gameList?.isNotEmpty() ?: false
    }

    /**
     * Runs on the default dispatcher and therefore publishes with postValue; a null or empty input
     * posts an empty list and skips sorting.
     */
    private suspend fun updateGameList(
        liveData: MutableLiveData<List<Game>>,
        gameList: List<Game>?
    ) {
        withContext(defaultDispatcher) {
            if (gameList.isNullOrEmpty()) {
                liveData.postValue(emptyList())
                return@withContext
            }

            val upcoming = mutableListOf<Game>()
            val cancelledGames = mutableListOf<Game>()
            val missedGames = mutableListOf<Game>()
            val finishedGames = mutableListOf<Game>()

            // Buckets by status; any status not named here is dropped from the result.
            gameList.forEach { game ->
                when (game.gameStatus) {
                    Game.Status.IN_FUTURE,Game.Status.IN_FUTURE_ONE_DAY,Game.Status.LIVE -> upcoming.add(game)
                    Game.Status.MISSED -> missedGames.add(game)
                    Game.Status.CANCEL -> cancelledGames.add(game)
                    Game.Status.FINISHED -> finishedGames.add(game)
                    else -> {}
                }
            }

            // Upcoming and live games go earliest start first; missed, cancelled and finished
            // games go latest end first. The buckets are then joined in that order.
            upcoming.sortWith(StartTimeComparator)
            missedGames.sortWith(EndTimeComparator)
            if (cancelledGames.size > 1)
                cancelledGames.sortWith(CanceledGameComparator)
            if (finishedGames.size > 1)
                finishedGames.sortWith(FinishedGameComparator)

            val orderedScheduleMutableList: MutableList<Game> = mutableListOf()
            orderedScheduleMutableList.addAll(upcoming)
            orderedScheduleMutableList.addAll(missedGames)
            orderedScheduleMutableList.addAll(cancelledGames)
            orderedScheduleMutableList.addAll(finishedGames)

            // イベントの試合は最後に並べる
            val normalGames = mutableListOf<Game>()
            val eventGames = mutableListOf<Game>()

            // Splits the games into two groups while keeping each group's order, so event games
            // move to the end in the same order they had before.
            orderedScheduleMutableList.forEach {
                if (it.isEvent() == true) {
                    eventGames.add(it)
                } else {
                    normalGames.add(it)
                }
            }
            val finalList: MutableList<Game> = mutableListOf()
            finalList.addAll(normalGames)
            finalList.addAll(eventGames)
            liveData.postValue(finalList)
        }
    }

    private object CanceledGameComparator : Comparator<Game> {
        override fun compare(g1: Game, g2: Game): Int {
            // Arguments are swapped to sort by end time descending; compareValues treats null as
            // smallest, so games without an end time go last.
            return compareValues(g2.liveEndTimeLong, g1.liveEndTimeLong)
        }
    }

    private object FinishedGameComparator : Comparator<Game> {
        override fun compare(g1: Game, g2: Game): Int {
            return compareValues(g2.liveEndTimeLong, g1.liveEndTimeLong)
        }
    }

    /**
     * Assigns with setValue, so it must run on the main thread; the launch blocks that call it use
     * viewModelScope's default dispatcher.
     */
    private fun clearAllLives() {
        pacificLives.value = emptyList()
        firstOtherLives.value = emptyList()
        secondOtherLives.value = emptyList()
        thirdOtherLives.value = emptyList()
        fourthOtherLives.value = emptyList()
        fifthOtherLives.value = emptyList()
        specialLives.value = emptyList()
        // The loading flag is raised here even when the lists are cleared after an error or an
        // empty response.
        liveLoadingFlag.value = true
    }

    /**
     * A missing group or a group with no games both yield an empty title and list. Otherwise the
     * title falls back to an empty string when gameClassName is null.
     */
    private suspend fun updateOtherGames(
        other: Other?,
        liveDataTitle: MutableLiveData<String>,
        liveDataGames: MutableLiveData<List<Game>>
    ) {
        if (other == null) {
            liveDataTitle.postValue("")
            liveDataGames.postValue(emptyList())
            return
        }

        if (!other.games.isNullOrEmpty()) {
            liveDataTitle.postValue(other.gameClassName ?: "")
            updateGameList(liveDataGames, other.games)
        } else {
            liveDataTitle.postValue("")
            liveDataGames.postValue(emptyList())
        }
    }

    // 日付に応じたデータ取得
    private fun fetchScheduleByDate() {
        viewModelScope.launch {
            try {
                showLoading()
                // Returns early if no date is selected or the date cannot be formatted.
                val date = selectedDate.value ?: return@launch
                val dateString = date.formatDate("yyyy-MM-dd") ?: return@launch
                val response =
                    scheduleRepository.getScheduleLives(
                        teamId = selectedTeam.value?.teamId,
                        dateSchedule = dateString
                    )
                // Stored before updateLives because updateLives reads the response from this field
                // rather than taking it as a parameter.
                scheduleLives.value = response
                updateLives()
                // updateLives launches its own coroutine, so the lists may still be posting when
                // the loading state is cleared here.
                clearLoading()
            } catch (throwable: Throwable) {
                onError(throwable)
                // On failure the previous lists are emptied rather than left showing the old
                // date's games.
                clearAllLives()
            }
        }
    }

    // ユーザー取得
    fun fetchUserLocal() {
        // Runs on the IO dispatcher and posts the member, or null if loading fails.
        viewModelScope.launch(ioDispatcher) {
            try {
                val res = flavorRepository.getMember()
                member.postValue(res)
            } catch (throwable: Throwable) {
                member.postValue(null)
            }
        }
    }

    // アプリ内課金対応
    fun checkPaidStatus() {
        // A null cached response or member also counts as not GOOGLE_PAID, so it triggers the
        // status check in getUserStatus.
        val res = userRepository.getInitResponse()
        if (res?.member?.type != Member.Type.GOOGLE_PAID) {
            getUserStatus(flavorRepository, ScreenType.SCHEDULE.type)
        }
    }

    // ディープリンク対応
    fun handleDeepLink(deepLink: DeepLinkObject?) {
        if (deepLink == null) {
            // Without a link, today is chosen only when no date is set yet, so returning to the
            // screen keeps the current date.
            if (selectedDate.value == null) setSelectedDate(Calendar.getInstance().time)
            return
        }
        val date = deepLink.dateSchedule?.parseDate("yyyy-MM-dd")
        Logger2.debug("handleDeeplinkSchedule date: $date")
        // An unparseable date or one outside the year window falls back to today instead of being
        // ignored.
        if (date != null && isNearCurrentYear(date)) {
            setSelectedDate(date)
        } else {
            setSelectedDate(Calendar.getInstance().time)
        }
    }

    private object StartTimeComparator : Comparator<Game> {
        override fun compare(a: Game, b: Game): Int {
            // A null start time counts as 0 and sorts first. Equal times fall back to the numeric
            // gameId, so an id of "3" comes before "12", and a non-numeric id counts as 0.
            val startTimeA = a.liveStartTimeLong ?: 0L
            val startTimeB = b.liveStartTimeLong ?: 0L
            if (startTimeA == startTimeB) {
                val gameIdA = a.gameId?.toLongOrNull() ?: 0L
                val gameIdB = b.gameId?.toLongOrNull() ?: 0L
                return gameIdA.compareTo(gameIdB)
            }
            return if (startTimeA > startTimeB) 1 else -1
        }
    }

    private object EndTimeComparator : Comparator<Game> {
        override fun compare(a: Game, b: Game): Int {
            val endTimeA = a.liveEndTimeLong ?: 0L
            val endTimeB = b.liveEndTimeLong ?: 0L
            if (endTimeA == endTimeB) {
                val gameIdA = a.gameId?.toLongOrNull() ?: 0L
                val gameIdB = b.gameId?.toLongOrNull() ?: 0L
                return gameIdA.compareTo(gameIdB)
            }
            // Returns 1 when a ends earlier, so later end times come first; ties use the gameId
            // ascending, as in StartTimeComparator.
            return if (endTimeA < endTimeB) 1 else -1
        }
    }

    fun isPrevDayAvailable(): Boolean {
        // Checks the same date that moveToPreviousDay would move to, tomorrow(), so the flag
        // matches the step; with no date selected it returns true.
        return selectedDate.value?.tomorrow()?.let {
            isNearCurrentYear(it)
        } ?: true
    }

    fun isNextDayAvailable(): Boolean {
        // Mirrors isPrevDayAvailable using yesterday(), the date moveToNextDay selects.
        return selectedDate.value?.yesterday()?.let {
            isNearCurrentYear(it)
        } ?: true
    }

    fun reloadSchedule() {
        // Same request as fetchScheduleByDate but uses reloadingFlag instead of showLoading, and
        // does not call clearLoading.
        viewModelScope.launch {
            try {
                reloadingFlag.value = true
                val date = selectedDate.value ?: return@launch
                val dateString = date.formatDate("yyyy-MM-dd") ?: return@launch
                val response =
                    scheduleRepository.getScheduleLives(
                        teamId = selectedTeam.value?.teamId,
                        dateSchedule = dateString
                    )
                scheduleLives.value = response
                updateLives()
            } catch (throwable: Throwable) {
                onError(throwable)
                clearAllLives()
            }
            // Placed after the try/catch so the flag is cleared after both success and error.
            resetReloadingFlag()
        }
    }

    fun moveToPreviousDay() {
        // A null current date yields null, which setSelectedDate ignores.
        val newDate = selectedDate.value?.tomorrow()
        setSelectedDate(newDate)
    }

    fun moveToNextDay() {
        val newDate = selectedDate.value?.yesterday()
        setSelectedDate(newDate)
    }

    fun setSelectedDate(date: Date?) {
        if (date == null) {
            return
        }
        // Compares by yyyy-MM-dd text, so two times on the same day count as equal and do not
        // trigger another request.
        val isEqual = selectedDate.value?.formatDate("yyyy-MM-dd") == date.formatDate("yyyy-MM-dd")

        if (isEqual) {
            dateChangeEvent.clear()
        } else {
            // Dates outside the year window leave the selection unchanged, although both flags are
            // still recomputed below.
            if (isNearCurrentYear(date)) {
                _selectedDate.value = date
                fetchScheduleByDate()
            }
        }
        prevDayFlag.value = isPrevDayAvailable()
        nextDayFlag.value = isNextDayAvailable()
    }

    fun setSelectedTeam(team: Team) {
        // The same teamId does not refetch; a different team triggers a request only if a date is
        // already selected.
        if (selectedTeam.value?.teamId == team.teamId) return
        selectedTeam.value = team
        fetchScheduleByDate()
    }

    fun updateLives() {
        val response = scheduleLives.value
        if (response == null) {
            clearAllLives()
            return
        }

        // Counts games across all sections; for example, 3 Pacific games plus other groups of 2
        // and 0 plus 1 special game give 6.
        var totalCount = response.pacificLeague?.size ?: 0
        response.other?.forEach {
            totalCount += it.games?.size ?: 0
        }
        totalCount += response.special?.size ?: 0

        if (totalCount > 0) {
            // 各リストを少し間隔を空けて順に更新する
            viewModelScope.launch(defaultDispatcher) {
                liveLoadingFlag.postValue(false)

                updateGameList(pacificLives, response.pacificLeague)
                delay(5)
                updateOtherGames(response.other?.getOrNull(0), firstOtherTitle, firstOtherLives)
                delay(5)
                updateOtherGames(response.other?.getOrNull(1), secondOtherTitle, secondOtherLives)
                delay(5)
                updateOtherGames(response.other?.getOrNull(2), thirdOtherTitle, thirdOtherLives)
                delay(5)
                updateOtherGames(response.other?.getOrNull(3), fourthOtherTitle, fourthOtherLives)
                delay(5)
                updateOtherGames(response.other?.getOrNull(4), fifthOtherTitle, fifthOtherLives)
                delay(5)
                updateGameList(specialLives, response.special)
            }
        } else {
            // A response with zero games is treated like a missing one: every list is cleared and
            // liveLoadingFlag is set to true.
            clearAllLives()
        }
    }

    // 日付リスト取得
    fun fetchSchedules() {
        viewModelScope.launch {
            try {
                val response = scheduleRepository.getSchedules()
                // A null schedule list posts null. On failure the error is only logged and
                // scheduleDates keeps its previous value.
                scheduleDates.value = response.schedule?.toMutableList()
            } catch (throwable: Throwable) {
                Logger2.error(throwable)
            }
        }
    }

    companion object
}
