package jp.co.solvodor.ui.screen.playlive.multiviewplayer

/**
 * Callback that refreshes playback on the given fragment.
 */
internal class FragmentActionLambda(private val fragment: MultiViewPlayerFragment) : () -> Unit {
    /**
     * Calls refreshPlayback on each invoke and keeps a strong fragment reference.
     */
    override fun invoke() { fragment.refreshPlayback() }
}
