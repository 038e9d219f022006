/*
 * Converts ErrorInfo to and from JSON with Moshi's streaming API. fromJson clears one mask bit for
 * each recognized key. It then calls the constructor directly, or, when a key is missing, a cached
 * reflective default-argument constructor. toJson writes status_code and error_code back.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "error_code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "statusCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorCode")

    @Volatile
    private var constructorRef: Constructor<ErrorInfo>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ErrorInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorInfo {
        var mask0 = -1
        reader.beginObject()
        var statusCode: Int? = null
        var errorCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        // Only the two low bits belong to keys, and the other 30 bits stay set, so 0xFFFFFFFC
        // means both keys appeared. Example: with only status_code present, mask0 is 0xFFFFFFFE,
        // so the reflective path runs and bit 1 makes errorCode take its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            ErrorInfo(
                statusCode = statusCode,
                errorCode = errorCode
            )
        } else {
            // The signature is Integer, String, the int mask and a DefaultConstructorMarker,
            // matching the constructor Kotlin generates for ErrorInfo's default arguments; the
            // result is cached in constructorRef.
            val localConstructor: Constructor<ErrorInfo> = this.constructorRef ?:
                ErrorInfo::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                statusCode,
                errorCode, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorInfo?) {
        if (value_ == null) {
            // Null input throws here; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_code")
        this.nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("error_code")
        this.nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
