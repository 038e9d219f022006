/*
 * Holds one video item decoded from JSON by Moshi, with wire names mapped through @Json, and
 * passes it between Android components through a hand-written Parcelable. Playback rights come
 * from the permission code, the member's type and payment state, and the allowMember list.
 * Publishing depends on the parsed start and end dates plus the publish flag. The parsed date
 * millis are computed in the constructor, so they are rebuilt whenever CREATOR creates an
 * instance, and writeToParcel and CREATOR must keep the same field order.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.remote.response.BaseResponse
import jp.co.solvodor.utils.nowInJstMillis
import jp.co.solvodor.utils.parseDateToMillisJst
import payment.GooglePaymentStatus
import payment.PaymentStatus

@Keep
@JsonClass(generateAdapter = true)
data class Video(
    val id: String? = null,
    val title: String? = null,
    @Json(name = "thumbnail_image")
    val thumbnailImage: String? = null,
    val catchphrase: String? = null,
    val description: String? = null,
    @Json(name = "start_date")
    val startDate: String? = null,
    @Json(name = "end_date")
    val endDate: String? = null,
    @Json(name = "game_id")
    val gameId: String? = null,
    @Json(name = "video_url")
    val videoUrl: String? = null,
    @Json(name = "copy_protection")
    val copyProtection: Int? = null,
    val publish: Int? = null,
    val permission: Int? = null,
    @Json(name = "allow_member")
    val allowMember: List<String>? = null,

    var type: Int? = Type.ITEM.type

) : Parcelable, BaseResponse() {

/**
 * Video type
 */
enum class Type(
    val type: Int
) {
    /**
     * Codes 1 to 3 mark header rows; every Video starts as ITEM (4) unless type is reassigned.
     */
    HEADER_VOD(1),
    HEADER_LIVE(2),
    HEADER_MISS(3),
    ITEM(4)
}

/**
 * Video permission type
 */

enum class PermissionType(val type: Int) {
    FREE(0),
    PAID(1)
}

/**
 * Allow member
 */
enum class AllowMemberType(val type: String) {
    /**
     * These strings are matched exactly against allowMember entries in canPlayVideo; for example a
     * list of ["hawks"] admits only HAWKS members.
     */
    PREMIUM("premium"),
    HAWKS("hawks"),
    FIVEGLAB("fiveglab")
}

/**
 * Evaluated once per instance at construction; a null startDate leaves this null, which makes
 * isPublic return false.
 */
val startDateTimeLong = startDate?.parseDateToMillisJst("yyyy-MM-dd HH:mm:ss")
val endDateTimeLong = endDate?.parseDateToMillisJst("yyyy-MM-dd HH:mm:ss")

/**
 * Free videos play for anyone, even a null member; for paid videos a null member or null member
 * type returns false at once, and each member type then applies its own rule.
 */
fun canPlayVideo(member: Member?): Boolean {
    return when (permissionType) {
        PermissionType.FREE ->
            // free video
            true

        PermissionType.PAID -> {
            when (member?.type ?: return false) {
                Member.Type.PREMIUM -> {
                    isPremiumMemberTypeCanPlay(member)
                }
                Member.Type.FIVEGLAB -> {
                    // allowed when the video lists fiveglab members
                    allowMember?.contains(AllowMemberType.FIVEGLAB.type) == true
                }
                Member.Type.HAWKS -> {
                    // allowed when the video lists hawks members
                    allowMember?.contains(AllowMemberType.HAWKS.type) == true
                }
                Member.Type.GOOGLE_PAID -> {
                    isMemberTypeGoogleCanPlay(member)
                }
                else -> false
            }
        }
    }
}

/**
 * Only permission 0 maps to FREE; any other value, including null or an unknown code such as 2, is
 * treated as PAID.
 */
val permissionType: PermissionType
    get() = when (permission) {
        PermissionType.FREE.type -> {
            PermissionType.FREE
        }
        else -> {
            PermissionType.PAID
        }
    }

// free (not paid) video
val isFree: Boolean
    get() = permissionType == PermissionType.FREE

/**
 * A missing or blank payment token denies playback first; COMPLETED and CANCELED both allow play
 * until the member is expired, while FAILED or any other status denies it.
 */
@VisibleForTesting
fun isMemberTypeGoogleCanPlay(member: Member) = when {
    member.paymentToken.isNullOrBlank() -> false
    (member.paymentStatus == GooglePaymentStatus.COMPLETED.type) -> {
        !member.isExpired
    }
    (member.paymentStatus == GooglePaymentStatus.FAILED.type) -> {
        false
    }
    (member.paymentStatus == GooglePaymentStatus.CANCELED.type) -> {
        !member.isExpired
    }
    else -> false
}

/**
 * Unlike the Google rule, NONE, PROCESS, COMPLETED, VIP and PAYING allow play without checking
 * expiry; only CANCELED depends on isExpired, and a blank token still denies every case.
 */
@VisibleForTesting
fun isPremiumMemberTypeCanPlay(member: Member) = when {
    member.paymentToken.isNullOrBlank() -> false
    ((member.paymentStatus == PaymentStatus.NONE.type) ||
        (member.paymentStatus == PaymentStatus.PROCESS.type) ||
        (member.paymentStatus == PaymentStatus.COMPLETED.type) ||
        (member.paymentStatus == PaymentStatus.VIP.type) ||
        (member.paymentStatus == PaymentStatus.PAYING.type)) -> {
        true
    }

    (member.paymentStatus == PaymentStatus.FAILED.type) -> {
        false
    }
    (member.paymentStatus == PaymentStatus.CANCELED.type) -> {
        !member.isExpired
    }
    else -> false
}

// published and the current time lies within the start and end dates
fun isPublic(): Boolean {
        // Both bounds are required; the range check below includes both ends and also needs
        // publish equal to 1.
        if (startDateTimeLong == null || endDateTimeLong == null) {
            return false
        }
        val nowDateTime =
            nowInJstMillis()
        val startDateTimeLong = startDateTimeLong

        val endDateTimeLong = endDateTimeLong
        return (nowDateTime in startDateTimeLong..endDateTimeLong) && publish == VIDEO_PUBLISH_DISPLAY
    }

/**
 * Puts the catchphrase, not the title, into the banner title and tags it with the VOD banner type.
 */
fun toCarouselBanners() = CarouselBanners(
    bannerType = CarouselBanners.Type.VOD.type,
    thumbnailImage = thumbnailImage,
    title = catchphrase,
    videoId = id
)

val isCopyPrevent: Boolean
    get() = false

override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(title)
    out.writeString(thumbnailImage)
    out.writeString(catchphrase)
    out.writeString(description)
    out.writeString(startDate)
    out.writeString(endDate)
    out.writeString(gameId)
    out.writeString(videoUrl)
    // Each nullable Int is written as a presence flag, 0 or 1, followed by the value only when
    // present; for example publish = 1 writes 1 then 1, while null writes a single 0.
    if (copyProtection == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        out.writeInt(copyProtection)
    }
    if (publish == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        out.writeInt(publish)
    }
    if (permission == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        out.writeInt(permission)
    }
    out.writeStringList(allowMember)
    if (type == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        out.writeInt(type!!)
    }
}

companion object {
    private const val VIDEO_PUBLISH_DISPLAY = 1

    @JvmField
    val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Arguments are positional and read in exactly the order writeToParcel wrote them;
            // each flag read decides whether the next int is consumed, so reordering either side
            // misaligns every later field.
            return Video(
                parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt()
                , if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt()
                , if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt()
                , parcel.createStringArrayList()
                , if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
}
