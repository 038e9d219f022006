package jp.co.solvodor.ui.screen.main

import app.api.AuthRepository
import app.api.RealGameApi
import app.api.SubscriptionApi
import app.api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.ui.base.BaseSubscriptionViewModel

/**
 * View model of the main screen, shared by its tabs and players (activityViewModels). The
 * subscription flow (Google sign-in, purchase, receipt checks and their events) comes from the
 * base class.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    realGameRepository: RealGameApi,
    flavorRepository: UserApi,
    subscriptionRepository: SubscriptionApi,
    billingRepo: PlayBillingDataSource,
    userRepository: AuthRepository
) : BaseSubscriptionViewModel(subscriptionRepository, billingRepo, userRepository) {

    /**
     * Cleared by a player when it sends the user to log in.
     */
    var resumed = true

    /**
     * Whether the server runs this device in test mode; the main screen shows its label then.
     */
    fun isTestMode(): Boolean = userRepository.isTestMode()
}
