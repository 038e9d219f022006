/*
 * Converts RecBattedRun to and from a JSON object with Moshi. fromJson matches each name against a
 * fixed option list. It records which constructor fields arrived in a bit mask and which inherited
 * properties arrived in flags. It then builds the object through either the plain constructor or a
 * cached defaults constructor, and sets the inherited properties last. toJson writes all nine
 * names in a fixed order. layoutId is never read or written.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import event.EventController

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RecBattedRunJsonAdapter(moshi: Moshi) : JsonAdapter<RecBattedRun>() {
  /**
   * The option indexes 0 to 8 are the branch numbers in fromJson. The first four are constructor
   * parameters, and the last five are properties set after construction. Reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ranking", "name",
      "short_name_team", "runs_batting_in", "adapterPosition", "eventController", "isBottom",
      "itemId", "localEventController")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ranking")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "adapterPosition")

  private val nullableOnEventControllerAdapter: JsonAdapter<EventController?> =
      moshi.adapter(EventController::class.java, emptySet(), "eventController")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isBottom")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "itemId")

  /**
   * Looked up on the first use of the defaults constructor and reused afterwards. It is volatile
   * so other threads see it; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RecBattedRun>? = null

  override fun fromJson(reader: JsonReader): RecBattedRun {
    var ranking: String? = null
    var name: String? = null
    var short_name_team: String? = null
    var runs_batting_in: String? = null
    var adapterPosition: Int? = null
    // Each Set flag lets an explicit JSON null overwrite its property, whereas a missing key
    // leaves the property untouched.
    var eventControllerSet: Boolean = false
    var eventController: EventController? = null
    var isBottomSet: Boolean = false
    var isBottom: Boolean? = null
    var itemIdSet: Boolean = false
    var itemId: Long? = null
    var localEventControllerSet: Boolean = false
    var localEventController: EventController? = null
    // One bit per constructor parameter; a cleared bit means the value was read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ranking = stringAdapter.fromJson(reader)
          // Bit 0 stands for layoutId and is never cleared here, so bits 1 to 4 track the four
          // strings.
          mask = mask and 2.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        2 -> {
          short_name_team = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        3 -> {
          runs_batting_in = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        // A JSON null throws because adapterPosition is a non-null Int. A missing key instead
        // keeps whatever value the object already has.
        4 -> adapterPosition = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("adapterPosition", "adapterPosition", reader)
        5 -> {
          eventController = nullableOnEventControllerAdapter.fromJson(reader)
          eventControllerSet = true
        }
        6 -> {
          isBottom = nullableBooleanAdapter.fromJson(reader)
          isBottomSet = true
        }
        7 -> {
          itemId = nullableLongAdapter.fromJson(reader)
          itemIdSet = true
        }
        8 -> {
          localEventController = nullableOnEventControllerAdapter.fromJson(reader)
          localEventControllerSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: RecBattedRun
    // -1 with bits 1 to 4 cleared equals -31. If, for example, runs_batting_in is absent, the mask
    // ends as -1 & ~2 & ~4 & ~8 = -15, and the else branch runs.
    if (mask == -31) {
      // All string fields were read, only layoutId keeps its default
      result = RecBattedRun(
          ranking = ranking,
          name = name,
          shortNameTeam = short_name_team,
          runsBattingIn = runs_batting_in
      )
    } else {
      // Go through the synthetic defaults constructor so unread fields get their defaults
      val localConstructor: Constructor<RecBattedRun> = this.constructorRef
          ?: RecBattedRun::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The 0 passed for layoutId is ignored because bit 0 of the mask is still set, so layoutId
      // takes its default layout. Any unread string also falls back to its null default.
      result = localConstructor.newInstance(0, ranking, name, short_name_team, runs_batting_in,
          mask, null)
    }
    return result.apply {
      // These inherited properties are set after construction because they are not constructor
      // parameters.
      this.adapterPosition = adapterPosition ?: this.adapterPosition
      if (eventControllerSet) {
        this.eventController = eventController
      }
      if (isBottomSet) {
        this.isBottom = isBottom
      }
      if (itemIdSet) {
        this.itemId = itemId
      }
      if (localEventControllerSet) {
        this.localEventController = localEventController
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecBattedRun?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Also writes the inherited properties, so the output holds nine names while layoutId is left
    // out.
    writer.beginObject()
    writer.name("ranking")
    stringAdapter.toJson(writer, value_.ranking)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("short_name_team")
    stringAdapter.toJson(writer, value_.shortNameTeam)
    writer.name("runs_batting_in")
    stringAdapter.toJson(writer, value_.runsBattingIn)
    writer.name("adapterPosition")
    intAdapter.toJson(writer, value_.adapterPosition)
    writer.name("eventController")
    nullableOnEventControllerAdapter.toJson(writer, value_.eventController)
    writer.name("isBottom")
    nullableBooleanAdapter.toJson(writer, value_.isBottom)
    writer.name("itemId")
    nullableLongAdapter.toJson(writer, value_.itemId)
    writer.name("localEventController")
    nullableOnEventControllerAdapter.toJson(writer, value_.localEventController)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the model class; 34 is only the starting buffer capacity.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RecBattedRun").append(')')
  }
}
