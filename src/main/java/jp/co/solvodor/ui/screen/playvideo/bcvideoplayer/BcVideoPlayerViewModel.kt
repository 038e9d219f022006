/*
 * Hilt-created view model with no injected dependencies, holding a private saved position that
 * starts at -1 and an autoplay flag that starts true.
 */
package jp.co.solvodor.ui.screen.playvideo.bcvideoplayer

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel

@HiltViewModel
class BcVideoPlayerViewModel @Inject constructor() : BaseViewModel()  {
    private var savedPosition = -1
private var autoPlay = true
}
