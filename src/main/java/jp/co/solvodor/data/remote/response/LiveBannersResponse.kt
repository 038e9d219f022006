/*
 * Makes LiveBannersResponse Parcelable by hand. writeToParcel emits a presence flag for the banner
 * list, then its size and each TopBanner. CREATOR reads them back in that order and rebuilds each
 * element through the creator that parcelableCreator returns for TopBanner.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.TopBanner
import kotlinx.parcelize.parcelableCreator

@Keep
@JsonClass(generateAdapter = true)
data class LiveBannersResponse(
    @Json(name = "live_banners") val liveBanners: List<TopBanner>? = null
) : Parcelable {

    override fun describeContents(): Int {
        // 0 declares that the contents hold no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (liveBanners == null) {
            out.writeInt(0)
        } else {
            // Flag 1 is followed by the count, which the reader uses to know how many TopBanner
            // entries to read.
            out.writeInt(1)
            out.writeInt(liveBanners.size)
            for (liveBanners in liveBanners) {
                liveBanners.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LiveBannersResponse> {
        override fun createFromParcel(parcel: Parcel): LiveBannersResponse {
            val list =
                if (parcel.readInt() == 0) null
                else (0 until parcel.readInt()).map { parcelableCreator<TopBanner>().createFromParcel(parcel) }
            return LiveBannersResponse(list)
        }

        override fun newArray(size: Int): Array<LiveBannersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
