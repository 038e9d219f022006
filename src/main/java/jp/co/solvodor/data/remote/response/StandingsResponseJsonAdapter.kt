/*
 * Reads and writes StandingsResponse JSON objects through Moshi, passing the updatedAt string and
 * the leagues list to adapters taken from the given Moshi instance. fromJson walks the object's
 * keys and records each field it reads by clearing a bit in a mask. It then calls the two-argument
 * constructor when both keys were read, or else a reflective constructor that takes the mask and a
 * marker so StandingsResponse can fill the fields whose bit is still set. That constructor is
 * looked up once and cached in a volatile field shared by later calls, and toJson writes both keys
 * in a fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.co.solvodor.data.model.League
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StandingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StandingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updatedAt", "leagues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "updatedAt")

    private val leaguesAdapter: JsonAdapter<List<League>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, League::class.java), emptySet(),
            "leagues")

    @Volatile
    private var constructorRef: Constructor<StandingsResponse>? = null

    override fun fromJson(reader: JsonReader): StandingsResponse {
        var updatedAt: String? = null
        var leagues: List<League>? = null
        // Bit 0 stands for updatedAt and bit 1 for leagues, and each key read clears its bit; for
        // example, if only updatedAt arrives, mask ends as 0xfffffffe and the reflective path is
        // taken.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    leagues = leaguesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Keys outside options give -1, and both the name and its value are skipped,
                    // so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Both low bits are cleared only when both keys appeared, and a key seen twice clears the
        // same bit again.
        return if (mask == 0xfffffffc.toInt()) {
            StandingsResponse(
                updatedAt,
                leagues
            )
        } else
            Unit.let {
                var result: Constructor<StandingsResponse>? = this.constructorRef

                // Concurrent first calls may each look up the constructor; whichever write lands
                // last is kept.
                if (result == null) {
                    result = StandingsResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                    this.constructorRef = result
                }

                // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
                result!!.newInstance(
                    updatedAt,
                    leagues,
                    mask,
                    null)
            }
    }

    override fun toJson(writer: JsonWriter, value: StandingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("updatedAt")
        this.stringAdapter.toJson(writer, value.updatedAt)
        writer.name("leagues")
        this.leaguesAdapter.toJson(writer, value.leagues)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(39)
        stringBuilder.append("GeneratedJsonAdapter(").append("StandingsResponse").append(')')
        return stringBuilder.toString()
    }
}
