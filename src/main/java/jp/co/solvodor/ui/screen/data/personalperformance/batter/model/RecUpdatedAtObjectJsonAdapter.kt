package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventController
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class RecUpdatedAtObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecUpdatedAtObject>() {
  /**
   * The index of each name here is the case in fromJson's when. layoutId is absent, so it is never
   * read from JSON.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updated_at", "adapterPosition",
      "eventController", "isBottom", "itemId", "localEventController")

  private val updatedAtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "updatedAt")

  private val adapterPositionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "adapterPosition")

  private val eventControllerAdapter: JsonAdapter<EventController> =
      moshi.adapter(EventController::class.java, emptySet(), "eventController")

  private val isBottomAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isBottom")

  private val itemIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "itemId")

  @Volatile
  private var constructorRef: Constructor<RecUpdatedAtObject>? = null

  /**
   * A capacity of 40 is exact: 21 characters of "GeneratedJsonAdapter(", 18 of
   * "RecUpdatedAtObject" and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecUpdatedAtObject").append(')') }

  override fun fromJson(reader: JsonReader): RecUpdatedAtObject {
    var updatedAt: String? = null
    var adapterPosition: Int? = null
    var eventController: EventController? = null
    var isBottom: Boolean? = null
    var itemId: Long? = null
    var localEventController: EventController? = null
    // mask0 starts with every bit set, so layoutId and updatedAt both take their defaults. Bit 1
    // is cleared once updated_at is read. mask1 to mask4 only record whether their key appeared.
    var mask0 = -1
    var mask1 = 0
    var mask2 = 0
    var mask3 = 0
    var mask4 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, so extra fields in the input do not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          updatedAt = updatedAtAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        1 -> {
          // An explicit null for adapterPosition throws. An absent key keeps the value the object
          // was built with.
          adapterPosition = adapterPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "adapterPosition", "adapterPosition", reader)
        }
        2 -> {
          eventController = eventControllerAdapter.fromJson(reader)
          mask1 = 0xffffffff.toInt()
        }
        3 -> {
          isBottom = isBottomAdapter.fromJson(reader)
          mask2 = 0xffffffff.toInt()
        }
        4 -> {
          itemId = itemIdAdapter.fromJson(reader)
          mask3 = 0xffffffff.toInt()
        }
        5 -> {
          localEventController = eventControllerAdapter.fromJson(reader)
          mask4 = 0xffffffff.toInt()
        }
      }
    }
    reader.endObject()
    // -3 means only updated_at was read, so layoutId keeps
    // R.layout.item_batter_ranking_updated_date. Otherwise bit 0 of mask0 stays set, so the passed
    // 0 is ignored and layoutId still gets that layout.
    var result = if (mask0 == 0xfffffffd.toInt()) {
      RecUpdatedAtObject(updatedAt = updatedAt)
    } else {
      // The reflective lookup runs only while nothing is cached. @Volatile makes the stored
      // reference visible to other threads.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          RecUpdatedAtObject::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      localConstructor.newInstance(0,
          updatedAt,
          mask0,
          null)
    }
    result.adapterPosition = adapterPosition ?: result.adapterPosition
    // Each property is assigned only when its key was present. A JSON null clears it, and an
    // absent key leaves it as constructed.
    if (mask1 != 0) {
      result.eventController = eventController
    }
    if (mask2 != 0) {
      result.isBottom = isBottom
    }
    if (mask3 != 0) {
      result.itemId = itemId
    }
    if (mask4 != 0) {
      result.localEventController = localEventController
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: RecUpdatedAtObject?) {
    if (value == null) {
      // This adapter never writes a null object itself. Nullable values need the nullSafe()
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including null values. layoutId is never written.
    writer.beginObject()
    writer.name("updated_at")
    updatedAtAdapter.toJson(writer, value.updatedAt)
    writer.name("adapterPosition")
    adapterPositionAdapter.toJson(writer, value.adapterPosition)
    writer.name("eventController")
    eventControllerAdapter.toJson(writer, value.eventController)
    writer.name("isBottom")
    isBottomAdapter.toJson(writer, value.isBottom)
    writer.name("itemId")
    itemIdAdapter.toJson(writer, value.itemId)
    writer.name("localEventController")
    eventControllerAdapter.toJson(writer, value.localEventController)
    writer.endObject()
  }
}
