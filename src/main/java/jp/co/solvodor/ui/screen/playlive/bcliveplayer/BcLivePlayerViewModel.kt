package jp.co.solvodor.ui.screen.playlive.bcliveplayer

import app.api.AuthRepository
import app.api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel

/**
 * The live player view model of the `bcliveplayer` flavour. Only its factory, its Hilt modules and
 * the component survive: they construct it from an [AuthRepository] and a [UserApi] (in that
 * order) and then inject the [BaseViewModel] fields. No fragment or binding reads any member of
 * it, so it holds nothing beyond what it is constructed with, like its sibling
 * `BcVideoPlayerViewModel`.
 */
@HiltViewModel
class BcLivePlayerViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val flavorRepository: UserApi
) : BaseViewModel()
