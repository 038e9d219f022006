/*
 * Holds one carousel banner as Moshi decodes it from JSON, and lets it pass between Android
 * components as a Parcelable. The parcel constructor reads values in exactly the order
 * writeToParcel writes them, so the two must change together. Nullable Ints and the nested Game
 * carry a leading 0/1 presence flag, while strings are written as they are. The two nested enums
 * pair names with integer codes.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming the class, and the adapter's reflective
 * constructor lookup relies on that.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CarouselBanners(
    @Json(name = "banner_type")
    val bannerType: Int? = null,
    @Json(name = "game_id")
    val gameId: String? = null,
    @Json(name = "is_browser")
    val isBrowser: Int? = null,
    @Json(name = "is_loop")
    val isLoop: Int? = null,
    val publish: Int? = null,
    @Json(name = "thumbnail_image")
    val thumbnailImage: String? = null,
    val title: String? = null,
    @Json(name = "transition_type")
    val transitionType: Int? = null,
    val url: String? = null,
    @Json(name = "video_id")
    val videoId: String? = null,
    @Json(name = "video_url")
    val videoUrl: String? = null,
    val game: Game? = null
) : Parcelable {
    /**
     * True only for exactly 1; null, 0 or any other number, such as 2, all give false.
     */
    fun isLooping(): Boolean {
        return isLoop != null && isLoop == 1
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Game.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * A null Int takes one slot (0) and a present one takes two (1, then the value), e.g.
     * bannerType=3 writes 1 then 3. Strings go through writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bannerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerType)
        }
        parcel.writeString(gameId)
        if (isBrowser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isBrowser)
        }
        if (isLoop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLoop)
        }
        if (publish == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(publish)
        }
        parcel.writeString(thumbnailImage)
        parcel.writeString(title)
        if (transitionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transitionType)
        }
        parcel.writeString(url)
        parcel.writeString(videoId)
        parcel.writeString(videoUrl)
        if (game == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with the same flags; on reading, Game.CREATOR must consume exactly
            // these values before the stream ends.
            game.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * this way produces that field.
     */
    companion object CREATOR : Parcelable.Creator<CarouselBanners> {
        override fun createFromParcel(parcel: Parcel): CarouselBanners {
            return CarouselBanners(parcel)
        }

        override fun newArray(size: Int): Array<CarouselBanners?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * MISS is -1 and the other codes run 1 to 4, unlike TransitionType, which starts at NONE = 0.
     */
    enum class Type(val type: Int) {
        MISS(-1),
        PLAY_VIDEO(1), // 動画再生
        WEB(2),
        VOD(3),
        GAME(4)
    }

    enum class TransitionType(val type: Int) {
        NONE(0),
        GAME(1),
        VOD(2),
        WEB(3)
    }
}
