/*
 * Converts StatsInfo to and from a JSON object with the keys "name" and "json_url", both read and
 * written as nullable strings. fromJson records in a bitmask which keys appeared. When both
 * appeared it calls the normal constructor. Otherwise it calls a reflectively found constructor
 * that also takes the mask, so absent properties get their declared defaults. That constructor is
 * looked up once and kept in constructorRef. toJson writes both keys in order and rejects a null
 * StatsInfo.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class StatsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StatsInfo>() {
    @Volatile
    private var constructorRef: Constructor<StatsInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("name", "json_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StatsInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): StatsInfo {
        var name: String? = null
        var jsonUrl: String? = null
        // A bit stays set for every property missing from the JSON; those take the constructor's defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    jsonUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc has bits 0 and 1 clear, so this holds only when both keys were read. With
        // only "name" present the mask is 0xfffffffe, and the default-filling path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return StatsInfo(
                    name = name,
                    jsonUrl = jsonUrl
            )
        }
        val localConstructor: Constructor<StatsInfo> = this.constructorRef
                ?: StatsInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Arguments follow the declared parameter types: the two values, then the mask whose set
        // bits pick defaults, then null for the marker slot.
        return localConstructor.newInstance(name, jsonUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: StatsInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("json_url")
        nullableStringAdapter.toJson(writer, value.jsonUrl)

        writer.endObject()
    }
}
