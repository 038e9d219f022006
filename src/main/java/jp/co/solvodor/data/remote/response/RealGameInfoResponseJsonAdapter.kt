/*
 * Converts RealGameInfoResponse to and from a JSON object with the keys information,
 * live_end_date, game_state and vr. Reading fills four locals and a bit mask that records which
 * keys were seen. If all four keys were seen, it builds the object with the plain constructor;
 * otherwise it uses a cached reflective constructor that applies the declared defaults. Writing
 * emits all four keys in a fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.co.solvodor.data.model.VR
import java.lang.reflect.Constructor

class RealGameInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealGameInfoResponse>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RealGameInfoResponse").append(')')
    }

    /**
     * The index order here is the contract for fromJson: selectName returns 0 to 3 in this order,
     * and each index owns the matching branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("information", "live_end_date",
            "game_state", "vr")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "information")

    private val vRAdapter: JsonAdapter<VR?> = moshi.adapter(VR::class.java, emptySet(), "vr")

    /**
     * The Kotlin defaults constructor is looked up on the first read that lacks a key, then
     * reused; volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RealGameInfoResponse>? = null

    override fun fromJson(reader: JsonReader): RealGameInfoResponse {
        var information: String? = null
        var liveEndDate: String? = null
        var gameState: String? = null
        var vr: VR? = null
        // Starts with every bit set, and each key read clears its bit, so a bit still set means
        // use the default. A present key clears its bit even when its value is null, and a
        // repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    information = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    liveEndDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    gameState = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    vr = vRAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor, otherwise let the defaults fill the gaps
        return if (mask0 == 0xfffffff0.toInt()) {
            RealGameInfoResponse(
                information = information, liveEndDate = liveEndDate, gameState =
                gameState, vr = vr)
        } else {
            // Example: with only vr present the mask is 0xfffffff7, so bits 0 to 2 tell the
            // constructor to default information, liveEndDate and gameState; the trailing null
            // fills the marker parameter.
            val localConstructor: Constructor<RealGameInfoResponse> = this.constructorRef ?:
                    RealGameInfoResponse::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, VR::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(information, liveEndDate, gameState, vr, mask0, null)
        }
    }

    /**
     * Rejects a null response; otherwise every key is written, null values included, in the same
     * order as options.
     */
    override fun toJson(writer: JsonWriter, response: RealGameInfoResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("information")
        stringAdapter.toJson(writer, response.information)

        writer.name("live_end_date")
        stringAdapter.toJson(writer, response.liveEndDate)

        writer.name("game_state")
        stringAdapter.toJson(writer, response.gameState)

        writer.name("vr")
        vRAdapter.toJson(writer, response.vr)

        writer.endObject()
    }
}
