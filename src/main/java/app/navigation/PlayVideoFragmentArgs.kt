/*
 * Rebuilds the play-video screen's arguments from a Bundle that holds the video under the key
 * "video", the same key PlayVideoFragmentDirections writes.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.solvodor.data.model.Video

/** プレイ動画画面のNavigationArgs */
data class PlayVideoFragmentArgs(
    /** 動画 */
        val video: Video,

        ) : NavArgs {
    companion object {
        /** Bundleから生成する */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayVideoFragmentArgs {
            // Sets the class loader so that the stored Video can be unmarshalled.
            bundle.classLoader = PlayVideoFragmentArgs::class.java.classLoader
            val __video: Video
            if (bundle.containsKey("video")) {
                // Reading only works if Video is Parcelable or Serializable. Otherwise it throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Video::class.java) || Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    // A stored null throws IllegalArgumentException because video is non-null.
                    __video = bundle.get("video") as Video? ?: throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key also throws, because there is no default value.
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
            return PlayVideoFragmentArgs(__video)
        }
    }
}
