/*
 * Declares an injectable view model for the see-more screen that adds nothing to BaseViewModel.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.seemore

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel

@HiltViewModel
class DataAnalysisSeeMoreViewModel @Inject constructor() : BaseViewModel() {
}
