/*
 * Hilt-injected view model that adds nothing to BaseViewModel.
 */
package jp.co.solvodor.ui.screen.data.personalperformance

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel

@HiltViewModel
class PersonalPerformanceViewModel @Inject constructor() :
    BaseViewModel()
