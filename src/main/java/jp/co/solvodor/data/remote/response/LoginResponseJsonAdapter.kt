/*
 * Converts the login response JSON object to and from LoginResponse with Moshi. fromJson reads
 * keys in any order and hands each value to a shared per-type adapter. It records which of the
 * eight keys appeared in a bitmask, and that mask decides between the plain constructor and the
 * Kotlin default-argument constructor, which is found by reflection and cached. toJson writes the
 * same eight keys in a fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.ErrorInfo
import jp.co.solvodor.data.model.Member
import kotlin.jvm.internal.DefaultConstructorMarker

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    /**
     * The position of each name in this list is what selectName returns, so cases 0 to 7 in
     * fromJson and the bit each one clears must keep this order. Adding a key means adding a case
     * and widening the all-present mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x-baseballlive-accesstoken",
            "x-baseballlive-refreshtoken", "x-baseballlive-paymenttoken", "payment_status",
            "view_expire_at", "member", "errorinfo", "is_newly_registered")

    /**
     * One String adapter serves all five token, status and expiry keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    private val memberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java,
            emptySet(), "member")

    private val errorInfoAdapter: JsonAdapter<ErrorInfo?> = moshi.adapter(ErrorInfo::class.java,
            emptySet(), "errorinfo")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isNewlyRegistered")

    /**
     * Caches the reflective constructor lookup after first use. It is volatile so other threads
     * see the stored value, and if two threads race, both look it up and store an equal
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LoginResponse>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LoginResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var paymentToken: String? = null
        var paymentStatus: String? = null
        var viewExpireAt: String? = null
        var member: Member? = null
        var errorinfo: ErrorInfo? = null
        var isNewlyRegistered: Boolean? = null
        // Starts with every bit set, and each key read clears its own bit. A bit still set tells
        // the default-argument constructor to use that parameter's default. Example: reading only
        // the access token and member clears bits 0 and 5, leaving 0xffffffde.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so null is passed explicitly instead of
                    // the declared default. A repeated key overwrites the earlier value.
                    accessToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    paymentToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    paymentStatus = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    viewExpireAt = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    member = memberAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    errorinfo = errorInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    isNewlyRegistered = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared means every key was read, so no default is needed and
        // reflection is skipped.
        if (mask == 0xffffff00.toInt()) {
            // All parameters present, invoke constructor directly
            return LoginResponse(
                    accessToken,
                    refreshToken,
                    paymentToken,
                    paymentStatus,
                    viewExpireAt,
                    member,
                    errorinfo,
                    isNewlyRegistered)
        }
        // Some parameters are missing, use the constructor
        // with masks and default arguments
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The parameter types must match the synthetic constructor: the eight properties in
            // declaration order, then the int mask and the marker.
            localConstructor = LoginResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Member::class.java,
                    ErrorInfo::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
                accessToken,
                refreshToken,
                paymentToken,
                paymentStatus,
                viewExpireAt,
                member,
                errorinfo,
                isNewlyRegistered,
                mask, // bitmask of the parameters that were read
                null // slot for the default constructor marker
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        // Null is rejected rather than written, so a caller that wants null output must wrap this
        // adapter with nullSafe().
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in a fixed order. Whether null-valued ones appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("x-baseballlive-accesstoken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("x-baseballlive-refreshtoken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("x-baseballlive-paymenttoken")
        stringAdapter.toJson(writer, value.paymentToken)
        writer.name("payment_status")
        stringAdapter.toJson(writer, value.paymentStatus)
        writer.name("view_expire_at")
        stringAdapter.toJson(writer, value.viewExpireAt)
        writer.name("member")
        memberAdapter.toJson(writer, value.member)
        writer.name("errorinfo")
        errorInfoAdapter.toJson(writer, value.errorinfo)
        writer.name("is_newly_registered")
        booleanAdapter.toJson(writer, value.isNewlyRegistered)
        writer.endObject()
    }

    /**
     * A capacity of 35 is the exact length of the result: 21 characters for the prefix, 13 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
    }
}
