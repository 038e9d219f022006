/*
 * Converts BatterRankingResponse to and from JSON with the keys updated_at and ranking, and hands
 * the list to an adapter for List<BatterRankingDetail>. fromJson records in a bit mask which keys
 * appeared. If both appeared, it calls the primary constructor directly. Otherwise it uses
 * reflection on the constructor that takes a mask and a marker, so that absent properties take
 * their defaults. That constructor is cached in a volatile field and reused on later calls.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.co.solvodor.data.model.BatterRankingDetail
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatterRankingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatterRankingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updated_at", "ranking")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updatedAt")

  private val rankingAdapter: JsonAdapter<List<BatterRankingDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BatterRankingDetail::class.java),
      emptySet(), "ranking")

  /**
   * The constructor is looked up lazily. Concurrent first calls can each look it up without a
   * lock, but they find the same constructor, so any stored result works.
   */
  @Volatile
  private var constructorRef: Constructor<BatterRankingResponse>? = null

  override fun fromJson(reader: JsonReader): BatterRankingResponse {
    // Bits still set mark properties absent from the JSON, which then take their defaults.
    var mask0 = -1
    var updatedAt: String? = null
    var ranking: List<BatterRankingDetail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the LoginRequest adapter, a JSON null is kept as null here and still counts as
          // present.
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          ranking = rankingAdapter.fromJson(reader)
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
    // The mask starts at -1, with all bits set. Seeing both keys clears bits 0 and 1, leaving
    // ~0x3, so the direct path runs. If only updated_at appears, bit 1 stays set and the mask
    // passed on tells the constructor to default ranking.
    return if (mask0 == 0x3.inv().toInt()) {
      BatterRankingResponse(
          updatedAt = updatedAt,
          ranking = ranking
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef: Constructor<BatterRankingResponse> = this.constructorRef ?:
          BatterRankingResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      constructorRef.newInstance(
          updatedAt,
          ranking,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatterRankingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("ranking")
    rankingAdapter.toJson(writer, value_.ranking)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(43)
      .append("GeneratedJsonAdapter(")
      .append("BatterRankingResponse")
      .append(')')
      .toString()
}
