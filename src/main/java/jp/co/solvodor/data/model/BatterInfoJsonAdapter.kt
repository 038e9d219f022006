/*
 * Maps a JSON object with "name", "data_columns" and "json_url" keys to and from BatterInfo
 * through Moshi. fromJson matches each name against options, reads strings with a shared nullable
 * adapter and the column array with a list adapter built from Moshi, and clears one bitmask bit
 * per key it sees. The mask decides between the plain constructor and a defaults constructor
 * cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BatterInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatterInfo>() {
    @Volatile
    private var constructorRef: Constructor<BatterInfo>? = null

    /**
     * The index order here fixes the branch numbers 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data_columns",
            "json_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Each element is decoded by whatever adapter moshi resolves for BatterDataColumn.
     */
    private val nullableListOfBatterDataColumnAdapter: JsonAdapter<List<BatterDataColumn>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BatterDataColumn::class.java),
            emptySet(), "dataColumns")

    override fun toString(): String = "GeneratedJsonAdapter(BatterInfo)"

    override fun fromJson(reader: JsonReader): BatterInfo {
        var name: String? = null
        var dataColumns: List<BatterDataColumn>? = null
        var jsonUrl: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    dataColumns = nullableListOfBatterDataColumnAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    jsonUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping keeps the reader aligned on the next name, so extra keys in the
                    // JSON are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared gives binary ...11111000, which is -8; a repeated key overwrites
        // the earlier value.
        if (mask0 == -8) {
            return BatterInfo(
                name = name,
                dataColumns = dataColumns,
                jsonUrl = jsonUrl
            )
        }
        // Some properties were missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<BatterInfo> = this.constructorRef
                ?: BatterInfo::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON with only "name" leaves mask0 at -2, so bits 1 and 2 tell the constructor
        // to default dataColumns and jsonUrl; null fills the marker argument.
        return localConstructor.newInstance(name, dataColumns, jsonUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: BatterInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("data_columns")
        nullableListOfBatterDataColumnAdapter.toJson(writer, value.dataColumns)
        writer.name("json_url")
        nullableStringAdapter.toJson(writer, value.jsonUrl)
        writer.endObject()
    }
}
