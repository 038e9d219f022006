/*
 * Converts between LiveByIdResponse and a JSON object with "game" and "lives" keys, using Moshi
 * adapters for Game and List<Game>. fromJson reads keys in any order, skips unknown keys and
 * records in a bit mask which known keys it saw. When both keys appear it calls the primary
 * constructor. Otherwise it calls the class's defaults constructor, which it looks up by
 * reflection once and caches in a volatile field. toJson writes both keys in a fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import jp.co.solvodor.data.model.Game

import com.squareup.moshi.internal.Util

class LiveByIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveByIdResponse>() {
    /**
     * The index order here must match the when branches: selectName returns 0 for "game", 1 for
     * "lives" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("game", "lives")
    private val gameAdapter = moshi.adapter<Game>(Game::class.java, emptySet(), "game")
    private val livesAdapter = moshi.adapter<List<Game>>(
        Types.newParameterizedType(List::class.java, Game::class.java),
        emptySet(),
        "lives"
    )

    @Volatile
    private var constructorRef: Constructor<LiveByIdResponse>? = null

    override fun fromJson(reader: JsonReader): LiveByIdResponse {
        var game: Game? = null
        var lives: List<Game>? = null
        // Each bit stays set while its property is missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    game = gameAdapter.fromJson(reader)
                    // Clears bit 0, so the mask goes from -1 to -2.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    lives = livesAdapter.fromJson(reader)
                    // Clears bit 1, so after both keys the mask is -1 and ~1 and ~2, which is -4.
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext/selectName
                    // would land mid-entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4: both properties were present, so no defaults are needed
        return if (mask0 == -4) {
            LiveByIdResponse(game, lives)
        } else {
            // The synthetic defaults constructor fills in the missing properties
            val localConstructor: Constructor<LiveByIdResponse>? =
                this.constructorRef ?: kotlin.run {
                    // The parameter types must match the defaults constructor: each property in
                    // declaration order, then the int mask, then the marker class.
                    val classes = arrayOf<java.lang.Class<*>>(
                        Game::class.java, List::class.java,
                        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!
                    )
                    val constructor = LiveByIdResponse::class.java.getDeclaredConstructor(*classes)
                    this.constructorRef = constructor
                    constructor
                }
            // The mask tells the constructor which properties to default. For example, JSON with
            // only "game" leaves the mask at -2, so bit 1 is still set and lives gets its declared
            // default.
            localConstructor?.newInstance(game, lives, mask0, null)!!
        }
    }

    override fun toJson(writer: JsonWriter, response: LiveByIdResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("game")
        gameAdapter.toJson(writer, response.game)
        writer.name("lives")
        livesAdapter.toJson(writer, response.lives)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(")
            .append("LiveByIdResponse").append(')').toString()
    }
}
