/*
 * ScoreJsonAdapter converts Score to and from JSON objects with the keys "inn" through
 * "col_count", using one nullable Int adapter for all eight. fromJson accepts keys in any order,
 * storing each value and clearing the mask bit that matches the key's position in options. The
 * final mask decides between the direct constructor and a cached reflective defaults constructor.
 * The order of names in options, the bit for each name, and the parameter order of both
 * constructor calls must all line up.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScoreJsonAdapter(moshi: Moshi) : JsonAdapter<Score>() {

    /**
     * Each name's index here is the value selectName returns for it in fromJson, and index n
     * clears mask bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inn", "tb", "r", "h", "bb", "bf", "so", "col_count")

    /**
     * The "inn" argument only names the property in error messages; this one adapter serves all
     * eight fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "inn")

    @Volatile
    private var constructorRef: Constructor<Score>? = null

    override fun fromJson(reader: JsonReader): Score? {
        var inn: Int? = null
        var tb: Int? = null
        var r: Int? = null
        var h: Int? = null
        var bb: Int? = null
        var bf: Int? = null
        var so: Int? = null
        var colCount: Int? = null

        // Bits still set mark parameters absent from the JSON
        var mask0 = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, JSON {"inn":2,"r":5} clears bits 0 and 2, leaving mask0 =
                // 0xFFFFFFFA, so the defaults constructor path is taken.
                0 -> { inn = this.intAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { tb = this.intAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { r = this.intAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { h = this.intAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                4 -> { bb = this.intAdapter.fromJson(reader); mask0 = mask0 and 0x10.inv() }
                5 -> { bf = this.intAdapter.fromJson(reader); mask0 = mask0 and 0x20.inv() }
                6 -> { so = this.intAdapter.fromJson(reader); mask0 = mask0 and 0x40.inv() }
                7 -> { colCount = this.intAdapter.fromJson(reader); mask0 = mask0 and 0x80.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xFFFFFF00 means all eight low bits were cleared, so every key appeared at least once; a
        // repeated key overwrites the earlier value.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return Score(
                inn = inn,
                tb = tb,
                r = r,
                h = h,
                bb = bb,
                bf = bf,
                so = so,
                colCount = colCount
            )
        } else {
            // The looked-up signature is eight boxed Ints, the mask as a primitive int, and the
            // marker. It must match Score's parameters exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructorRef = this.constructorRef ?:
                Score::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Each parameter whose bit is still set takes its declared default of null, whatever
            // value is passed in its slot.
            return constructorRef.newInstance(inn, tb, r, h, bb, bf, so, colCount, mask0, null)
        }
    }

    /**
     * A null Score throws instead of being written as JSON null; callers that need null output use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Score?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inn")
        this.intAdapter.toJson(writer, value_.inn)

        writer.name("tb")
        this.intAdapter.toJson(writer, value_.tb)

        writer.name("r")
        this.intAdapter.toJson(writer, value_.r)

        writer.name("h")
        this.intAdapter.toJson(writer, value_.h)

        writer.name("bb")
        this.intAdapter.toJson(writer, value_.bb)

        writer.name("bf")
        this.intAdapter.toJson(writer, value_.bf)

        writer.name("so")
        this.intAdapter.toJson(writer, value_.so)

        writer.name("col_count")
        this.intAdapter.toJson(writer, value_.colCount)

        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Score").append(')')
    }
}
