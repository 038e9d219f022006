/*
 * Converts between JSON objects and NewsResponse with Moshi, mapping "total", "max_page" and
 * "news" to total, maxPage and news. fromJson reads names in any order, skips unknown ones and
 * clears one mask bit for each property it sees. When all three appear it calls the normal
 * constructor; otherwise it uses the reflective default-argument constructor so missing properties
 * keep their defaults. One Int? adapter serves both number fields and a List<News> adapter handles
 * the array.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.News
import kotlin.jvm.internal.DefaultConstructorMarker

class NewsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsResponse>() {

    /**
     * Each name's position in this list is the index selectName returns, and it must match the
     * when branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "max_page",
        "news")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val newsAdapter: JsonAdapter<List<News>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java),
            emptySet(), "news")

    @Volatile
    private var constructor: Constructor<NewsResponse>? = null

    override fun fromJson(reader: JsonReader): NewsResponse {
        var total: Int? = null
        var maxPage: Int? = null
        var news: List<News>? = null
        // Bits 0, 1 and 2 map to total, maxPage and news. Example: JSON with only total and news
        // gives -1 & ~1 & ~4 = -6, which leaves bit 1 set so maxPage falls back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so total is passed as an explicit null
                    // rather than defaulted.
                    total = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    maxPage = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    news = newsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, which means every property was present.
        if (mask0 == -8) {
            return NewsResponse(total = total, maxPage = maxPage, news = news)
        } else {
            val localConstructor: Constructor<NewsResponse> = this.constructor ?:
            NewsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructor = it }
            return localConstructor.newInstance(total, maxPage, news, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: NewsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, response.total)
        writer.name("max_page")
        intAdapter.toJson(writer, response.maxPage)
        writer.name("news")
        newsAdapter.toJson(writer, response.news)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("NewsResponse")
        .append(')').toString()
}
