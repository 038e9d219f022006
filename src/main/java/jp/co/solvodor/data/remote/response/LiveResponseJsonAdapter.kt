/*
 * Converts between LiveResponse and a JSON object with a single "lives" key, using a Moshi adapter
 * for List<Game>. fromJson skips unknown keys and records in a one-bit mask whether "lives" was
 * seen. If the key was seen it calls the primary constructor. If not, it calls the class's
 * defaults constructor, which it finds by reflection on first use and caches in a volatile field.
 * toJson always writes the "lives" key.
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

class LiveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveResponse>() {
    /**
     * selectName returns 0 for "lives" and -1 for any other name, which the when branches depend
     * on.
     */
    private val options = JsonReader.Options.of("lives")
    private val livesAdapter = moshi.adapter<List<Game>>(
        Types.newParameterizedType(List::class.java, Game::class.java),
        emptySet(),
        "lives"
    )

    @Volatile
    private var constructorRef: Constructor<LiveResponse>? = null

    override fun fromJson(reader: JsonReader): LiveResponse {
        var lives: List<Game>? = null
        // The bit stays set while the property is missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lives = livesAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, the value checked after the loop.
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // The name and its value are both consumed so the reader stays aligned on the
                    // next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2: the property was present, so no default is needed
        return if (mask0 == -2) {
            LiveResponse(lives)
        } else {
            // The synthetic defaults constructor fills in the missing property
            val localConstructor: Constructor<LiveResponse>? =
                this.constructorRef ?: kotlin.run {
                    // The order must match the defaults constructor: the list parameter, then the
                    // int mask, then the marker class.
                    val classes = arrayOf<java.lang.Class<*>>(
                        List::class.java,
                        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!
                    )
                    val constructor = LiveResponse::class.java.getDeclaredConstructor(*classes)
                    this.constructorRef = constructor
                    constructor
                }
            // An object without "lives" leaves the mask at -1, so the constructor applies the
            // declared default, which is null in LiveResponse.
            localConstructor?.newInstance(lives, mask0, null)!!
        }
    }

    override fun toJson(writer: JsonWriter, response: LiveResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lives")
        livesAdapter.toJson(writer, response.lives)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(")
            .append("LiveResponse").append(')').toString()
    }
}
