/*
 * Converts between Other and a JSON object with game_class_name and games keys, using string and
 * list-of-Game adapters obtained from the Moshi instance at construction. fromJson records which
 * keys it saw in a bit mask. If a key was absent, it builds the object through Kotlin's
 * default-argument constructor, found by reflection and cached. toJson always writes both keys in
 * a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class OtherJsonAdapter(moshi: Moshi) : JsonAdapter<Other>() {
    @Volatile
    private var constructorRef: Constructor<Other>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("game_class_name", "games")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gameClassName")
    private val nullableListOfGameAdapter: JsonAdapter<List<Game>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Game::class.java), emptySet(),
      "games")

    override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Other").append(')') }

    override fun fromJson(reader: JsonReader): Other {
        reader.beginObject()
        // All bits start set, and reading a property clears its bit, so a bit that is still set
        // marks a key absent from the JSON. An explicit JSON null still clears the bit.
        var _mask = -1
        var gameClassName: String? = null
        var games: List<Game>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameClassName = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                }
                1 -> {
                    games = nullableListOfGameAdapter.fromJson(reader)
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
        // -4 has only the low two bits cleared, meaning both keys appeared. A document holding
        // only games leaves -3 and takes the reflective path below.
        if (_mask == -4) {
            return Other(
                gameClassName = gameClassName,
                games = games
            )
        }
        // The Int and marker parameters belong to the synthetic constructor Kotlin emits for
        // default arguments. The mask tells it which parameters to replace with their declared
        // defaults.
        val localConstructor: Constructor<Other> = this.constructorRef ?:
        Other::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it}
        return localConstructor.newInstance(
                gameClassName,
                games,
                _mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Other?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_class_name")
        nullableStringAdapter.toJson(writer, value_.gameClassName)
        writer.name("games")
        nullableListOfGameAdapter.toJson(writer, value_.games)
        writer.endObject()
    }
}
