/*
 * Gives the subscription screen a shared LiveData for message text. It also forwards the user's
 * agreement flag to AuthRepository.setAgreed without checking or changing it.
 */
package jp.co.solvodor.ui.screen.subscription

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel
import app.api.AuthRepository

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val userRepository: AuthRepository
) : BaseViewModel() {


    private val messageLiveData = MutableLiveData<String>()
    fun getMessageLiveData(): MutableLiveData<String> {
        return messageLiveData
    }

    fun setUserFlag(getAgreedTS: Boolean) {
        userRepository.setAgreed(getAgreedTS)
    }

}
