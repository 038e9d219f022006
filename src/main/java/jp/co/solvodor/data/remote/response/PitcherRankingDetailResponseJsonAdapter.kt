/*
 * Converts between JSON objects and PitcherRankingDetailResponse. It reads updated_at as a string
 * and ranking as a list of PitcherRankingDetail, tracking which of the two keys appeared in a
 * mask. When both appear it uses the primary constructor; otherwise it uses a cached defaults
 * constructor given the mask. toJson writes both keys and rejects a null response.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.co.solvodor.data.model.PitcherRankingDetail
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * PitcherRankingDetailResponseのJsonAdapter.
 */
internal class PitcherRankingDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PitcherRankingDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updated_at", "ranking")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "updatedAt")

    /**
     * Requested for the parameterized type List<PitcherRankingDetail>, so each element is handled
     * by whatever adapter moshi supplies for PitcherRankingDetail.
     */
    private val rankingAdapter: JsonAdapter<List<PitcherRankingDetail>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PitcherRankingDetail::class.java),
            emptySet(), "ranking")

    @Volatile
    private var constructorRef: Constructor<PitcherRankingDetailResponse>? = null

    /**
     * 50 = 21 characters of GeneratedJsonAdapter( + 28 of PitcherRankingDetailResponse + 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PitcherRankingDetailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PitcherRankingDetailResponse? {
        reader.beginObject()
        var updatedAt: String? = null
        var ranking: List<PitcherRankingDetail>? = null
        // Bit 0 tracks updated_at and bit 1 tracks ranking; a set bit means the key was not seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    ranking = rankingAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys are present; if only
        // ranking arrives, mask0 is 0xFFFFFFFD and updatedAt takes its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            PitcherRankingDetailResponse(
                    updatedAt = updatedAt,
                    ranking = ranking
            )
        } else {
            // Looked up once and stored; its parameters are the two properties, the int mask and a
            // DefaultConstructorMarker.
            val localConstructor = this.constructorRef
                    ?: PitcherRankingDetailResponse::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(updatedAt, ranking, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PitcherRankingDetailResponse?) {
        if (value_ == null) {
            // Null values must be handled by a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("ranking")
        // A null ranking is handed to rankingAdapter unchanged.
        rankingAdapter.toJson(writer, value_.ranking)
        writer.endObject()
    }
}
