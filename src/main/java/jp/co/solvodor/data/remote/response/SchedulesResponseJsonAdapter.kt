/*
 * Converts the schedules response between JSON and its Kotlin object using Moshi, following the
 * same flow as the schedule-by-month adapter. Keys are matched against a prebuilt options table,
 * and the "schedule" string list is decoded by a delegate adapter. A bit mask of the keys seen
 * decides whether the defaults constructor is needed.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SchedulesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SchedulesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("schedule")

  private val scheduleAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "schedule")

  /**
   * Filled on the first decode that lacks "schedule" and reused afterwards, and volatile so that
   * other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SchedulesResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"SchedulesResponse"})"

  override fun fromJson(reader: JsonReader): SchedulesResponse {
    var schedule: List<String>? = null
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
          // Skipping both the name and the value keeps the reader positioned at the next key, so
          // unknown fields do not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves mask0 at -1, so schedule gets its default through the reflective
    // branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return SchedulesResponse(schedule)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<SchedulesResponse> = this.constructorRef ?:
          SchedulesResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(schedule, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SchedulesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("schedule")
    scheduleAdapter.toJson(writer, value_.schedule)
    writer.endObject()
  }
}
