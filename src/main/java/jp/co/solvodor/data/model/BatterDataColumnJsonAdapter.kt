/*
 * Maps a JSON object with "header_name" and "column_name" keys to and from BatterDataColumn
 * through Moshi. fromJson reads each known key with one shared nullable String adapter and marks
 * the keys it has seen in a bitmask. From that mask it picks either the plain constructor or a
 * cached defaults constructor. toJson writes both keys in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BatterDataColumnJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatterDataColumn>() {
    /**
     * Looked up on the first read that lacks a key, then reused; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BatterDataColumn>? = null

    /**
     * selectName returns an index into this list, so fromJson's branch numbers must follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header_name", "column_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "headerName")

    override fun toString(): String = "GeneratedJsonAdapter(BatterDataColumn)"

    override fun fromJson(reader: JsonReader): BatterDataColumn {
        var headerName: String? = null
        var columnName: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null overrides the default
                    // while an absent key keeps it.
                    headerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    columnName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives binary ...11111100, which is -4.
        if (mask0 == -4) {
            return BatterDataColumn(
                headerName = headerName,
                columnName = columnName
            )
        }
        // Some properties were missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<BatterDataColumn> = this.constructorRef
                ?: BatterDataColumn::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: if only header_name is present, mask0 stays at -2, so its set bit 1 tells the
        // constructor to use columnName's default.
        return localConstructor.newInstance(headerName, columnName, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: BatterDataColumn?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header_name")
        nullableStringAdapter.toJson(writer, value.headerName)
        writer.name("column_name")
        nullableStringAdapter.toJson(writer, value.columnName)
        writer.endObject()
    }
}
