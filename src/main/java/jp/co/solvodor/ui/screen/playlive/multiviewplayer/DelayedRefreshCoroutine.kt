package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import kotlinx.coroutines.delay

/**
 * Coroutine body launched from onViewCreated: waits 150 ms, then refreshes the game state
 * and, while the game is active, the playback.
 */
internal suspend fun MultiViewPlayerFragment.delayedRefresh() {
    // Cancelling the coroutine during this delay skips both refreshes.
    delay(150)
    refreshGameState()
    // The playback refresh runs only while the game is active.
    if (viewModel.isGameActive()) refreshPlaybackIfGameActive()
}
