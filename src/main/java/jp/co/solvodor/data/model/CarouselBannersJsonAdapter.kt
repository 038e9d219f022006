/*
 * Converts CarouselBanners to and from JSON in Moshi's generated-adapter form. fromJson matches
 * each key to an index in options, decodes the value with one of three shared delegate adapters,
 * and clears that field's bit in a mask. The mask then picks either a direct constructor call or
 * the synthetic defaults constructor, which is found once by reflection and cached in
 * constructorRef. toJson writes all twelve keys in the same order through the same delegates.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Class that converts [CarouselBanners] instances to and from JSON.
 */
internal class CarouselBannersJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselBanners>() {

    /**
     * selectName returns a position in this list, so the order here must match the when branches
     * in fromJson and their mask bits; a new key needs a name, a branch and a bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "banner_type",
        "game_id",
        "is_browser",
        "is_loop",
        "publish",
        "thumbnail_image",
        "title",
        "transition_type",
        "url",
        "video_id",
        "video_url",
        "game",
    )

    /**
     * One Int? adapter serves all five Int fields, and the string and Game adapters below are
     * likewise shared by every field of their type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "bannerType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "gameId"
    )

    private val nullableGameAdapter: JsonAdapter<Game?> = moshi.adapter(
        Game::class.java, emptySet(), "game"
    )

    /**
     * Filled by the first fromJson that needs the defaults constructor; Volatile lets other
     * threads see it, and two threads racing here both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CarouselBanners>? = null

    /**
     * 37 is the exact length of the result: 21 characters of prefix, 15 of class name and 1
     * closing parenthesis.
     */
    override fun toString() = buildString(37) { append("GeneratedJsonAdapter(").append("CarouselBanners").append(')') }

    override fun fromJson(reader: JsonReader): CarouselBanners? {
        reader.beginObject()
        var bannerType: Int? = null
        var gameId: String? = null
        var isBrowser: Int? = null
        var isLoop: Int? = null
        var publish: Int? = null
        var thumbnailImage: String? = null
        var title: String? = null
        var transitionType: Int? = null
        var url: String? = null
        var videoId: String? = null
        var videoUrl: String? = null
        var game: Game? = null
        // All 32 bits start set. Reading field n clears bit n (bannerType is bit 0 through game at
        // bit 11), so a bit still set means that key never appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value must be skipped to leave the reader at the next name;
                    // unknown keys are dropped without error.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is stored as null but still clears the bit, so an explicit null
                    // counts as present.
                    bannerType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001.inv()
                }

                1 -> {
                    gameId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }

                2 -> {
                    isBrowser = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }

                3 -> {
                    isLoop = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }

                4 -> {
                    publish = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000010.inv()
                }

                5 -> {
                    thumbnailImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }

                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }

                7 -> {
                    transitionType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000080.inv()
                }

                8 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000100.inv()
                }

                9 -> {
                    videoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000200.inv()
                }

                10 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000400.inv()
                }

                11 -> {
                    game = nullableGameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000800.inv()
                }
            }
        }
        reader.endObject()
        // Equality holds only when all twelve low bits are cleared, i.e. every key appeared. JSON
        // lacking only game leaves 0xfffff800 and takes the reflective path.
        if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarouselBanners(
                bannerType = bannerType,
                gameId = gameId,
                isBrowser = isBrowser,
                isLoop = isLoop,
                publish = publish,
                thumbnailImage = thumbnailImage,
                title = title,
                transitionType = transitionType,
                url = url,
                videoId = videoId,
                videoUrl = videoUrl,
                game = game,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: CarouselBanners::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Game::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            // The synthetic constructor takes the twelve values, then the mask and a marker, and
            // uses the declared default for every parameter whose bit is set; the types given to
            // getDeclaredConstructor must keep this order. Every default here is null and the
            // locals of missing keys stay null, so both paths currently produce the same values.
            val instance: CarouselBanners = localConstructor.newInstance(
                bannerType,
                gameId,
                isBrowser,
                isLoop,
                publish,
                thumbnailImage,
                title,
                transitionType,
                url,
                videoId,
                videoUrl,
                game,
                mask0,
                null
            )
            return instance
        }
    }

    /**
     * Null is rejected rather than written as JSON null, so a caller that may hold null needs the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CarouselBanners?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written for every value, and null fields go through the nullable delegates;
        // whether those nulls reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("banner_type")
        nullableIntAdapter.toJson(writer, value_.bannerType)
        writer.name("game_id")
        nullableStringAdapter.toJson(writer, value_.gameId)
        writer.name("is_browser")
        nullableIntAdapter.toJson(writer, value_.isBrowser)
        writer.name("is_loop")
        nullableIntAdapter.toJson(writer, value_.isLoop)
        writer.name("publish")
        nullableIntAdapter.toJson(writer, value_.publish)
        writer.name("thumbnail_image")
        nullableStringAdapter.toJson(writer, value_.thumbnailImage)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("transition_type")
        nullableIntAdapter.toJson(writer, value_.transitionType)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("video_id")
        nullableStringAdapter.toJson(writer, value_.videoId)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("game")
        nullableGameAdapter.toJson(writer, value_.game)
        writer.endObject()
    }
}
