package jp.co.solvodor.data.remote.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * 対戦投手
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class VsPitcher(
    val id: Int? = null,
    val num: Int? = null,
    @Json(name = "name_s")
    val nameS: String? = null,
    @Json(name = "name_l")
    val nameL: String? = null
) : Parcelable
