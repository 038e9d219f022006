/*
 * Reads and writes GameClassResponse as a JSON object with the single key "game_classes". fromJson
 * records in a bit mask whether that key appeared. If it did, fromJson calls the public
 * constructor; if not, it passes the mask to a reflected synthetic constructor so the parameter
 * keeps its declared default.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.GameClass
import com.squareup.moshi.internal.Util

class GameClassResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameClassResponse>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("game_classes")

    private val gameClassesAdapter: JsonAdapter<List<GameClass>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GameClass::class.java),
                    emptySet(), "gameClasses")

    @Volatile
    private var constructorRef: Constructor<GameClassResponse>? = null

    override fun fromJson(reader: JsonReader): GameClassResponse {
        var gameClasses: List<GameClass>? = null
        // All bits start set. Clearing bit 0 records that game_classes was read, even when its
        // value was an explicit JSON null.
        var mask0 = -1

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameClasses = gameClassesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so the name has to be
                    // skipped before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared, so the key was present and no default is
        // needed. For an empty object {} the mask stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            GameClassResponse(
                    gameClasses = gameClasses
            )
        } else {
            // The constructor is looked up on first need and cached. @Volatile makes the stored
            // reference visible to other threads.
            val localConstructor = constructorRef
                    ?: GameClassResponse::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                    gameClasses,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GameClassResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("game_classes")
        gameClassesAdapter.toJson(writer, value.gameClasses)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GameClassResponse" + ')'
    }
}
