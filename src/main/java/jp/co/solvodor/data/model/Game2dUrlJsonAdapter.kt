/*
 * Reads and writes Game2dUrl as a JSON object with the keys auto, full, high, middle and low.
 * fromJson matches each key against a prebuilt options table and records which keys were seen in a
 * bitmask. It then calls either the primary constructor or, when some keys were missing, Kotlin's
 * synthetic defaults constructor, which is found by reflection and cached in constructorRef.
 * toJson writes all five keys in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class Game2dUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Game2dUrl>() {
    /**
     * selectName returns the index of each name here, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auto", "full", "high", "middle",
            "low")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "auto")

    @Volatile
    private var constructorRef: Constructor<Game2dUrl>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Game2dUrl").append(')')
    }

    override fun fromJson(reader: JsonReader): Game2dUrl? {
        var auto: String? = null
        var full: String? = null
        var high: String? = null
        var middle: String? = null
        var low: String? = null
        // Starts with all bits set, and each key found clears one bit: auto 1, full 2, high 4,
        // middle 8, low 16.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    auto = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    full = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    high = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    middle = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    low = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 means all five low bits were cleared, so every key appeared. For
        // {"auto":"a","low":"b"} the mask is -1 and not 1 and not 16 = -18, which takes the else
        // branch.
        if (mask == -32) {
            return Game2dUrl(
                auto = auto,
                full = full,
                high = high,
                middle = middle,
                low = low
            )
        } else {
            // In the synthetic constructor, a set mask bit tells Kotlin to use that parameter's
            // default. With -18, full, high and middle fall back to null, and the trailing null
            // fills the marker parameter.
            val localConstructor = this.constructorRef ?: Game2dUrl::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                auto, full, high, middle, low,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Game2dUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auto")
        nullableStringAdapter.toJson(writer, value_.auto)
        writer.name("full")
        nullableStringAdapter.toJson(writer, value_.full)
        writer.name("high")
        nullableStringAdapter.toJson(writer, value_.high)
        writer.name("middle")
        nullableStringAdapter.toJson(writer, value_.middle)
        writer.name("low")
        nullableStringAdapter.toJson(writer, value_.low)
        writer.endObject()
    }
}
