/*
 * A Hilt ViewModel with an empty injected constructor and no members beyond BaseViewModel.
 */
package jp.co.solvodor.ui.screen.castintro.castintroplayer

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel

@HiltViewModel
class CastIntroPlayerViewModel @Inject constructor() : BaseViewModel()
