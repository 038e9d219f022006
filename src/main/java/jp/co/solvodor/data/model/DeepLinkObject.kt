/*
 * Carries a deep link target (kind, content id, int extra, optional video or game, schedule date
 * and notification flag) through Moshi JSON and through a hand-written Parcel layout. In that
 * layout, writeToParcel and CREATOR.createFromParcel must touch the same fields in the same order.
 * handleDeepLinkFromUrl separately maps a URL string to one of its callbacks.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import logging.Logger2
import java.util.regex.Pattern
import player.ViewMode as ContentTab

@Keep
@JsonClass(generateAdapter = true)
class DeepLinkObject(
    @Json(name = "type") val type: DeepLinkType? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "extra") val extra: Int? = null,
    @Json(name = "video") val video: Video? = null,
    @Json(name = "game") val game: Game? = null,
    val dateSchedule: String? = null,
    var isFromNotification: Boolean = false) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which carries null by itself. The other nullable fields get
     * a 1/0 presence int first. Type is stored by enum name, so renaming or removing a
     * DeepLinkType constant makes valueOf throw when it reads a parcel that holds the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            type?.let {
                writeInt(1)
                writeString(it.name)
            } ?: run {
                writeInt(0)
            }
            writeString(content)
            extra.let {
                if (it != null) {
                    writeInt(1)
                    writeInt(it)
                } else {
                    writeInt(0)
                }
            }
            // Video and Game append their own fields at this point, so their CREATORs must consume
            // exactly what they write, or every later field is misread.
            video?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
            game?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
            writeString(dateSchedule)
            writeInt(if (isFromNotification) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkObject> {
        /**
         * Kotlin evaluates these arguments left to right, which makes the reads mirror
         * writeToParcel; a 0 flag for extra, for example, skips its second readInt.
         */
        override fun createFromParcel(parcel: Parcel): DeepLinkObject {
            return DeepLinkObject(
                if (parcel.readInt() == 0) null else DeepLinkType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Game.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DeepLinkObject?> {
            return arrayOfNulls(size)
        }
    }
}

// Routes a deep link URL to the callback for contents, video, schedule or home.
fun handleDeepLinkFromUrl(
    url: String,
    onOpenContent: (String?, Int) -> Unit = { _, _ -> },
    onOpenVideo: (String) -> Unit,
    onOpenSchedule: (String?) -> Unit,
    onOpenHome: () -> Unit
) {
    // find() searches anywhere in the URL, and the greedy (.*) backtracks to the last /2d or
    // /multi. So contents/a/2d/multi yields id a/2d and tab multi.
    val contentMatcher = Pattern.compile("baseballlive://open/contents/(.*)/(2d|multi)").matcher(url)
    val videoMatcher = Pattern.compile("baseballlive://open/video/(.*)").matcher(url)
    val scheduleMatcher = Pattern.compile("baseballlive://open/schedule/(.*)").matcher(url)
    // Contents is tested before video and schedule, so a URL matching several patterns goes to
    // onOpenContent, which defaults to a no-op.
    if (contentMatcher.find()) {
        Logger2.log("handleDeepLink contents: gameId: ${contentMatcher.group(1)} - Tab: ${contentMatcher.group(2)} ")
        val position = when (contentMatcher.group(2)) {
            "multi" -> ContentTab.MULTI.position
            "2d" -> ContentTab.NORMAL.position
            else -> ContentTab.NOT_SET.position
        }
        onOpenContent(contentMatcher.group(1), position)
    } else if (videoMatcher.find()) {
        Logger2.log("handleDeepLink video: videoId: ${videoMatcher.group(1)} ")
        val videoId = videoMatcher.group(1)
        // (.*) may match nothing, so open/video/ or an all-blank id falls back to home.
        if (!videoId.isNullOrBlank()) {
            onOpenVideo(videoId)
        } else {
            onOpenHome()
        }
    } else if (scheduleMatcher.find()) {
        Logger2.log("handleDeepLink Schedule: date: ${scheduleMatcher.group(1)} ")
        onOpenSchedule(scheduleMatcher.group(1))
    } else {
        Logger2.log("handleDeepLink Home")
        onOpenHome()
    }
}
