/*
 * Converts the logout response JSON object to and from LogoutResponse with Moshi, using the same
 * scheme as the login adapter but over three keys. fromJson clears one mask bit for each key it
 * reads. When all three are read it calls the constructor directly; otherwise it passes the mask
 * to the cached default-argument constructor. toJson writes the three keys in a fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Member
import kotlin.jvm.internal.DefaultConstructorMarker

class LogoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutResponse>() {
    /**
     * Positions 0 to 2 in this list are the case labels matched in fromJson, so the order must
     * stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x-baseballlive-accesstoken",
            "x-baseballlive-refreshtoken", "member")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    private val memberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java,
            emptySet(), "member")

    /**
     * Caches the reflective constructor. A race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LogoutResponse>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LogoutResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var member: Member? = null
        // Bits 0, 1 and 2 stand for the access token, refresh token and member, and a bit still
        // set at construction means use the default. Example: a body containing only member clears
        // bit 2, giving 0xfffffffb, so both tokens fall back to their null defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    member = memberAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the three low bits cleared, meaning every key appeared.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters present, invoke constructor directly
            return LogoutResponse(
                    accessToken,
                    refreshToken,
                    member)
        }
        // Some parameters are missing, use the constructor
        // with masks and default arguments
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Looks up the synthetic constructor that takes the three properties plus the int mask
            // and DefaultConstructorMarker. The marker slot receives null.
            localConstructor = LogoutResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Member::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
                accessToken,
                refreshToken,
                member,
                mask, // bitmask of the parameters that were read
                null // slot for the default constructor marker
        )
    }

    override fun toJson(writer: JsonWriter, value: LogoutResponse?) {
        // A top-level null is refused; wrapping the adapter with nullSafe() allows it.
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x-baseballlive-accesstoken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("x-baseballlive-refreshtoken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("member")
        memberAdapter.toJson(writer, value.member)
        writer.endObject()
    }

    /**
     * 36 is the exact result length: 21 characters for the prefix, 14 for LogoutResponse and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogoutResponse").append(')')
    }
}
