package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import android.os.Handler
import android.os.Looper

/**
 * Creates a [Handler] bound to the main looper.
 */
internal object MainHandlerProvider : () -> Handler {
    /**
     * Each call builds a new Handler on the main looper; none is cached.
     */
    override fun invoke() = Handler(Looper.getMainLooper())
}
