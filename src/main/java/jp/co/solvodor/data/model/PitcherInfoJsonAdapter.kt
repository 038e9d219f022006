/*
 * Maps PitcherInfo to and from a JSON object with name, data_columns and json_url keys. One
 * nullable string adapter serves both string properties, and an adapter built from a parameterized
 * List type handles the columns. fromJson records the keys it saw in a bit mask. From that mask it
 * chooses between the primary constructor and a cached reflective default-argument constructor.
 * toJson writes all three keys in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class PitcherInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PitcherInfo>() {
    @Volatile
    private var constructorRef: Constructor<PitcherInfo>? = null

    /**
     * The position of each name is the index selectName returns and decides which bit fromJson
     * clears: 0, 1 and 2 map to 0x1, 0x2 and 0x4.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "data_columns", "json_url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")
    private val nullableListOfPitcherDataColumnAdapter: JsonAdapter<List<PitcherDataColumn>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PitcherDataColumn::class.java),
      emptySet(), "dataColumns")

    override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PitcherInfo").append(')') }

    override fun fromJson(reader: JsonReader): PitcherInfo {
        reader.beginObject()
        var _mask = -1
        var name: String? = null
        var dataColumns: List<PitcherDataColumn>? = null
        var jsonUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                }
                1 -> {
                    dataColumns = nullableListOfPitcherDataColumnAdapter.fromJson(reader)
                    _mask = _mask and 0x2.inv()
                }
                2 -> {
                    jsonUrl = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three low bits were cleared. JSON with only name and json_url gives -1 and
        // ~1 and ~4 = -6, so dataColumns falls back to its default through the constructor below.
        if (_mask == -8) {
            return PitcherInfo(
                name = name,
                dataColumns = dataColumns,
                jsonUrl = jsonUrl
            )
        }
        val localConstructor: Constructor<PitcherInfo> = this.constructorRef ?:
        PitcherInfo::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also{ this.constructorRef = it}
        // The final null fills the constructor marker parameter, which only keeps this synthetic
        // signature distinct from any declared constructor.
        return localConstructor.newInstance(
                name,
                dataColumns,
                jsonUrl,
                _mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PitcherInfo?) {
        // Null objects are refused and must go through nullSafe(). Whether null properties appear
        // as keys depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("data_columns")
        nullableListOfPitcherDataColumnAdapter.toJson(writer, value_.dataColumns)
        writer.name("json_url")
        nullableStringAdapter.toJson(writer, value_.jsonUrl)
        writer.endObject()
    }
}
