/*
 * Moshi adapter that reads and writes ControlButtonResponse through its single
 * "enable_google_signup" key, skipping any other keys. A single mask bit records whether the key
 * appeared. If it appeared, the constructor is called directly. If it is absent, Kotlin's
 * default-argument constructor is called by reflection so the property keeps its declared default,
 * and that constructor is cached for later reads.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ControlButtonResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ControlButtonResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enable_google_signup")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enableGoogleSignup")

    @Volatile
    private var constructorRef: Constructor<ControlButtonResponse>? = null


    override fun fromJson(reader: JsonReader): ControlButtonResponse {
        // Bit 0x01 is cleared when the key is read, even when its value is JSON null, turning -1
        // into -2, the value tested below.
        var localMask = -1
        var constructorMarker: DefaultConstructorMarker? = null

        var temporaryEnableGoogleSignup: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    temporaryEnableGoogleSignup = booleanAdapter.fromJson(reader)
                    localMask = localMask and 0x01.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 項目がJSONに含まれていた場合(最下位ビットが0)
        return if (localMask == -2) {
            ControlButtonResponse(enableGoogleSignup = temporaryEnableGoogleSignup)
        } else {
            // Partial constructor for default values
            val localConstructor: Constructor<ControlButtonResponse> = this.constructorRef
                    ?: ControlButtonResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                            .also { this.constructorRef = it }
            // With the key absent the mask stays -1, so the constructor treats enableGoogleSignup
            // as unset and applies its declared default of null.
            localConstructor.newInstance(temporaryEnableGoogleSignup, localMask, constructorMarker)
        }
    }

    /**
     * A null response throws. A null property is still passed to booleanAdapter, so the key is
     * written unless the writer drops nulls.
     */
    override fun toJson(writer: JsonWriter, value: ControlButtonResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enable_google_signup")
        booleanAdapter.toJson(writer, value.enableGoogleSignup)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ControlButtonResponse" + ")"
    }
}
