/*
 * Holds the home-screen payload: important news, banners, live info and lists of missed games,
 * news and videos. Moshi maps the snake_case keys, and the JSON key "lives" maps to the property
 * live. Parcel support is written by hand. writeToParcel emits each property in declaration order,
 * and CREATOR must read them back in exactly that order, or every later value is read from the
 * wrong position.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.ImportantNews
import jp.co.solvodor.data.model.Live
import jp.co.solvodor.data.model.News
import jp.co.solvodor.data.model.TopBanner
import jp.co.solvodor.data.model.Video
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

@Keep
@JsonClass(generateAdapter = true)
data class TopResponse (
    @Json(name = "important_news")
    val importantNews: ImportantNews? = null,
    @Json(name = "carousel_banners")
    val carouselBanners: List<CarouselBanners>? = null,
    @Json(name = "top_banners")
    val topBanners: List<TopBanner>? = null,
    @Json(name = "lives")
    val live: Live? = null,
    val missed: List<Game>? = null,
    val news: List<News>? = null,
    val videos: List<Video>? = null
): BaseResponse() {

    /**
     * Each nullable property writes 0 when null. Otherwise it writes 1 and then its content, and
     * lists write their size before their elements. For example, news = [a, b] writes 1, 2, a, b,
     * while an empty list writes 1, 0 and is restored as an empty list rather than null.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit = out.run {
        importantNews.let { it1 -> if (it1 == null) writeInt(0) else run { writeInt(1); it1.writeToParcel(out, flags) } }
        carouselBanners.let { it1 -> if (it1 == null) writeInt(0) else run { writeInt(1); writeInt(it1.size); it1.forEach { it.writeToParcel(out, flags) } } }
        topBanners.let { it1 -> if (it1 == null) writeInt(0) else run { writeInt(1); writeInt(it1.size); it1.forEach { it.writeToParcel(out, flags) } } }
        live.let { it1 -> if (it1 == null) writeInt(0) else run { writeInt(1); it1.writeToParcel(out, flags) } }
        missed.let { it1 -> if (it1 == null) writeInt(0) else run { writeInt(1); writeInt(it1.size); it1.forEach { it.writeToParcel(out, flags) } } }
        news.let { it1 -> if (it1 == null) writeInt(0) else run { writeInt(1); writeInt(it1.size); it1.forEach { it.writeToParcel(out, flags) } } }
        videos.let { it1 -> if (it1 == null) writeInt(0) else run { writeInt(1); writeInt(it1.size); it1.forEach { it.writeToParcel(out, flags) } } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopResponse> =
            object : Parcelable.Creator<TopResponse> {
                // Reads in the same order writeToParcel writes: importantNews, carouselBanners,
                // topBanners, live, missed, news, videos. A reordering on only one side corrupts
                // every later field.
                override fun createFromParcel(parcel: Parcel): TopResponse {
                    // Each value is preceded by a presence flag; lists also carry their size.
                    return TopResponse(
                        importantNews = if (parcel.readInt() == 0) null else ImportantNews.CREATOR.createFromParcel(parcel),
                        carouselBanners = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<CarouselBanners>(size).also { list -> repeat(size) {
                            list.add(CarouselBanners.CREATOR.createFromParcel(parcel)) } } },
                        topBanners = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<TopBanner>(size).also { list -> repeat(size) {
                            // TopBanner and Live are rebuilt through kotlinx.parcelize's
                            // parcelableCreator rather than a CREATOR field referenced directly.
                            list.add(parcelableCreator<TopBanner>().createFromParcel(parcel)) } } },
                        live = if (parcel.readInt() == 0) null else parcelableCreator<Live>().createFromParcel(parcel),
                        missed = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Game>(size).also { list -> repeat(size) {
                            list.add(Game.CREATOR.createFromParcel(parcel)) } } },
                        news = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<News>(size).also { list -> repeat(size) {
                            list.add(News.CREATOR.createFromParcel(parcel)) } } },
                        videos = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Video>(size).also { list -> repeat(size) {
                            list.add(Video.CREATOR.createFromParcel(parcel)) } } }
                    )
                }

                // Returns an array of the requested size filled with nulls, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int) = arrayOfNulls<TopResponse?>(size)
            }
    }
}
