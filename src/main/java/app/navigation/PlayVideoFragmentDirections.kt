/*
 * Builds the NavDirections for the play-video screen's two outgoing actions. Each action builds a
 * new Bundle from its fields every time arguments is read. The video action stores its value under
 * "video", the key that PlayVideoFragmentArgs.fromBundle reads back.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.data.model.Video
import jp.softbank.mb.baseball.R

/** プレイ動画画面のNavDirections */
class PlayVideoFragmentDirections private constructor() {
    private data class ToPlayVideo(
        /** 動画 */
        val video: Video) : NavDirections {
        override val actionId: Int = R.id.toPlayVideo

        /**
         * Suppresses the warning on the casts to Parcelable and Serializable below.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a Video that implements both interfaces is stored as
            // a Parcelable. If it implements neither, building the arguments throws instead of
            // navigating.
            if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
                result.putParcelable("video", this.video as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
                result.putSerializable("video", this.video as Serializable)
            } else {
                throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * The defaults (isFromMenu false, isNewBuy true, isOpenFirstSub false) match those of the
     * toSubscription factory.
     */
    private data class ToSubscription(
        /** メニューから遷移したかどうか */
        val isFromMenu: Boolean = false,
        /** 新規購入かどうか */
        val isNewBuy: Boolean = true,
        val isOpenFirstSub: Boolean = false,) : NavDirections {
        override val actionId: Int = R.id.toSubscription

        /**
         * All three booleans are always written, so the destination finds every key even when the
         * defaults are used.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromMenu", this.isFromMenu)
            result.putBoolean("isNewBuy", this.isNewBuy)
            result.putBoolean("isOpenFirstSub", this.isOpenFirstSub)
            return result
        }
    }

    /**
     * These factories are the only way to get the directions, because the outer constructor and
     * both action classes are private.
     */
    companion object {
        /** 動画再生画面へ遷移する */
        fun toPlayVideo(video: Video): NavDirections = ToPlayVideo(video)

        /** 課金画面へ遷移する */
        fun toSubscription(
            isFromMenu: Boolean = false,
            isNewBuy: Boolean = true,
            isOpenFirstSub: Boolean = false,
        ): NavDirections =
            ToSubscription(isFromMenu, isNewBuy,isOpenFirstSub)
    }
}
