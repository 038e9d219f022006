/*
 * Moshi adapter for PreviewAuthResponse built like the Player adapter. It reads the single "allow"
 * key into a nullable Boolean and skips every other key. It builds the result directly when the
 * key appeared, or through a cached defaults constructor when it did not.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PreviewAuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewAuthResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("allow")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "allow")

    @Volatile
    private var constructorRef: Constructor<PreviewAuthResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PreviewAuthResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviewAuthResponse {
        var allow: Boolean? = null
        // Bit 0 is cleared when "allow" is read, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    allow = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared, so allow was present; an empty object {} keeps
        // the mask at -1 and takes the reflective route.
        if (mask0 == 0xfffffffe.toInt()) {
            return PreviewAuthResponse(allow = allow)
        }

        var localConstructor: Constructor<PreviewAuthResponse>? = constructorRef
        if (localConstructor == null) {
            // The defaults constructor is looked up once: the Boolean, then the int mask, then a
            // marker slot that is passed as null.
            localConstructor = PreviewAuthResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(
                allow,
                mask0,
                null
                )
    }

    /**
     * Null values are refused; allow is always written, and a null allow is left to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewAuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("allow")
        nullableBooleanAdapter.toJson(writer, value_.allow)

        writer.endObject()
    }
}
