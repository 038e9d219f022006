/*
 * Reads and writes PitcherDataColumn as a JSON object with header_name and column_name keys, and
 * one nullable string adapter serves both properties. fromJson tracks the keys it saw in a bit
 * mask. When a key is missing, it calls the class's default-argument constructor through
 * reflection, which it looks up once and then reuses. toJson emits both keys in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class PitcherDataColumnJsonAdapter(moshi: Moshi) : JsonAdapter<PitcherDataColumn>() {
    @Volatile
    private var constructorRef: Constructor<PitcherDataColumn>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("header_name", "column_name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headerName")

    /**
     * A capacity of 39 fits the result exactly: 21 characters of prefix, 17 of the class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PitcherDataColumn").append(')') }

    override fun fromJson(reader: JsonReader): PitcherDataColumn {
        reader.beginObject()
        var _mask = -1
        var headerName: String? = null
        var columnName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headerName = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                }
                1 -> {
                    columnName = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared. JSON with only header_name leaves -2 and goes
        // to the reflective constructor.
        if (_mask == -4) {
            return PitcherDataColumn(
                headerName = headerName,
                columnName = columnName
            )
        }
        val localConstructor: Constructor<PitcherDataColumn> = this.constructorRef ?:
        PitcherDataColumn::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it}
        return localConstructor.newInstance(
                headerName,
                columnName,
                _mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PitcherDataColumn?) {
        // A null object is rejected here, and callers that need null support wrap the adapter with
        // nullSafe(). Null property values are still handed to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header_name")
        nullableStringAdapter.toJson(writer, value_.headerName)
        writer.name("column_name")
        nullableStringAdapter.toJson(writer, value_.columnName)
        writer.endObject()
    }
}
