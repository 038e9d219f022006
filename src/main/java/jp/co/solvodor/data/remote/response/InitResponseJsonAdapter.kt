/*
 * Moshi adapter that maps InitResponse to and from a JSON object with seven keys. fromJson accepts
 * the keys in any order, skips unknown ones and clears one mask bit for each key it sees. The mask
 * then decides between the direct constructor and a cached reflective defaults constructor. toJson
 * writes all seven keys in declaration order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Device
import jp.co.solvodor.data.model.Member
import com.squareup.moshi.internal.Util

class InitResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitResponse>() {
  @Volatile
  private var constructorRef: Constructor<InitResponse>? = null

  /**
   * Positions 0 to 6 here must match the branch numbers in fromJson and bits 0 to 6 of mask0.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("x-baseballlive-accesstoken",
      "x-baseballlive-refreshtoken", "x-baseballlive-paymenttoken", "payment_status",
      "view_expire_at", "member", "device")

  /**
   * The name accessToken is passed to Moshi, but this one adapter serves all five string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val memberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java, emptySet(),
      "member")

  private val deviceAdapter: JsonAdapter<Device?> = moshi.adapter(Device::class.java, emptySet(),
      "device")

  override fun fromJson(reader: JsonReader): InitResponse? {
    var accessToken: String? = null
    var refreshToken: String? = null
    var paymentToken: String? = null
    var paymentStatus: String? = null
    var viewExpireAt: String? = null
    var member: Member? = null
    var device: Device? = null
    // Each key read clears its own bit, whether or not its value was null. Key 0 clears bit 0
    // (mask 0xfffffffe) and key 6 clears bit 6 (mask 0xffffffbf).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          refreshToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          paymentToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          paymentStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          viewExpireAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          member = memberAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          device = deviceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all seven low bits are cleared, every key appeared, so 0xffffff80 takes the direct
    // path. If "device" was missing, bit 6 stays set, mask0 is 0xffffffc0, and the reflective call
    // runs so that device keeps its declared default.
    return if (mask0 == 0xffffff80.toInt()) {
      InitResponse(
          accessToken = accessToken,
          refreshToken = refreshToken,
          paymentToken = paymentToken,
          paymentStatus = paymentStatus,
          viewExpireAt = viewExpireAt,
          member = member,
          device = device
      )
    } else {
      // The defaults constructor takes the seven values, the mask as an Int and a marker argument.
      // It is looked up by reflection on first need and reused afterwards through constructorRef.
      val localConstructor: Constructor<InitResponse> = this.constructorRef ?:
          InitResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Member::class.java,
          Device::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          accessToken,
          refreshToken,
          paymentToken,
          paymentStatus,
          viewExpireAt,
          member,
          device,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: InitResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, including fields whose value is null. How a null value is
    // written is left to the field adapters and the writer.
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
    writer.name("device")
    deviceAdapter.toJson(writer, value.device)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("InitResponse").append(')')
    }
}
