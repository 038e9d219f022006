/*
 * Converts News objects to and from JSON with Moshi's streaming API, using one nullable Int
 * adapter for id and is_browser and one nullable String adapter for the other five keys. fromJson
 * clears one mask bit for each key it reads. It then calls the News constructor directly when all
 * seven keys appeared, or the reflective defaults constructor, cached in constructorRef, when any
 * is missing. toJson writes the seven keys back in options order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NewsJsonAdapter(moshi: Moshi) : JsonAdapter<News>() {
    /**
     * selectName returns the position in this list, so index 0 is id and 6 is url, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "category_name", "body", "start_date", "end_date", "is_browser", "url")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "categoryName")

    /**
     * Every read through this adapter shares this field; the first read with a missing key stores
     * the reflected constructor, and later reads skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<News>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("News").append(')')
    }

    override fun fromJson(reader: JsonReader): News {
        var id: Int? = null
        var categoryName: String? = null
        var body: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var isBrowser: Int? = null
        var url: String? = null
        // With seven keys, the bits 1 through 64 are cleared as keys arrive; a JSON null clears
        // its bit too and so overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside options gives -1 and is skipped together with its whole value, so
            // extra fields do not make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 as Int).inv()
                }

                1 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2 as Int).inv()
                }

                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4 as Int).inv()
                }

                3 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8 as Int).inv()
                }

                4 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16 as Int).inv()
                }

                5 -> {
                    isBrowser = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (32 as Int).inv()
                }

                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64 as Int).inv()
                }
            }
        }
        reader.endObject()
        // -128 is ~127, meaning all seven low bits were cleared. For JSON with only id and url,
        // mask0 is -66 and bits 2 through 32 remain set, so the constructor below fills
        // categoryName, body, startDate, endDate and isBrowser with their null defaults.
        if (mask0 == (-128 as Int)) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return News(
                id,
                categoryName,
                body,
                startDate,
                endDate,
                isBrowser,
                url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<News> = this.constructorRef ?: (
                News::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                })
            // The argument order must mirror the getDeclaredConstructor parameter list: the seven
            // properties, then the Int mask, then null for the marker.
            return localConstructor.newInstance(
                id,
                categoryName,
                body,
                startDate,
                endDate,
                isBrowser,
                url,
                mask0,
                null
            )
        }
    }

    /**
     * @throws NullPointerException if [value_] is null
     */
    @Suppress("KotlinConstantConditions")
    override fun toJson(writer: JsonWriter, value_: News?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even for null properties; the writer's serializeNulls setting decides
        // whether those nulls appear in the output.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("category_name")
        nullableStringAdapter.toJson(writer, value_.categoryName)

        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)

        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)

        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)

        writer.name("is_browser")
        nullableIntAdapter.toJson(writer, value_.isBrowser)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
