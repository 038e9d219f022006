package jp.co.solvodor.data.remote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.PitcherRankingDetail
import kotlinx.parcelize.Parcelize

/**
 * 投手の詳細ランキングAPIのレスポンスデータ.
 *
 * @param updatedAt 更新日時.
 * @param ranking ランキングリスト.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class PitcherRankingDetailResponse(
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "ranking")
    val ranking: List<PitcherRankingDetail>? = null
) : BaseResponse()
