/*
 * Converts between the JSON home-screen object and TopResponse using one nested Moshi adapter per
 * property. fromJson walks the object's keys, stores each recognised value in a local and clears
 * that key's bit in a mask. When all seven keys were seen, the primary constructor is called
 * directly. Otherwise a reflected, cached synthetic constructor receives the mask so the missing
 * properties take their declared defaults. toJson writes all seven keys in a fixed order whatever
 * their values.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.co.solvodor.data.model.CarouselBanners
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.ImportantNews
import jp.co.solvodor.data.model.Live
import jp.co.solvodor.data.model.News
import jp.co.solvodor.data.model.TopBanner
import jp.co.solvodor.data.model.Video
import java.lang.reflect.Constructor

class TopResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopResponse>() {
    /**
     * selectName returns the position of a key in this list, so the order here fixes the indexes 0
     * to 6 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("important_news", "carousel_banners",
        "top_banners", "lives", "missed", "news", "videos")

    private val importantNewsAdapter: JsonAdapter<ImportantNews?> = moshi.adapter(ImportantNews::class.java, emptySet(), "importantNews")

    private val carouselBannersAdapter: JsonAdapter<List<CarouselBanners>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CarouselBanners::class.java), emptySet(), "carouselBanners")

    private val topBannersAdapter: JsonAdapter<List<TopBanner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TopBanner::class.java), emptySet(), "topBanners")

    private val liveAdapter: JsonAdapter<Live?> = moshi.adapter(Live::class.java, emptySet(), "live")

    private val missedAdapter: JsonAdapter<List<Game>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Game::class.java), emptySet(), "missed")

    private val newsAdapter: JsonAdapter<List<News>?> = moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java), emptySet(), "news")

    private val videosAdapter: JsonAdapter<List<Video>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(), "videos")

    @Volatile
    private var constructorRef: Constructor<TopResponse>? = null

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(TopResponse)": 21 plus 11 plus 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TopResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TopResponse {
        var importantNews: ImportantNews? = null
        var carouselBanners: List<CarouselBanners>? = null
        var topBanners: List<TopBanner>? = null
        var lives: Live? = null
        var missed: List<Game>? = null
        var news: List<News>? = null
        var videos: List<Video>? = null
        // Bit n stands for the key at index n in options. A bit still set at the end means that
        // key never appeared. A repeated key overwrites the earlier value and leaves its bit
        // cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and both their name and value are skipped, so extra server
            // fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    importantNews = importantNewsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    carouselBanners = carouselBannersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    topBanners = topBannersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    lives = liveAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    missed = missedAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    news = newsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    videos = videosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has only the low seven bits clear, meaning all seven keys were read. If only
        // "news" arrived, mask0 becomes -1 and not 0x20, which is 0xffffffdf. Bits 0 to 4 and 6
        // remain set, so this branch is skipped and those six properties get their defaults.
        return if (mask0 == 0xffffff80.toInt()) {
            TopResponse(
                importantNews = importantNews,
                carouselBanners = carouselBanners,
                topBanners = topBanners,
                live = lives,
                missed = missed,
                news = news,
                videos = videos,
            )
        } else {
            // The synthetic constructor takes the seven properties, then the default mask, then a
            // marker argument, which is passed as null. The parameter types listed must match that
            // signature exactly.
            val localConstructor = constructorRef ?:
            TopResponse::class.java.getDeclaredConstructor(
                ImportantNews::class.java, List::class.java, List::class.java, Live::class.java,
                List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            localConstructor.newInstance(importantNews, carouselBanners, topBanners, lives,
            missed, news, videos, mask0, null)
        }
    }

    /**
     * Every key is written even when its value is null. The order follows the options list.
     */
    override fun toJson(writer: JsonWriter, value_: TopResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("important_news")
        importantNewsAdapter.toJson(writer, value_.importantNews)
        writer.name("carousel_banners")
        carouselBannersAdapter.toJson(writer, value_.carouselBanners)
        writer.name("top_banners")
        topBannersAdapter.toJson(writer, value_.topBanners)
        writer.name("lives")
        liveAdapter.toJson(writer, value_.live)
        writer.name("missed")
        missedAdapter.toJson(writer, value_.missed)
        writer.name("news")
        newsAdapter.toJson(writer, value_.news)
        writer.name("videos")
        videosAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }
}
