package jp.co.solvodor.ui.screen.playlive.bcliveplayer

import app.api.AuthRepository
import app.api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel

/**
 * The live player view model of the `bcliveplayer` flavour. Hilt constructs it from an
 * [AuthRepository] and a [UserApi] and then injects the [BaseViewModel] fields. No fragment or
 * binding reads any of its members, so it holds nothing beyond what it is constructed with.
 */
@HiltViewModel
class BcLivePlayerViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val flavorRepository: UserApi
) : BaseViewModel()
