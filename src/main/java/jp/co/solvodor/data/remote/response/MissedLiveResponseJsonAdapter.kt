/*
 * Converts between JSON objects and MissedLiveResponse with Moshi, reading and writing a single
 * "games" array through a delegated List<Game> adapter. fromJson walks the object's names, stores
 * games when it appears and records that in a bit mask. When the mask is full it calls the normal
 * constructor; otherwise it finds the Kotlin default-argument constructor by reflection, caches it
 * and calls it so games keeps its declared default. toJson always writes the "games" name, even
 * when the list is null.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Game
import kotlin.jvm.internal.DefaultConstructorMarker

class MissedLiveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissedLiveResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("games")

    private val gamesAdapter: JsonAdapter<List<Game>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Game::class.java),
            emptySet(), "games")

    @Volatile
    private var constructor: Constructor<MissedLiveResponse>? = null

    override fun fromJson(reader: JsonReader): MissedLiveResponse {
        var games: List<Game>? = null
        // Bit 0 stands for games: it starts set and is cleared once the name is read, so -1 means
        // absent and -2 means read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    games = gamesAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return MissedLiveResponse(games = games)
        } else {
            // Looked up on the first call that lacks "games" and then reused; the set bit in mask0
            // tells this constructor to use the default for games.
            val localConstructor: Constructor<MissedLiveResponse> = this.constructor ?:
            MissedLiveResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructor = it }
            return localConstructor.newInstance(games, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: MissedLiveResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("games")
        gamesAdapter.toJson(writer, response.games)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("MissedLiveResponse")
        .append(')').toString()
}
