/*
 * Holds one page of news results (a total, a page count and a news list) and lets it travel in an
 * Android Parcel. writeToParcel and ParcelCreator.createFromParcel share a fixed layout: for each
 * property, in declaration order, an int flag of 0 or 1 for presence and then the value. For news
 * that value is a size followed by each item's own parcel form. The two sides must change together
 * or reading will misalign.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.News

@Keep
@JsonClass(generateAdapter = true)
data class NewsResponse(
    val total: Int? = null,
    @Json(name = "max_page") val maxPage: Int? = null,
    val news: List<News>? = null
) : BaseResponse() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(total)
        }

        if (maxPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxPage)
        }

        if (news == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the items so the reader knows how many News entries to
            // rebuild; an empty list writes flag 1 and size 0 and comes back as an empty list, not
            // null.
            out.writeInt(news.size)
            news.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NewsResponse> {

        override fun createFromParcel(parcel: Parcel): NewsResponse {
            val total = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxPage = if (parcel.readInt() == 0) null else parcel.readInt()

            var news: ArrayList<News>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                news = ArrayList(size)
                repeat(size) {
                    news.add(News.CREATOR.createFromParcel(parcel))
                }
            }

            return NewsResponse(
                total = total,
                maxPage = maxPage,
                news = news
            )
        }

        override fun newArray(size: Int): Array<NewsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
