/*
 * Converts LoginRequest to and from a JSON object with the keys authorization_code, device_uuid
 * and nonce. fromJson matches each name against the prepared options and reads every value through
 * one shared string adapter. It skips unknown keys and builds the object only after endObject, and
 * only when all three values were seen. toJson writes the three keys in a fixed order.
 */
package jp.co.solvodor.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {
  /**
   * The index of each name here is what selectName returns and what the when branches in fromJson
   * rely on: 0 authorization_code, 1 device_uuid, 2 nonce.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorization_code",
      "device_uuid", "nonce")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorizationCode")

  override fun fromJson(reader: JsonReader): LoginRequest {

    var authorizationCode: String? = null
    var deviceUuid: String? = null
    var nonce: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here through unexpectedNull instead of being stored.
        0 -> authorizationCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorizationCode", "authorization_code", reader)
        1 -> deviceUuid = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceUuid", "device_uuid", reader)
        2 -> nonce = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nonce", "nonce", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which missingProperty reports; a key
    // that appears twice keeps its last value.
    return LoginRequest(
        authorizationCode = authorizationCode ?: throw
            Util.missingProperty("authorizationCode", "authorization_code", reader),
        deviceUuid = deviceUuid ?: throw
            Util.missingProperty("deviceUuid", "device_uuid", reader),
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorization_code")
    stringAdapter.toJson(writer, value_.authorizationCode)
    writer.name("device_uuid")
    stringAdapter.toJson(writer, value_.deviceUuid)
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(34)
      .append("GeneratedJsonAdapter(")
      .append("LoginRequest")
      .append(')')
      .toString()
}
