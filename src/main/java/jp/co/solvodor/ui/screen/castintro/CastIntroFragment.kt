package jp.co.solvodor.ui.screen.castintro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.CastIntroBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

/**
 * The cast intro (opened from the menu's TV row): how to watch on a TV. The picture opens the intro
 * player with the cast button; close goes back.
 */
@AndroidEntryPoint
class CastIntroFragment : CastIntroFragmentBase<CastIntroBinding, CastIntroViewModel>() {

    override val viewModel: CastIntroViewModel by viewModels()
    override val layoutId = R.layout.fragment_cast_intro
    override val isFullScreen = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.imageClose.setClickSafe { findNavControllerOrNull()?.popBackStack() }
        viewBinding.frameLayout.setClickSafe { findNavControllerOrNull()?.navigate(R.id.toCastIntroPlayer) }
    }
}
