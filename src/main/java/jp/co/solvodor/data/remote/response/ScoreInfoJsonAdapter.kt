/*
 * ScoreInfoJsonAdapter converts ScoreInfo to and from JSON objects with a single "team" key,
 * handing the list itself to a Moshi adapter for List<Team>. fromJson records in a bitmask whether
 * the key was seen. If it was, the primary constructor is called directly. If not, a synthetic
 * defaults constructor is found once by reflection, cached in constructorRef, and given the mask
 * so that Kotlin applies the declared default.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScoreInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScoreInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("team")

    private val teamAdapter: JsonAdapter<List<Team>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Team::class.java), emptySet(),
            "team")

    @Volatile
    private var constructorRef: Constructor<ScoreInfo>? = null

    override fun fromJson(reader: JsonReader): ScoreInfo? {
        var team: List<Team>? = null
        // Bits still set mark parameters absent from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    team = teamAdapter.fromJson(reader)
                    // Bit 0 is cleared whenever "team" appears, even if its JSON value is null.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffe.toInt()) {
            ScoreInfo(
                team = team,
            )
        } else {
            val constructorRef = this.constructorRef ?: ScoreInfo::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also{ this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter of the synthetic
            // constructor.
            constructorRef.newInstance(
                team,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ScoreInfo?) {
        // A null ScoreInfo throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("team")
        teamAdapter.toJson(writer, value.team)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ScoreInfo").append(')')
    }
}
