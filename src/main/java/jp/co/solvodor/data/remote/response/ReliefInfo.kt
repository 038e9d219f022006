/*
 * Groups an hv number with lists of Pitcher and Catcher entries; all three are optional and null
 * when absent from the JSON.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class ReliefInfo(
    val hv: Int? = null,
    val pitcher: List<Pitcher>? = null,
    val catcher: List<Catcher>? = null
) : Parcelable
