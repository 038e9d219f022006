/*
 * Converts RefreshTokenResponse to and from a JSON object with two token keys, reading and writing
 * both through one nullable String adapter. Decoding clears one mask bit for each key it sees.
 * Only when both keys were seen does it call the constructor directly; otherwise a cached
 * reflective defaults constructor fills in the missing values.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RefreshTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenResponse>() {
    /**
     * The option order fixes the indices selectName returns: 0 is the access token and 1 is the
     * refresh token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x-baseballlive-accesstoken",
        "x-baseballlive-refreshtoken")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    @Volatile
    private var constructorRef: Constructor<RefreshTokenResponse>? = null


    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RefreshTokenResponse? {

        var accessToken: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        // A cleared bit marks a property read from JSON; otherwise the default constructor fills it in
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    // Clears bit 0; if the key repeats, the later value overwrites the earlier one
                    // and the mask stays the same.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means bits 0 and 1 are both cleared; with only the access token present, mask
        // is 0xfffffffe, so bit 1 stays set and the defaults constructor gives refreshToken its
        // default.
        return if (mask == 0xfffffffc.toInt()) {
            RefreshTokenResponse(accessToken, refreshToken)
        } else {
            val localConstructor = constructorRef
                ?: RefreshTokenResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                accessToken,
                refreshToken,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
        if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}

        writer.beginObject()
        writer.name("x-baseballlive-accesstoken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("x-baseballlive-refreshtoken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
