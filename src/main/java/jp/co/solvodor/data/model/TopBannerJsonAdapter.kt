/*
 * Converts a TopBanner to and from a JSON object with the keys banner_image, is_browser and url,
 * using Moshi adapters for nullable String and Int. fromJson records which keys arrived in a
 * bitmask and uses it to pick either the direct constructor or a cached reflective one; toJson
 * writes all three keys in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class TopBannerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopBanner>() {
  /**
   * The key order here fixes the indices 0, 1 and 2 that fromJson switches on, so any reorder must
   * be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner_image", "is_browser",
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bannerImage")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isBrowser")

  @Volatile
  private var constructorRef: Constructor<TopBanner>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TopBanner").append(')') }

  override fun fromJson(reader: JsonReader): TopBanner {
    var bannerImage: String? = null
    var isBrowser: Int? = null
    var url: String? = null
    // All bits start set and each key that is read clears its own bit, so a bit still set means
    // that property was absent. A key whose value is an explicit JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bannerImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          isBrowser = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, -1 & -2 & -3 & -5 = -8 (0xfffffff8), so the direct constructor
    // runs. With only url present the mask stays -5, and that mask tells Kotlin's default-filling
    // constructor to use defaults for bannerImage and isBrowser.
    if (mask0 == 0xfffffff8.toInt()) {
      return TopBanner(
        bannerImage = bannerImage,
        isBrowser = isBrowser,
        url = url,
      )
    } else {
      val localConstructor: Constructor<TopBanner> = this.constructorRef ?:
          TopBanner::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter that this constructor's
      // signature requires.
      return localConstructor.newInstance(bannerImage, isBrowser, url, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner_image")
    nullableStringAdapter.toJson(writer, value_.bannerImage)
    writer.name("is_browser")
    nullableIntAdapter.toJson(writer, value_.isBrowser)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
