/*
 * Backs the terms-of-service screen: loadScreen starts the server init call and the Google sign-up
 * button query, each in its own coroutine on viewModelScope. Results reach the layout through
 * initialized and googleSignupEnabled, while agreeChecked and agreeError hold the terms check box
 * and its error state.
 */
package jp.co.solvodor.ui.screen.termsofservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AuthRepository
import app.api.SubscriptionApi
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger2
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import kotlinx.coroutines.launch

@HiltViewModel
class TermOfServiceViewModel @Inject constructor(
    private val userRepository: AuthRepository,
    private val subscriptionRepository: SubscriptionApi,
) :
    BaseViewModel() {

    //接続が確立されたかを保持
    val initialized = SingleEventLiveData<Boolean>()

    /**
     * Starts true, so the Google sign-up option is offered until the server answers otherwise.
     */
    val googleSignupEnabled =  SingleEventLiveData<Boolean>().apply { value = true }

    fun getConfigButtonGoogle() {
        Logger2.debug("getConfigButtonGoogle")
        viewModelScope.launch {
            runCatching {
                val response = subscriptionRepository.getControlButtons()
                // Only an explicit true enables it, and a null or false flag disables the button,
                // but a failed request below leaves it enabled.
                googleSignupEnabled.value = response.enableGoogleSignup == true
            }.onFailure {
                googleSignupEnabled.value = true
                Logger2.error(it)
            }
        }
    }

    /**
     * アプリの初期化を行う
     *
     */
    fun initApplication() {
        Logger2.debug("initApplication()")
        viewModelScope.launch {
            runCatching {
                showLoading()
                val initResponse = userRepository.fetchInit()
                // Any response whose string form is non-empty counts as success and ends the block
                // early.
                if (initResponse.toString().isNotEmpty()) {
                    initialized.value = true
                    clearLoading()
                    Logger2.debug("initResponse: $initResponse")
                    return@runCatching
                }

                //初期値が取得できなかった場合は結果をfalseにして次に進む
                initialized.value = false
                userRepository.fetchInit()
            }.onFailure {
                clearLoading()
                // On failure the current check box value is still passed to the repository before
                // the error is reported.
                setAgreed(agreeChecked.value == true)
                onError(it)
            }
        }
    }

    fun setAgreed(agreed: Boolean) = userRepository.setAgreed(agreed)

    /**
     * The terms check box, bound both ways in the layout.
     */
    val agreeChecked = MutableLiveData(false)

    /**
     * Set when an action needs the agreement first; the layout shows the error until the box is
     * checked.
     */
    val agreeError = MutableLiveData(false)

    fun showAgreeError() {
        agreeError.value = true
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /**
     * Connects the app with the server and asks whether Google sign-up is offered.
     */
    fun loadScreen() {
        // The two calls are launched separately, so neither waits for the other.
        initApplication()
        getConfigButtonGoogle()
    }
}
