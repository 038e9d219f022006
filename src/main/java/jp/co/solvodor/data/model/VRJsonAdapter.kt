/*
 * Converts VR objects to and from JSON objects with the keys vr_status, angles, permission and
 * allow_member, and each value goes through a nullable Moshi adapter made in the constructor.
 * fromJson matches names against options, reads each known value and clears that key's bit in
 * mask0. When all four keys were read, VR is built directly; otherwise a reflective constructor is
 * looked up, cached in constructorRef and handed the mask. toJson writes the four keys in a fixed
 * order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VRJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VR>() {
  /**
   * Filled in lazily on the first decode that lacks a key; two threads may both look it up, but
   * either result is a working constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VR>? = null

  public override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("VR").append(')')
  }

  /**
   * The order of these names gives the indices 0 to 3 that fromJson matches in its when branches,
   * so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vr_status", "angles", "permission",
      "allow_member")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "vrStatus")

  private val nullableListOfVRAngleAdapter: JsonAdapter<List<VRAngle>?> =
      moshi.adapter<List<VRAngle>?>(Types.newParameterizedType(List::class.java, VRAngle::class.java),
      emptySet(), "angles")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "permission")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "allowMember")

  public override fun fromJson(reader: JsonReader): VR {
      // Each set bit marks a property that was not read and takes its default value.
      var mask0 = -1
      var vrStatus: String? = null
      var angles: List<VRAngle>? = null
      var permission: Int? = null
      var allowMember: List<String>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  vrStatus = nullableStringAdapter.fromJson(reader)
                  // Clears bit 0 only, so -1 becomes 0xfffffffe; keys 1 to 3 clear bits 1 to 3 the
                  // same way.
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  angles = nullableListOfVRAngleAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  permission = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              3 -> {
                  allowMember = nullableListOfStringAdapter.fromJson(reader)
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
      // Reading all four keys leaves 0xfffffff0; if only permission is missing, bit 2 stays set
      // and mask0 is 0xfffffff4, so the else branch runs.
      if (mask0 == 0xfffffff0.toInt()) {
          return VR(
              vrStatus = vrStatus,
              angles = angles,
              permission = permission,
              allowMember = allowMember
          )
      } else {
          // Parameters are the four properties, then the Int mask saying which ones take their
          // defaults, then Moshi's constructor marker, passed as null below.
          val localConstructor: Constructor<VR> = this.constructorRef ?: VR::class.java.getDeclaredConstructor(
              String::class.java, List::class.java, Int::class.javaObjectType, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          return localConstructor.newInstance(
              vrStatus,
              angles,
              permission,
              allowMember,
              mask0,
              /* DefaultConstructorMarker */ null
          )
      }
  }

  public override fun toJson(writer: JsonWriter, value: VR?) {
      if (value == null) {
          // Null input is rejected here; a nullSafe() wrapper writes JSON null instead of calling
          // this method.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("vr_status")
      nullableStringAdapter.toJson(writer, value.vrStatus)
      writer.name("angles")
      nullableListOfVRAngleAdapter.toJson(writer, value.angles)
      writer.name("permission")
      nullableIntAdapter.toJson(writer, value.permission)
      writer.name("allow_member")
      nullableListOfStringAdapter.toJson(writer, value.allowMember)
      writer.endObject()
  }
}
