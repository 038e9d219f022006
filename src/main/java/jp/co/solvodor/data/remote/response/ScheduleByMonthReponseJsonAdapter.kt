/*
 * Converts the schedule-by-month response between JSON and its Kotlin object using Moshi. fromJson
 * walks the object's keys and hands the "schedule" array to a delegate list adapter. It records in
 * a bit mask which constructor parameters actually appeared. The mask then picks either the plain
 * constructor or a cached synthetic constructor that fills in defaults. toJson writes the single
 * "schedule" key back through the same delegate.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.co.solvodor.data.model.Schedule
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleByMonthReponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleByMonthReponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("schedule")

  private val scheduleAdapter: JsonAdapter<List<Schedule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Schedule::class.java), emptySet(),
      "schedule")

  @Volatile
  private var constructorRef: Constructor<ScheduleByMonthReponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ScheduleByMonthReponse"})"

  override fun fromJson(reader: JsonReader): ScheduleByMonthReponse {
    var schedule: List<Schedule>? = null
    // Every bit starts set, meaning every defaulted parameter is still missing. Reading a key
    // clears its bit, so an object containing "schedule" leaves 0xfffffffe, even when its value is
    // an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            schedule = scheduleAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return ScheduleByMonthReponse(schedule)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ScheduleByMonthReponse> = this.constructorRef ?:
          ScheduleByMonthReponse::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing the mask lets the synthetic constructor apply the declared default for the absent
      // schedule, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(schedule, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleByMonthReponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("schedule")
    scheduleAdapter.toJson(writer, value_.schedule)
    writer.endObject()
  }
}
