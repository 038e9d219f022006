/*
 * Moshi adapter that turns a JSON object with keys "hv" and "player" into HomerunInfo and back.
 * fromJson accepts the keys in any order, skips unknown ones and records in a bitmask which keys
 * appeared. It then uses either the plain constructor or a cached reflective one that applies the
 * class defaults for missing fields.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class HomerunInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomerunInfo>() {
  @Volatile
  private var constructorRef: Constructor<HomerunInfo>? = null

  /**
   * The index order here is the one the when branches in fromJson test: 0 is hv and 1 is player.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hv", "player")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "hv")

  private val playerAdapter: JsonAdapter<List<Player>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Player::class.java), emptySet(),
      "player")

  override fun fromJson(reader: JsonReader): HomerunInfo? {
    var hv: Int? = null
    var player: List<Player>? = null
    // Starts with every bit set. Bit 0 is cleared when hv is read and bit 1 when player is read,
    // even if the JSON value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hv = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          player = playerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc, so every argument is known. With only "hv"
    // present the mask is 0xfffffffe, bit 1 stays set, and the reflective call below lets the
    // constructor fill player from its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      HomerunInfo(
          hv = hv,
          player = player
      )
    } else {
      // The defaults constructor takes both values, the mask as an Int and a marker argument. It
      // is found by reflection on first need and reused afterwards through the volatile field.
      val localConstructor: Constructor<HomerunInfo> = this.constructorRef ?:
          HomerunInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          hv,
          player,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: HomerunInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hv")
    intAdapter.toJson(writer, value.hv)
    writer.name("player")
    playerAdapter.toJson(writer, value.player)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HomerunInfo").append(')')
    }
}
