/*
 * Converts Live objects to and from JSON. Each matched key's value is stored in a local and clears
 * a bit in a mask, and absent keys get their declared defaults through a cached reflected
 * constructor. The pacific_league and special lists share one Game list adapter.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Live>() {
    /**
     * Index 0 is pacific_league, 1 is other and 2 is special, and fromJson's branches and mask
     * bits follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pacific_league", "other",
            "special")

    private val nullableListOfGameAdapter: JsonAdapter<List<Game>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Game::class.java),
            emptySet(), "pacificLeague")

    private val nullableListOfOtherAdapter: JsonAdapter<List<Other>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Other::class.java),
            emptySet(), "other")

    @Volatile
    private var constructorRef: Constructor<Live>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Live").append(')')
    }

    override fun fromJson(reader: JsonReader): Live {
        reader.beginObject()
        // Bits 0 to 2 are cleared as pacific_league, other and special are read, and a JSON null
        // value still clears its bit.
        var mask: Int = -1
        var pacificLeague: List<Game>? = null
        var other: List<Other>? = null
        var special: List<Game>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pacificLeague = nullableListOfGameAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    other = nullableListOfOtherAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    special = nullableListOfGameAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 has bits 0 to 2 clear, so all three keys were present. If only other is
        // present, the mask is 0xFFFFFFFD and the default-filling constructor is used instead.
        if (mask == 0xFFFFFFF8.toInt()) {
            return Live(pacificLeague = pacificLeague, other = other, special = special)
        } else {
            val localConstructor: Constructor<Live> = this.constructorRef ?:
                    Live::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The mask's set bits select which parameters take their defaults, and null fills the
            // marker parameter.
            return localConstructor.newInstance(pacificLeague, other, special, mask, null)
        }
    }

    /**
     * Always writes the three keys in this order, and null lists are left to the writer's null
     * handling.
     */
    override fun toJson(writer: JsonWriter, value_: Live?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pacific_league")
        nullableListOfGameAdapter.toJson(writer, value_.pacificLeague)
        writer.name("other")
        nullableListOfOtherAdapter.toJson(writer, value_.other)
        writer.name("special")
        nullableListOfGameAdapter.toJson(writer, value_.special)
        writer.endObject()
    }
}
