package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.remote.response.RealGameInfoResponse
import jp.co.solvodor.utils.nowInJstMillis
import jp.co.solvodor.utils.parseDateToMillisJst

/**
 * The checks run in order: a null game is VOD, LIVE wins before the missed check, and any other
 * non-MISSED status is OTHER.
 */
fun Game?.getVideoPlayStatus(): VideoPlayStatus = when {
    this == null -> VideoPlayStatus.VOD
    this.gameStatus == Game.Status.LIVE -> VideoPlayStatus.LIVE
    this.gameStatus != Game.Status.MISSED -> VideoPlayStatus.OTHER
    // A missed game without a 2D missed URL is treated as DVR.
    else -> if (this.twoDimensionGame?.missedUrl?.auto.isNullOrBlank()) VideoPlayStatus.DVR else VideoPlayStatus.MISSED
}

fun isVideoLive(videoPlayStatus: VideoPlayStatus): Boolean = videoPlayStatus == VideoPlayStatus.LIVE

fun Game?.isVideoMiss(): Boolean = this.getVideoPlayStatus() == VideoPlayStatus.MISSED

fun Game?.isVideoLive(): Boolean = this.getVideoPlayStatus() == VideoPlayStatus.LIVE

/**
 * A game (or event) with its live and missed-broadcast windows. The dates are JST wall-clock times
 * ("yyyy-MM-dd HH:mm:ss"); the *TimeLong values are those dates parsed once, in the same shifted
 * millis as nowInJstMillis().
 */
@Keep
@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "game_id") val gameId: String? = null,
    val year: Int? = null,
    @Json(name = "game_class_id") val gameClassId: Int? = null,
    @Json(name = "game_class_name") val gameClassName: String? = null,
    @Json(name = "game_date") val gameDate: String? = null,
    val week: Int? = null,
    val time: String? = null,
    @Json(name = "live_start_date") val liveStartDate: String? = null,
    @Json(name = "live_end_date") val liveEndDate: String? = null,
    @Json(name = "missed_end_date") val missedEndDate: String? = null,
    @Json(name = "missed_url") val missedUrl: String? = null,
    @Json(name = "stadium_id") val stadiumId: Int? = null,
    @Json(name = "stadium_name") val stadiumName: String? = null,
    @Json(name = "stadium_name_s") val stadiumNameS: String? = null,
    val round: String? = null,
    @Json(name = "double_header_f") val doubleHeaderF: Int? = null,
    @Json(name = "day_night") val dayNight: Int? = null,
    @Json(name = "games_date_no") val gamesDateNo: String? = null,
    @Json(name = "games_seq_no") val gamesSeqNo: String? = null,
    @Json(name = "game_name") val gameName: String? = null,
    val title: String? = null,
    @Json(name = "thumbnail_image") val thumbnailImage: String? = null,
    val catchphrase: String? = null,
    val description: String? = null,
    val information: String? = null,
    val bitrate: List<String>? = null,
    val seek: Int? = null,
    val permission: Int? = null,
    val publish: Int? = null,
    @Json(name = "game_state") val gameState: String? = null,
    @Json(name = "game_result") val gameResult: Int? = null,
    @Json(name = "video_json_url") val videoJsonUrl: String? = null,
    @Json(name = "home_team") val homeTeam: Team? = null,
    @Json(name = "visitor_team") val visitorTeam: Team? = null,
    @Json(name = "is_multiangle") val isMultiangle: Int? = null,
    @Json(name = "two_dimension_game") val twoDimensionGame: TwoDimensionGame? = null,
    val multiangle: Multiangle? = null,
    @Json(name = "copy_protection") val copyProtection: Int? = null,
    val videoUrl: String? = null,
    val contentType: String? = null
) : Parcelable {

    /**
     * A team as a game shows it.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Team(
        val id: Int? = null,
        val name: String? = null,
        @Json(name = "name_s") val nameS: String? = null,
        @Json(name = "name_e") val nameE: String? = null,
        @Json(name = "name_e_s") val nameES: String? = null,
        val initial: String? = null,
        val logo: String? = null,
        val score: String? = null
    ) : Parcelable {
        /** The short name without its "(district)" part, cut to the width the cards allow. */
        val teamNameNotDistrict: String
            get() = jp.co.solvodor.data.model.Team(teamNameS = nameS).getTeamNameNotDistrict()

        /** The short name with its "(district)" part. */
        val teamNameHaveDistrict: String
            get() = jp.co.solvodor.data.model.Team(teamNameS = nameS).getTeamNameHaveDistrict()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeString(name)
            dest.writeString(nameS)
            dest.writeString(nameE)
            dest.writeString(nameES)
            dest.writeString(initial)
            dest.writeString(logo)
            dest.writeString(score)
        }

        companion object CREATOR : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel): Team = Team(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
        }
    }

    /**
     * Where a game stands. The type values of Status, OtherStatus and EventStatus are distinct, as
     * the lists use them as view types.
     */
    enum class Status(val type: Int) {
        IN_FUTURE(0),
        IN_FUTURE_ONE_DAY(1),
        LIVE(2),
        MISSED(3),
        FINISHED(4),
        CANCEL(5)
    }

    /** The same states, for other high-school games. */
    enum class OtherStatus(val type: Int) {
        IN_FUTURE(10),
        IN_FUTURE_ONE_DAY(11),
        LIVE(12),
        MISSED(13),
        FINISHED(14),
        CANCEL(15)
    }

    /** The same states, for events. */
    enum class EventStatus(val type: Int) {
        IN_FUTURE(20),
        IN_FUTURE_ONE_DAY(21),
        LIVE(22),
        MISSED(23),
        FINISHED(24),
        CANCEL(25)
    }

    val liveStartTimeLong: Long? = liveStartDate?.parseDateToMillisJst(DATE_TIME_FORMAT)
    val liveEndTimeLong: Long? = liveEndDate?.parseDateToMillisJst(DATE_TIME_FORMAT)
    val missEndTimeLong: Long? = missedEndDate?.parseDateToMillisJst(DATE_TIME_FORMAT)
    val gameDateTimeLong: Long? = gameDate?.parseDateToMillisJst(DATE_FORMAT)

    /** 00:00 of the day the live starts on, and 00:00 of the day after. */
    val startOfLiveDateTimeLong: Long? = liveStartDate?.parseDateToMillisJst(DATE_FORMAT)
    val endOfLiveDateTimeLong: Long? = startOfLiveDateTimeLong?.plus(DAY_MILLIS)

    /**
     * From the game state and the dates, at the time of the call: CANCEL for a called-off game;
     * before the day of the live IN_FUTURE, on that day IN_FUTURE_ONE_DAY; LIVE from the live start
     * to its end; then MISSED until the missed broadcast ends, and FINISHED after. Null without a
     * live start date.
     */
    val gameStatus: Status?
        get() {
            if (gameState == GAME_STATE_CANCEL) return Status.CANCEL
            val start = liveStartTimeLong ?: return null
            val now = nowInJstMillis()
            return when {
                now < (startOfLiveDateTimeLong ?: start) -> Status.IN_FUTURE
                now < start -> Status.IN_FUTURE_ONE_DAY
                liveEndTimeLong == null || now < liveEndTimeLong -> Status.LIVE
                missEndTimeLong != null && now < missEndTimeLong -> Status.MISSED
                else -> Status.FINISHED
            }
        }

    /** The view type of an other high-school game; a game without a status counts as IN_FUTURE. */
    val otherStatusType: Int
        get() = OtherStatus.valueOf((gameStatus ?: Status.IN_FUTURE).name).type

    /** The view type of an event; a game without a status counts as IN_FUTURE. */
    val eventStatusType: Int
        get() = EventStatus.valueOf((gameStatus ?: Status.IN_FUTURE).name).type

    /** Free to watch (permission 0); anything else, null included, is paid. */
    val isFreeGame: Boolean
        get() = permission == Video.PermissionType.FREE.type

    fun is2dFree(): Boolean = twoDimensionGame?.permission == Video.PermissionType.FREE.type

    val isMultiFree: Boolean
        get() = multiangle?.permission == Video.PermissionType.FREE.type

    /** The start time with its "around" mark, e.g. "18:00頃"; null without a time. */
    val timeAround: String?
        get() = time?.takeIf { it.isNotBlank() }?.let { "${it}頃" }

    /** An event rather than a match: it has no teams, and its title stands for the matchup. */
    fun isEvent(): Boolean = homeTeam == null && visitorTeam == null

    /**
     * A high-school game of the other leagues: its teams' short names carry a "(district)" part, as
     * in "Name(District)".
     */
    fun isOtherHS(): Boolean = listOfNotNull(homeTeam, visitorTeam).any { (it.nameS?.indexOf("(") ?: -1) > 0 }

    fun has2d(): Boolean = twoDimensionGame != null

    fun hasMultiAngles(): Boolean = isMultiangle == 1 && multiangle != null

    /** The game's data carries no VR part (no field here or in its adapter), so no game offers VR. */
    fun hasVr(): Boolean = false

    /**
     * Published (publish 1) and its broadcast not over: now is not past the end of the missed
     * broadcast, or of the live when there is none.
     */
    fun isPublic(): Boolean {
        val end = missEndTimeLong ?: liveEndTimeLong
        return publish == 1 && (end == null || nowInJstMillis() <= end)
    }

    /** The 2D stream follows the same rules as a video: free, or paid and allowed to this member. */
    fun canPlay2d(member: Member?): Boolean =
        Video(permission = twoDimensionGame?.permission, allowMember = twoDimensionGame?.allowMember)
            .canPlayVideo(member)

    fun canPlayMulti(member: Member?): Boolean =
        Video(permission = multiangle?.permission, allowMember = multiangle?.allowMember).canPlayVideo(member)

    /** "Home vs Visitor" by the teams' short names; an event shows its title. */
    fun getHomeVsAway(): String =
        if (isEvent()) title.orEmpty() else "${homeTeam?.nameS.orEmpty()} vs ${visitorTeam?.nameS.orEmpty()}"

    fun toCarouselBanners() = CarouselBanners(
        bannerType = CarouselBanners.Type.GAME.type,
        gameId = gameId,
        thumbnailImage = thumbnailImage,
        title = catchphrase,
        game = this
    )

    override fun describeContents(): Int = 0

    /**
     * Fields in constructor order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(gameId)
            writeValue(year)
            writeValue(gameClassId)
            writeString(gameClassName)
            writeString(gameDate)
            writeValue(week)
            writeString(time)
            writeString(liveStartDate)
            writeString(liveEndDate)
            writeString(missedEndDate)
            writeString(missedUrl)
            writeValue(stadiumId)
            writeString(stadiumName)
            writeString(stadiumNameS)
            writeString(round)
            writeValue(doubleHeaderF)
            writeValue(dayNight)
            writeString(gamesDateNo)
            writeString(gamesSeqNo)
            writeString(gameName)
            writeString(title)
            writeString(thumbnailImage)
            writeString(catchphrase)
            writeString(description)
            writeString(information)
            writeStringList(bitrate)
            writeValue(seek)
            writeValue(permission)
            writeValue(publish)
            writeString(gameState)
            writeValue(gameResult)
            writeString(videoJsonUrl)
            writeParcelable(homeTeam, flags)
            writeParcelable(visitorTeam, flags)
            writeValue(isMultiangle)
            writeParcelable(twoDimensionGame, flags)
            writeParcelable(multiangle, flags)
            writeValue(copyProtection)
            writeString(videoUrl)
            writeString(contentType)
        }
    }

    companion object CREATOR : Parcelable.Creator<Game> {
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        /** game_state once the live is over (missed broadcast, then finished), and of a called-off game. */
        const val GAME_STATE_MISSED = "4"
        const val GAME_STATE_FINISHED = "5"
        const val GAME_STATE_CANCEL = "6"

        /** The real-time info says the game was called off. */
        fun isCanceled(info: RealGameInfoResponse): Boolean = info.gameState == GAME_STATE_CANCEL

        /** The real-time info says the game is over. */
        fun isLiveEnd(info: RealGameInfoResponse): Boolean =
            info.gameState == GAME_STATE_MISSED || info.gameState == GAME_STATE_FINISHED

        override fun createFromParcel(parcel: Parcel): Game {
            val loader = Game::class.java.classLoader
            return Game(
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readValue(loader) as Int?,
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Game?> = arrayOfNulls(size)
    }
}
