/*
 * Shows the cast intro player as a bottom sheet. The sheet style is set in onCreate, and the cast
 * controller is added over the layout's media frame once the view exists.
 */
package jp.co.solvodor.ui.screen.castintro.castintroplayer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.CastIntroPlayerBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.ui.widgets.video.CastControlView
import jp.softbank.mb.baseball.R

/**
 * The cast intro's player sheet: the cast controller over the player's frame, its cast button
 * looking for the devices that can receive the app.
 */
@AndroidEntryPoint
class CastIntroPlayerFragment : CastIntroPlayerFragmentBase<CastIntroPlayerBinding, CastIntroPlayerViewModel>() {

    override val viewModel: CastIntroPlayerViewModel by viewModels()
    override val layoutId = R.layout.fragment_cast_intro_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()
        val controller = CastControlView(requireContext()).apply { setIsLive(false) }
        // The controller is created in code rather than in the layout and fills the frame in both
        // directions.
        viewBinding.layoutMediaController.addView(controller, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
