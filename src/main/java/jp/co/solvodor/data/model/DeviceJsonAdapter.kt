/*
 * Maps Device to and from a Moshi JSON object keyed user_id, device_uuid, firebase_token and
 * device_os. fromJson uses the same scheme as DeepLinkObjectJsonAdapter: each key seen clears a
 * bit in a mask, and absent keys send construction through the cached default-arguments
 * constructor. toJson writes all four names.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Device>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "device_uuid",
      "firebase_token",
      "device_os")

  /**
   * A single nullable String adapter is shared by all four fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  @Volatile
  private var constructorRef: Constructor<Device>? = null

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Device").append(')') }

  override fun fromJson(reader: JsonReader): Device {
    var userId: String? = null
    var deviceUuid: String? = null
    var firebaseToken: String? = null
    var deviceOs: String? = null
    reader.beginObject()
    var mask0 = -1
    // Unknown keys are skipped by the -1 branch, and a key given twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deviceUuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          firebaseToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deviceOs = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 3 are cleared, giving 0xfffffff0, only when all four keys appeared. A body with
    // only user_id leaves 0xfffffffe and takes the reflective path, where the set bits select the
    // nulls declared as defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      Device(
          userId = userId,
          deviceUuid = deviceUuid,
          firebaseToken = firebaseToken,
          deviceOs = deviceOs
      )
    } else {
      val localConstructor: Constructor<Device> = this.constructorRef ?:
          Device::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(userId,
          deviceUuid,
          firebaseToken,
          deviceOs,
          mask0,
          null)
    }
  }

  /**
   * value_ must be non-null; callers that need null support wrap the adapter with nullSafe(), as
   * the message says.
   */
  override fun toJson(writer: JsonWriter, value_: Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("device_uuid")
    nullableStringAdapter.toJson(writer, value_.deviceUuid)
    writer.name("firebase_token")
    nullableStringAdapter.toJson(writer, value_.firebaseToken)
    writer.name("device_os")
    nullableStringAdapter.toJson(writer, value_.deviceOs)
    writer.endObject()
  }
}
