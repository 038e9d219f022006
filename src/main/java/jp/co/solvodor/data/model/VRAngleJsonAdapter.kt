/*
 * Converts VRAngle to and from JSON objects with Moshi. fromJson walks the object's keys and
 * matches each one against the options table; the index of the match picks both the property and
 * the bit that is cleared in mask0. Unknown keys are skipped. When all seven keys appear, it calls
 * the primary constructor. Otherwise it calls the reflected default-argument constructor, cached
 * in constructorRef, so absent properties take their defaults. toJson writes the seven keys in a
 * fixed order, each through the adapter for its type.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

internal class VRAngleJsonAdapter(moshi: Moshi) : JsonAdapter<VRAngle>() {
  /**
   * Each name's index is what selectName returns and the bit cleared in mask0; for example,
   * "live_status" is index 3 and bit 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("view_id", "angle_type",
      "live_url", "live_status", "missed_url", "missed_status", "label")

  /**
   * One adapter serves both Int properties; likewise, one String adapter and one Boolean adapter
   * serve their properties below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "viewId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "liveUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "liveStatus")

  /**
   * Volatile makes a constructor found on one thread visible to the others. Concurrent first calls
   * may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VRAngle>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("VRAngle").append(')') }

  override fun fromJson(reader: JsonReader): VRAngle? {
    var viewId: Int? = null
    var angleType: Int? = null
    var liveUrl: String? = null
    var liveStatus: Boolean? = null
    var missedUrl: String? = null
    var missedStatus: Boolean? = null
    var label: String? = null
    // A cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          viewId = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property is set to null rather than
          // left to its default.
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          angleType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          liveUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          liveStatus = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }
        4 -> {
          missedUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010.inv())
        }
        5 -> {
          missedStatus = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020.inv())
        }
        6 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040.inv())
        }
      }
    }
    reader.endObject()
    // This value is -1 with its low seven bits cleared, meaning all seven keys were seen.
    if (mask0 == 0xffffff80.toInt()) {
      return VRAngle(
          viewId = viewId,
          angleType = angleType,
          liveUrl = liveUrl,
          liveStatus = liveStatus,
          missedUrl = missedUrl,
          missedStatus = missedStatus,
          label = label
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<VRAngle> = this.constructorRef ?:
          VRAngle::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
              String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If only "label" was missing, mask0 is 0xffffffc0. Bit 0x40 is still set, so label takes
      // its default. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          viewId,
          angleType,
          liveUrl,
          liveStatus,
          missedUrl,
          missedStatus,
          label,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VRAngle?) {
    if (value == null) {
      // A null VRAngle is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view_id")
    this.nullableIntAdapter.toJson(writer, value.viewId)
    writer.name("angle_type")
    this.nullableIntAdapter.toJson(writer, value.angleType)
    writer.name("live_url")
    this.nullableStringAdapter.toJson(writer, value.liveUrl)
    writer.name("live_status")
    this.nullableBooleanAdapter.toJson(writer, value.liveStatus)
    writer.name("missed_url")
    this.nullableStringAdapter.toJson(writer, value.missedUrl)
    writer.name("missed_status")
    this.nullableBooleanAdapter.toJson(writer, value.missedStatus)
    writer.name("label")
    this.nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
