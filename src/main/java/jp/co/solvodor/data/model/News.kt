package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.utils.parseDateToMillisJst

/**
 * お知らせ
 * * id：Int?：お知らせID
 * * category_name:String?：カテゴリー名
 * * body: String?
 * * start_date : String?：開始日時
 * * end_date：String?：終了日時
 * * is_browser: Int?：ブラウザ遷移種別
 * * url: String? : 指定URL
 */
@Keep
@JsonClass(generateAdapter = true)
public data class News(
    val id: Int? = null,
    @Json(name = "category_name")
    val categoryName: String? = null,
    val body: String? = null,
    @Json(name = "start_date")
    val startDate: String? = null,
    @Json(name = "end_date")
    val endDate: String? = null,
    @Json(name = "is_browser")
    val isBrowser: Int? = null,
    val url: String? = null
) : Parcelable {
    /**
     * Parsed once when the object is built, using the "yyyy-MM-dd HH:mm:ss" pattern, and null when
     * startDate is null. This is a body property, so it is not a constructor parameter and is not
     * written to JSON or the parcel.
     */
    val startDateTimeLong: Long? = startDate?.run {
        this.parseDateToMillisJst("yyyy-MM-dd HH:mm:ss")
    }
    val endDateTimeLong: Long? = endDate?.run {
        this.parseDateToMillisJst("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's
     * marshaled representation. For example, if the object will include a
     * file descriptor in the output of [.writeToParcel], the return value of this
     * method must include the [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled by this Parcelable
     * object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag (0 or 1), followed by the value only when
        // the flag is 1.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(categoryName)
        dest.writeString(body)
        dest.writeString(startDate)
        dest.writeString(endDate)
        if (isBrowser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isBrowser)
        }
        dest.writeString(url)
    }
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<News> = Creator()
    }

class Creator : Parcelable.Creator<News> {
    /**
     * Reads must mirror writeToParcel exactly: id flag and id, four strings, isBrowser flag and
     * value, then url.
     */
    override fun createFromParcel(source: Parcel): News = News(
        if (source.readInt() == 0) null else source.readInt(), source.readString(),
        source.readString(), source.readString(), source.readString(),
        if (source.readInt() == 0) null else source.readInt(), source.readString()
    )

    override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
}
}
