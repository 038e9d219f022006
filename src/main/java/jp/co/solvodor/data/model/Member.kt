package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.utils.nowInJstMillis
import jp.co.solvodor.utils.parseDateToMillisJst
import payment.GooglePaymentStatus
import payment.PaymentStatus

/**
 * The signed-in member. Its [type] follows from which membership field the server filled in; the
 * payment fields are copied in from the login and status answers.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Member(
    @Json(name = "user_id") val userId: String? = null,
    val sub: String? = null,
    val premium: String? = null,
    val fiveglab: String? = null,
    val sbid: String? = null,
    val hawks: String? = null,
    @Json(name = "hawks_id") val hawksid: String? = null,
    @Json(name = "member_no") val memberNo: String? = null,
    @Json(name = "google_id") val googleId: String? = null,
    @Json(name = "x-baseballlive-paymenttoken") var paymentToken: String? = null,
    @Json(name = "payment_status") var paymentStatus: String? = null,
    @Json(name = "view_expire_at") var viewExpireAt: String? = null,
    @Json(name = "is_newly_registered") var isNewlyRegistered: Boolean? = null
) : Parcelable {

    enum class Type {
        NOT_LOGIN,
        PREMIUM,
        HAWKS,
        FIVEGLAB,
        GOOGLE_FREE,
        GOOGLE_PAID
    }

    /**
     * The first membership field that is filled in decides; a Google account is paid once it holds
     * a payment token. A member with none of them is not logged in.
     */
    val type: Type
        get() = when {
            !premium.isNullOrBlank() -> Type.PREMIUM
            !hawks.isNullOrBlank() -> Type.HAWKS
            !fiveglab.isNullOrBlank() -> Type.FIVEGLAB
            !googleId.isNullOrBlank() -> if (paymentToken.isNullOrBlank()) Type.GOOGLE_FREE else Type.GOOGLE_PAID
            else -> Type.NOT_LOGIN
        }

    /**
     * A member of a paid plan, whatever the state of its payment: everyone but free Google
     * accounts and members that are not logged in.
     */
    val isPaidUser: Boolean
        get() = type != Type.NOT_LOGIN && type != Type.GOOGLE_FREE

    /**
     * True once view_expire_at (JST) has passed. A missing or unreadable date counts as expired.
     */
    val isExpired: Boolean
        get() {
            val expireAt = viewExpireAt?.parseDateToMillisJst("yyyy-MM-dd'T'HH:mm:ssXXX") ?: 0L
            return nowInJstMillis() > expireAt
        }

    /**
     * The debug resets swap the stored tokens for these. The member keeps no expired tokens, so the
     * callers' own stand-ins are used.
     */
    val expiredAccessToken: String?
        get() = null

    val expiredRefreshToken: String?
        get() = null

    fun canLogin(): Boolean = type != Type.NOT_LOGIN

    /**
     * Whether the member's plan is in force now: a premium payment that is running (or canceled
     * but not yet expired), a team or partner membership, or a Google subscription that is
     * completed or canceled and not expired.
     */
    fun canViewPremiumContent(): Boolean = when (type) {
        Type.PREMIUM -> !paymentToken.isNullOrBlank() && when (paymentStatus) {
            PaymentStatus.NONE.type, PaymentStatus.PROCESS.type, PaymentStatus.COMPLETED.type,
            PaymentStatus.VIP.type, PaymentStatus.PAYING.type -> true
            PaymentStatus.CANCELED.type -> !isExpired
            else -> false
        }
        Type.HAWKS, Type.FIVEGLAB -> true
        Type.GOOGLE_PAID -> !paymentToken.isNullOrBlank() && when (paymentStatus) {
            GooglePaymentStatus.COMPLETED.type, GooglePaymentStatus.CANCELED.type -> !isExpired
            else -> false
        }
        else -> false
    }

    override fun describeContents(): Int = 0

    /**
     * The twelve strings in constructor order, then isNewlyRegistered; CREATOR reads the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(userId)
            writeString(sub)
            writeString(premium)
            writeString(fiveglab)
            writeString(sbid)
            writeString(hawks)
            writeString(hawksid)
            writeString(memberNo)
            writeString(googleId)
            writeString(paymentToken)
            writeString(paymentStatus)
            writeString(viewExpireAt)
            writeValue(isNewlyRegistered)
        }
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member = Member(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
    }
}
