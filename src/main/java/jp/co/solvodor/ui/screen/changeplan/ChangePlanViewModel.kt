/*
 * After a login check, this ViewModel chooses which of two single-event LiveData the fragment
 * gets. When the dialog is accepted, it calls the repository before touching navigateEvent. All
 * work runs in viewModelScope.
 */
package jp.co.solvodor.ui.screen.changeplan

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.api.AuthRepository
import logging.Logger2
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData

/**
 * プラン変更ViewModel
 */
@HiltViewModel
class ChangePlanViewModel @Inject constructor(
    private val userRepository: AuthRepository
) : BaseViewModel() {
    /**
     * The fragment shows the alert dialog in response to this event.
     */
    val showDialogEvent = SingleEventLiveData<Unit>()
    val navigateEvent = SingleEventLiveData<Unit>()

    // プラン変更の表示判定
    fun checkShowChangePlan202303() {
        viewModelScope.launch {
            try {
                // True leads to the dialog. False, or any exception (which is logged), leads to
                // navigateEvent, so a failed check still moves on.
                if (userRepository.checkLoginStatus()) {
                    // ダイアログを表示
                    showDialogEvent.clear()
                } else {
                    // プラン変更ページへ遷移
                    navigateEvent.clear()
                }
            } catch (e: Throwable) {
                Logger2.d(e)
                // プラン変更ページを表示する
                navigateEvent.clear()
            }
        }
    }

    // プラン変更を表示しない設定をする
    fun setShowChangePlan202303() {
        viewModelScope.launch {
            try {
                // Because finally runs whether or not this call throws, navigateEvent is reached
                // on both paths.
                userRepository.getCurrentUser()
            } catch (e: Throwable) {
                Logger2.d(e)
            } finally {
                // プラン変更ページへ移動イベント発火
                navigateEvent.clear()
            }
        }
    }
}
