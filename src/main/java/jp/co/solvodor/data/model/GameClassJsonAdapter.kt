/*
 * Reads and writes GameClass as a JSON object with the keys game_class_id, game_class_name and
 * count, using nullable adapters for the ID and name and a non-null Int adapter for count.
 * fromJson collects the values and a bitmask of seen keys. It then builds the object either
 * directly or through Kotlin's defaults constructor, which is looked up by reflection once and
 * cached in constructorRef. toJson always writes all three keys.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class GameClassJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameClass>() {
    private val options: JsonReader.Options = JsonReader.Options.of("game_class_id",
            "game_class_name", "count")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "gameClassId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "gameClassName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "count")

    @Volatile
    private var constructorRef: Constructor<GameClass>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GameClass").append(')')
    }

    override fun fromJson(reader: JsonReader): GameClass? {
        var gameClassId: Int? = null
        var gameClassName: String? = null
        // 0 is only a placeholder. If count is absent, its bit stays set and the defaults
        // constructor supplies the declared default.
        var count = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameClassId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    gameClassName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    // An explicit JSON null for count is an error because the property is a
                    // non-null Int, but a missing key is not.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                    mask = mask and (4.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 1, 2 and 4 were all cleared. For {"count":3} alone the mask is -1 and not
        // 4 = -5, so the ID and name take their null defaults.
        if (mask == -8) {
            return GameClass(
                gameClassId = gameClassId,
                gameClassName = gameClassName,
                count = count
            )
        } else {
            // The parameter list is the three properties, then the Int mask, then the marker type.
            // The null passed for the marker matches that last slot.
            val localConstructor = this.constructorRef ?: GameClass::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                gameClassId, gameClassName, count,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GameClass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_class_id")
        nullableIntAdapter.toJson(writer, value_.gameClassId)
        writer.name("game_class_name")
        nullableStringAdapter.toJson(writer, value_.gameClassName)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
