package jp.co.solvodor.ui.screen.playlive.multiviewplayer

/**
 * No-op (Int) -> Unit callback.
 */
internal object IndexSetterLambda : (Int) -> Unit {
    /**
     * Ignores the index, so callers get a callback that does nothing.
     */
    override fun invoke(index: Int) { }
}
