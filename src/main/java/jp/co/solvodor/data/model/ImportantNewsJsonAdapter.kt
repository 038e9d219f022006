/*
 * Converts ImportantNews to and from a JSON object with the keys id, body, start_date, end_date,
 * is_browser and url. fromJson matches each key against options, decodes it with one of two
 * nullable sub-adapters, and records in a bitmask which keys it saw. It then builds the object
 * through the primary constructor or, when keys were missing, through Kotlin's default-argument
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes the same
 * six names in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImportantNewsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImportantNews>() {
    /**
     * The index of each name here is the selectName result handled in fromJson, so reordering this
     * list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "body", "start_date",
        "end_date", "is_browser", "url")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "body")
    /**
     * Volatile so that a constructor looked up on one thread is seen by others. If two threads
     * race, each looks it up and stores an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<ImportantNews>? = null

    /**
     * A capacity of 35 equals the length of the result: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ImportantNews").append(')')
    }

    override fun fromJson(reader: JsonReader): ImportantNews {
        var id: Int? = null
        var body: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var isBrowser: Int? = null
        var url: String? = null
        // All bits start set, and each key read clears its own bit, so a set bit means that
        // parameter was absent and takes its default. A duplicate key just overwrites the value,
        // and an explicit JSON null still clears the bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    // body
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    // start_date
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    // end_date
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    // is_browser
                    isBrowser = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    // url
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The six low bits are all clear only when every key was present. For example, an object
        // with just id and url leaves mask = ~0x21, so the reflective path runs with bits 0x2,
        // 0x4, 0x8 and 0x10 set. Every default is null, so both paths give the same values.
        if (mask == 0x3f.inv()) {
            return ImportantNews(
                id = id,
                body = body,
                startDate = startDate,
                endDate = endDate,
                isBrowser = isBrowser,
                url = url
            )
        } else {
            @Suppress("UNCHECKED_CAST") var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = ImportantNews::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter of the default-argument constructor.
            return constructorRef.newInstance(id, body, startDate, endDate, isBrowser, url, mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ImportantNews?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.name("is_browser")
        nullableIntAdapter.toJson(writer, value.isBrowser)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
