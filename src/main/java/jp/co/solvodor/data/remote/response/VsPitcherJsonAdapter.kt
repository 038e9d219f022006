/*
 * Maps JSON objects with "id", "num", "name_s" and "name_l" keys to and from VsPitcher. One
 * nullable Int adapter serves both numbers and one nullable String adapter serves both names.
 * fromJson clears one mask bit per key read and calls the plain constructor only when all four
 * keys were read. Otherwise a cached reflective constructor gives unread properties their
 * defaults, and toJson writes all four names in a fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class VsPitcherJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VsPitcher>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "num", "name_s", "name_l")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "nameS")

  /**
   * Looked up once and then reused, though concurrent first calls may each store a lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<VsPitcher>? = null

  public override fun fromJson(reader: JsonReader): VsPitcher {
    var id: Int? = null
    var num: Int? = null
    var nameS: String? = null
    var nameL: String? = null
    // Bits 0 to 3 stand for id, num, name_s and name_l. A repeated key overwrites the earlier
    // value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = this.nullableIntAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          num = this.nullableIntAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nameS = this.nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nameL = this.nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      return VsPitcher(
          id = id,
          num = num,
          nameS = nameS,
          nameL = nameL
      )
    }
    // Example: reading only "id" and "name_s" leaves the mask at 0xfffffffa, and bits 1 and 3 stay
    // set, so num and nameL take their defaults. The final null fills the marker parameter.
    val localConstructor: Constructor<VsPitcher> = this.cachedConstructor ?:
        VsPitcher::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.cachedConstructor = it
    }
    return localConstructor.newInstance(
        id,
        num,
        nameS,
        nameL,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VsPitcher?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("num")
    this.nullableIntAdapter.toJson(writer, value_.num)
    writer.name("name_s")
    this.nullableStringAdapter.toJson(writer, value_.nameS)
    writer.name("name_l")
    this.nullableStringAdapter.toJson(writer, value_.nameL)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VsPitcher").append(')') }
}
