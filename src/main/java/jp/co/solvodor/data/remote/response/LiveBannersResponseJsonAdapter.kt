/*
 * Reads and writes LiveBannersResponse as a JSON object whose only key is "live_banners", handing
 * the list to a List<TopBanner> adapter from the supplied Moshi. fromJson notes in a mask whether
 * the key appeared. If it did not, the object is built through a cached reflective constructor so
 * that the declared default is used. toJson always writes the key.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.TopBanner
import kotlin.jvm.internal.DefaultConstructorMarker

class LiveBannersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBannersResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("live_banners")

    private val liveBannersAdapter: JsonAdapter<List<TopBanner>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TopBanner::class.java),
            emptySet(),
            "liveBanners"
        )

    override fun fromJson(reader: JsonReader): LiveBannersResponse {
        var liveBanners: List<TopBanner>? = null
        // All bits set. Clearing bit 0 records that "live_banners" was read, whether its value was
        // a list or null.
        var mask0 = 0.inv()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    liveBanners = liveBannersAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means bit 0 was cleared, so the plain constructor gets the parsed value. A body like
        // {} leaves -1 and goes to the synthetic constructor.
        return if (mask0 == -2) {
            LiveBannersResponse(liveBanners)
        } else {
            localConstructor.newInstance(liveBanners, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: LiveBannersResponse?) {
        if (response == null) {
            // Moshi's nullSafe() wrapper handles null itself, so once wrapped this adapter only
            // ever receives non-null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("live_banners")
        liveBannersAdapter.toJson(writer, response.liveBanners)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveBannersResponse)"
    }

    @Volatile
    private var constructorRef: Constructor<LiveBannersResponse>? = null

    // Synthetic constructor that fills in default values for the fields marked in the mask
    private val localConstructor: Constructor<LiveBannersResponse>
        get() {
            return constructorRef ?: LiveBannersResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
        }
}
