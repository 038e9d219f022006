package jp.co.solvodor.ui.screen.start

import androidx.lifecycle.Observer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.ui.base.BaseSubscriptionViewModel
import jp.co.solvodor.utils.SingleEventLiveData
import app.api.AuthRepository
import app.api.SubscriptionApi

/**
 * Hands this screen's injected dependencies to the shared subscription logic.
 */
@HiltViewModel
class StartViewModel @Inject constructor(
    subscriptionRepository: SubscriptionApi,
    billingRepo: PlayBillingDataSource,
    userRepository: AuthRepository
) : BaseSubscriptionViewModel(subscriptionRepository, billingRepo, userRepository) {

    /**
     * A Google registration that leaves the member without a paid plan (newly registered, or
     * unpaid): the plan page comes next.
     */
    val subscriptionEvent = SingleEventLiveData<Unit>()

    private val toSubscription = Observer<Unit?> { subscriptionEvent.value = it }

    init {
        newUserLoginEvent.observeForever(toSubscription)
        unpaidLoginEvent.observeForever(toSubscription)
    }

    override fun onCleared() {
        newUserLoginEvent.removeObserver(toSubscription)
        unpaidLoginEvent.removeObserver(toSubscription)
        super.onCleared()
    }
}
