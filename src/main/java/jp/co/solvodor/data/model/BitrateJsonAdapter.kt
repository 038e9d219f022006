/*
 * Converts Bitrate to and from a JSON object with the keys bitrateType and isSelected for Moshi.
 * fromJson records in a two-bit mask which keys appeared. It then calls either the primary
 * constructor or a cached default-arguments constructor, so any missing key takes Bitrate's
 * default. toJson always writes both keys.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("UNUSED_PARAMETER")
class BitrateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bitrate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bitrateType", "isSelected")

  private val bitrateTypeAdapter: JsonAdapter<BitrateType> = moshi.adapter<BitrateType>(BitrateType::class.java,
      emptySet(), "bitrateType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<Bitrate>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Bitrate").append(')') }

  override fun fromJson(reader: JsonReader): Bitrate {
    var bitrateType: BitrateType? = null
    var isSelected: Boolean? = false
    // A cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with the JsonDataException built by unexpectedNull,
          // unlike a missing key, which falls back to the default.
          bitrateType = bitrateTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitrateType",
                  "bitrateType", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected",
                  reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is ...11111100, which is -4, so this branch runs only when both
    // keys were present. Example: if only isSelected is present, the mask is -3, and the
    // reflective path fills bitrateType with DEFAULT_BITRATE_TYPE.
    if (mask0 == -4) {
      return Bitrate(
          bitrateType = bitrateType!!,
          isSelected = isSelected!!
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<Bitrate> = this.constructorRef
        ?: Bitrate::class.java.getDeclaredConstructor(BitrateType::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // bitrateType may still be null here; its set mask bit makes the constructor use the default
    // instead.
    return localConstructor.newInstance(bitrateType, isSelected, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Bitrate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bitrateType")
    bitrateTypeAdapter.toJson(writer, value.bitrateType)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
