/*
 * Reads and writes UserStatusResponse as a JSON object with nine keys. Eight of them share one
 * String adapter and the last uses an ErrorInfo adapter. fromJson collects each recognised key
 * into a local variable and clears one mask bit per key. If all nine keys were seen, it calls the
 * ordinary constructor. Otherwise it passes the values and the mask to a cached, reflectively
 * found default-arguments constructor. toJson always writes all nine names in a fixed order. The
 * options table, the when branches and the constructor parameter order must all stay aligned.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.ErrorInfo
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class UserStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStatusResponse>() {

      /**
       * The index of each name here is the number returned by selectName and matched by the when
       * branches below. Reordering this list silently sends values to the wrong fields.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("premium",
                    "fiveglab",
                    "hawks",
                    "x-baseballlive-accesstoken",
                    "x-baseballlive-refreshtoken",
                    "x-baseballlive-paymenttoken",
                    "payment_status",
                    "view_expire_at",
                    "errorinfo")

      /**
       * One String adapter serves all eight string fields. The "premium" argument only labels the
       * lookup.
       */
      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "premium")

      private val errorinfoAdapter: JsonAdapter<ErrorInfo> = moshi.adapter(ErrorInfo::class.java, emptySet(), "errorinfo")

      @Volatile
      private var constructorRef: Constructor<UserStatusResponse>? = null

      override fun fromJson(reader: JsonReader): UserStatusResponse? {
        var premium: String? = null
        var fiveglab: String? = null
        var hawks: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var paymentToken: String? = null
        var paymentStatus: String? = null
        var viewExpireAt: String? = null
        var errorinfo: ErrorInfo? = null
        // Bit i stands for constructor parameter i. A set bit means that key has not been read
        // yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              premium = stringAdapter.fromJson(reader)
              // A repeated key overwrites the earlier value, and its bit stays cleared.
              mask0 = mask0 and 0x1.inv()
            }
            1 -> {
              fiveglab = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0x2.inv()
            }
            2 -> {
              hawks = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0x4.inv()
            }
            3 -> {
              accessToken = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0x8.inv()
            }
            4 -> {
              refreshToken = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0x10.inv()
            }
            5 -> {
              paymentToken = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0x20.inv()
            }
            6 -> {
              paymentStatus = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0x40.inv()
            }
            7 -> {
              viewExpireAt = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0x80.inv()
            }
            8 -> {
              errorinfo = errorinfoAdapter.fromJson(reader)
              // 0x100 is bit 8, the ninth and last parameter.
              mask0 = mask0 and 0x100.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Both the unknown name and its whole value, including nested objects or arrays, are
              // consumed, so the loop stays in step.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, which means every key was present. If only
        // "premium" and "errorinfo" arrive, the mask is -1 & ~0x1 & ~0x100 = -258, so the
        // reflective path below runs.
        if (mask0 == -512) {
          return UserStatusResponse(
              premium = premium,
              fiveglab = fiveglab,
              hawks = hawks,
              accessToken = accessToken,
              refreshToken = refreshToken,
              paymentToken = paymentToken,
              paymentStatus = paymentStatus,
              viewExpireAt = viewExpireAt,
              errorinfo = errorinfo
          )
        }
        // Absent fields are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<UserStatusResponse> = this.constructorRef
            ?: UserStatusResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, ErrorInfo::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // The synthetic constructor uses the declared default for every parameter whose bit is
        // still set. Here every default is null, so absent keys end up null.
        return localConstructor.newInstance(premium, fiveglab, hawks, accessToken, refreshToken, paymentToken,
            paymentStatus, viewExpireAt, errorinfo, mask0, null)
      }

      override fun toJson(writer: JsonWriter, value: UserStatusResponse?) {
        if (value === null) {
          // Callers that may pass null must use a null-safe wrapper of this adapter.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the options order, including those whose value is null.
        writer.beginObject()
        writer.name("premium")
        stringAdapter.toJson(writer, value.premium)
        writer.name("fiveglab")
        stringAdapter.toJson(writer, value.fiveglab)
        writer.name("hawks")
        stringAdapter.toJson(writer, value.hawks)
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
        writer.name("errorinfo")
        errorinfoAdapter.toJson(writer, value.errorinfo)
        writer.endObject()
      }

      /**
       * 40 is the length of the resulting text, so the builder does not need to grow.
       */
      override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("UserStatusResponse").append(')')
  }
}
