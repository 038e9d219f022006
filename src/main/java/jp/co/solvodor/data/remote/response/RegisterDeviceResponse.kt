/*
 * Wraps a Device read from the "device" JSON key, which is null when the key is absent.
 */
package jp.co.solvodor.data.remote.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Device
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class RegisterDeviceResponse(
    val device: Device? = null
) : BaseResponse()
