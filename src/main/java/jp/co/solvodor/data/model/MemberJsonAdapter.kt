/*
 * Converts a JSON object to a Member and back with Moshi's streaming reader and writer. fromJson
 * matches each key against the options table, reads its value with a shared nullable String or
 * Boolean adapter, and clears that key's bit in a mask. If all thirteen keys were present, it
 * calls the Member constructor directly. Otherwise it calls Kotlin's default-arguments constructor
 * through reflection and passes the mask, so missing keys take their defaults. toJson writes the
 * same thirteen keys in the same order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class MemberJsonAdapter(moshi: Moshi) : JsonAdapter<Member>() {
    /**
     * The position of each name here is the index that selectName returns. It must line up with
     * the when branches and with the bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "sub", "premium",
            "fiveglab", "sbid", "hawks", "hawks_id", "member_no", "google_id",
            "x-baseballlive-paymenttoken", "payment_status", "view_expire_at",
            "is_newly_registered")


    /**
     * One adapter instance reads and writes all twelve string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")


    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isNewlyRegistered")

    @Volatile
    private var constructorRef: Constructor<Member>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Member" + ")"
    }

    override fun fromJson(reader: JsonReader): Member? {
        var userId: String? = null
        var sub: String? = null
        var premium: String? = null
        var fiveglab: String? = null
        var sbid: String? = null
        var hawks: String? = null
        var hawksid: String? = null
        var memberNo: String? = null
        var googleId: String? = null
        var paymentToken: String? = null
        var paymentStatus: String? = null
        var viewExpireAt: String? = null
        var isNewlyRegistered: Boolean? = null
        // Starts with every bit set; each key that is read clears its own bit. A key that is
        // present with an explicit null still clears its bit, so the null replaces the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    sub = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    premium = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    fiveglab = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    sbid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    hawks = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    hawksid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    memberNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    googleId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    paymentToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    paymentStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    viewExpireAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    isNewlyRegistered = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key that is not in options without consuming the
                    // name, so both the name and its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with the low 13 bits cleared, which means every key was seen. For
        // example, JSON with only user_id leaves mask at 0xfffffffe, so this check fails.
        if (mask == 0xffffe000.toInt()) {
            return Member(
                    userId = userId,
                    sub = sub,
                    premium = premium,
                    fiveglab = fiveglab,
                    sbid = sbid,
                    hawks = hawks,
                    hawksid = hawksid,
                    memberNo = memberNo,
                    googleId = googleId,
                    paymentToken = paymentToken,
                    paymentStatus = paymentStatus,
                    viewExpireAt = viewExpireAt,
                    isNewlyRegistered = isNewlyRegistered
            )
        } else {
            // Takes the reflective path when any key was missing. The parameter list is the
            // thirteen property types followed by the int mask and the DefaultConstructorMarker
            // that Kotlin adds for defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Member> = this.constructorRef ?:
            Member::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // Bits still set in mask tell the constructor which parameters to replace with their
            // declared defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    userId,
                    sub,
                    premium,
                    fiveglab,
                    sbid,
                    hawks,
                    hawksid,
                    memberNo,
                    googleId,
                    paymentToken,
                    paymentStatus,
                    viewExpireAt,
                    isNewlyRegistered,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Member?) {
        // A null Member cannot be written as an object here; callers must use nullSafe() to emit
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("sub")
        nullableStringAdapter.toJson(writer, value_.sub)
        writer.name("premium")
        nullableStringAdapter.toJson(writer, value_.premium)
        writer.name("fiveglab")
        nullableStringAdapter.toJson(writer, value_.fiveglab)
        writer.name("sbid")
        nullableStringAdapter.toJson(writer, value_.sbid)
        writer.name("hawks")
        nullableStringAdapter.toJson(writer, value_.hawks)
        writer.name("hawks_id")
        nullableStringAdapter.toJson(writer, value_.hawksid)
        writer.name("member_no")
        nullableStringAdapter.toJson(writer, value_.memberNo)
        writer.name("google_id")
        nullableStringAdapter.toJson(writer, value_.googleId)
        writer.name("x-baseballlive-paymenttoken")
        nullableStringAdapter.toJson(writer, value_.paymentToken)
        writer.name("payment_status")
        nullableStringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("view_expire_at")
        nullableStringAdapter.toJson(writer, value_.viewExpireAt)
        writer.name("is_newly_registered")
        nullableBooleanAdapter.toJson(writer, value_.isNewlyRegistered)
        writer.endObject()
    }
}
