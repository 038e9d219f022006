/*
 * Converts Interval to and from a JSON object with the keys type, interval and retry. fromJson
 * reads keys in any order, skips unknown ones, and tracks in a three-bit mask which keys were
 * present. A complete object goes through the primary constructor. Otherwise the default-argument
 * constructor, looked up once by reflection and cached, fills in the rest. toJson writes all three
 * names in order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IntervalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Interval>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "interval", "retry")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "type")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "interval")
    @Volatile
    private var constructorRef: Constructor<Interval>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Interval").append(')')
    }

    override fun fromJson(reader: JsonReader): Interval {
        var type: String? = null
        var interval: Long? = null
        var retry: Long? = null
        // Starts as all ones. Bits 0x1, 0x2 and 0x4 are cleared when type, interval and retry are
        // read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // type
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    // interval
                    interval = nullableLongAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    // retry
                    retry = nullableLongAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"user_status","interval":30} clears 0x1 and 0x2, leaving mask =
        // ~0x3. That differs from ~0x7, so retry takes its default through the reflective
        // constructor.
        if (mask == 0x7.inv()) {
            return Interval(
                type = type,
                interval = interval,
                retry = retry
            )
        } else {
            @Suppress("UNCHECKED_CAST") var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = Interval::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(type, interval, retry, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Interval?) {
        // A null Interval is rejected here, so callers that need null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("interval")
        nullableLongAdapter.toJson(writer, value.interval)
        writer.name("retry")
        nullableLongAdapter.toJson(writer, value.retry)
        writer.endObject()
    }
}
