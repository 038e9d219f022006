/*
 * Applies a quality selection only when it differs from the current bitrate type: it logs the
 * change, commits and updates the type, and refreshes the quality UI. The player is rebuilt only
 * if a controller exists and reports that playback has not completed. The controller is hidden in
 * every case.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel
import jp.co.solvodor.utils.AppUtils

/**
 * Applies a newly selected playback quality, logs the change and hides the media controller.
 */
internal class QualityChangeHandler(
    private val viewModel: PlayLiveViewModel,
    private val fragment: MultiViewPlayerFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = onQualityChanged()

    private fun onQualityChanged() {
        // If the two types are equal, nothing changed, so only the controller is hidden.
        if (viewModel.bitrateType != viewModel.selectedBitrateType) {
            val qualityToTrack = fragment.getQualityName()
            // A null or empty quality name skips the log, but the change is still applied.
            if (!qualityToTrack.isNullOrEmpty()) {
                fragment.viewModel.sendLogAdjust("ikez23", "change_quality", fragment.parentViewModel.gameLiveData.value?.gameClassName, qualityToTrack, "multi", fragment.parentViewModel.gameLiveData.value?.gameId, AppUtils.toBitrateEventType(viewModel.selectedBitrateType).value)
            }
            viewModel.bitrateType = viewModel.selectedBitrateType
            viewModel.updateBitrateType()
            fragment.refreshQualityUi()
            if (fragment.mediaController?.isCompleted() == false) fragment.reinitializePlayer()
        }
        fragment.mediaController?.hideController()
    }
}
