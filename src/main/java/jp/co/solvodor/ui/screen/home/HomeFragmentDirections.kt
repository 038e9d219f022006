/*
 * Builds the navigation actions that lead away from the home screen. Each companion factory
 * returns a NavDirections whose actionId names a navigation action. Its arguments getter packs the
 * action's values into a new Bundle, under keys matching the property names. toMissedVideos
 * carries no arguments. Game and Video go into the Bundle as Parcelable when their class
 * implements it, and otherwise as Serializable.
 */
package jp.co.solvodor.ui.screen.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Video
import jp.softbank.mb.baseball.R

/**
 * The private constructor leaves the companion factories as the only entry point to these
 * directions.
 */
class HomeFragmentDirections private constructor() {
    /**
     * As data classes, two directions holding equal values compare equal.
     */
    private data class ToNews(val openFrom: Int = -1) : NavDirections {
        override val actionId = R.id.toNews

        /**
         * Computed on each access, so every read builds a fresh Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("openFrom", this.openFrom)
                return result
            }
    }

    private data class ToVideos(val fromTop: Boolean = false) : NavDirections {
        override val actionId = R.id.toVideos

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromTop", this.fromTop)
                return result
            }
    }

    private data class ToPlayLive(
        val game: Game,
        val tab: Int,
        val position2dLive: Int
    ) : NavDirections {
        override val actionId = R.id.toPlayLive

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is on the declared class, so the choice is fixed per type. A Game
                // class that implements neither interface throws UnsupportedOperationException
                // when arguments is read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
                    result.putParcelable("game", this.game as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
                    result.putSerializable("game", this.game as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Game::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putInt("tab", this.tab)
                result.putInt("position2dLive", this.position2dLive)
                return result
            }
    }

    private data class ToPlayVideo(val video: Video) : NavDirections {
        override val actionId = R.id.toPlayVideo

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Same choice as for Game: Parcelable first, then Serializable, otherwise an
                // exception when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
                    result.putParcelable("video", this.video as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    result.putSerializable("video", this.video as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Video::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ToWebView(val url: String, val title: String, val popup: Boolean) :
        NavDirections {
        override val actionId = R.id.toWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putBoolean("popup", this.popup)
                return result
            }
    }

    companion object {
        /**
         * Carries only the action id, with an empty argument Bundle.
         */
        fun toMissedVideos(): NavDirections = ActionOnlyNavDirections(R.id.toMissedVideos)

        /**
         * Callers must pass openFrom even though ToNews itself defaults it to -1.
         */
        fun toNews(openFrom: Int): NavDirections = ToNews(openFrom)

        /**
         * When omitted, tab defaults to -1 and position2dLive to 0.
         */
        fun toPlayLive(game: Game, tab: Int = -1, position2dLive: Int = 0): NavDirections =
                ToPlayLive(game, tab, position2dLive)

        fun toPlayVideo(video: Video): NavDirections = ToPlayVideo(video)

        fun toVideos(fromTop: Boolean): NavDirections = ToVideos(fromTop)

        /**
         * title and popup may be omitted; popup is then false.
         */
        fun toWebView(url: String, title: String = "", popup: Boolean = false): NavDirections =
                ToWebView(url, title, popup)
    }
}
