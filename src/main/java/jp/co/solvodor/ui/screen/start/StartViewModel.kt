package jp.co.solvodor.ui.screen.start

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource
import jp.co.solvodor.ui.base.BaseSubscriptionViewModel
import app.api.AuthRepository
import app.api.SubscriptionApi

/**
 * Adds no members of its own and hands this screen's injected dependencies to the shared
 * subscription logic.
 */
@HiltViewModel
class StartViewModel @Inject constructor(
    subscriptionRepository: SubscriptionApi,
    billingRepo: PlayBillingDataSource,
    userRepository: AuthRepository
) : BaseSubscriptionViewModel(subscriptionRepository, billingRepo, userRepository)
