/*
 * Hosts the start flow, with StartViewModel serving as the base activity's view model. On creation
 * it reads the launching intent. A VIEW intent, or a "deeplink" extra whose text starts with the
 * app's deep-link prefix, is stored in deepLinkUrl and announced by a local broadcast. A
 * START_ACTIVITY flag instead shows the terms-of-service screen. Any other launch sends the
 * broadcast with no URL stored. On back press and on destruction, subscription fragments are asked
 * to refresh.
 */
package jp.co.solvodor.ui.screen.start

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentContainerBinding2
import jp.co.solvodor.data.model.DeepLinkObject
import jp.co.solvodor.ui.base.BaseSubscriptionViewModel
import jp.co.solvodor.ui.screen.subscription.SubscriptionFragment
import jp.co.solvodor.ui.screen.termsofservice.TermsOfServiceFragment
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class StartActivity :
    HiltBaseActivity<FragmentContainerBinding2, BaseSubscriptionViewModel>() {

    private val startViewModel by viewModels<StartViewModel>()

    companion object {}

    /**
     * Fragments are notified before super runs, while the current screen is still in the fragment
     * manager.
     */
    override fun onBackPressed() {
        notifySubscriptionFragments()
        super.onBackPressed()
    }

    override fun onDestroy() {
        notifySubscriptionFragments()
        super.onDestroy()
    }

    /**
     * Looks only one level down, at the children of each NavHostFragment. A SubscriptionFragment
     * added directly to supportFragmentManager is not reached.
     */
    private fun notifySubscriptionFragments() {
        val fragmentList: List<Fragment> = this.supportFragmentManager.fragments
        for (fragment in fragmentList) {
            if (fragment is NavHostFragment) {
                for (navigationfragment in fragment.childFragmentManager.fragments) {
                    if (navigationfragment is SubscriptionFragment) {
                        navigationfragment.refreshIfNeeded()
                    }
                }
            }
        }
    }

    override val viewModel: BaseSubscriptionViewModel get() = startViewModel

    override val layoutId get() = R.layout.activity_start

    var deepLinkUrl: String? = null
        private set
    var deepLinkObject: DeepLinkObject? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A null action compares as false here, so such intents fall through to the extra checks
        // below.
        if (intent?.action.equals(Intent.ACTION_VIEW)) {
            intent?.data?.toString().apply {
                if (!this.isNullOrEmpty() && this.startsWith("baseballlive://open/")) {
                    deepLinkUrl = this
                    LocalBroadcastManager.getInstance(this@StartActivity)
                        .sendBroadcast(
                            Intent("SIGNAL_FROM_DEEPLINK_FILTER"),
                        )
                }
            }
            // Returns even when the data fails the prefix test, so extras are never read for VIEW
            // intents.
            return
        }
        intent?.getStringExtra("deeplink").apply {
            if(!this.isNullOrEmpty()){
                intent?.getStringExtra("deeplink")
                    ?.apply {
                        if (this.startsWith("baseballlive://open/")) {
                            deepLinkUrl = this
                            LocalBroadcastManager.getInstance(this@StartActivity)
                                .sendBroadcast(
                                    Intent(
                                        "SIGNAL_FROM_DEEPLINK_FILTER"
                                    )
                                )
                        }
                    }

            }else if(intent.getBooleanExtra("START_ACTIVITY",false)){
                // Replaces whatever fills the content view, and sends no broadcast on this path.
                supportFragmentManager.beginTransaction().replace(android.R.id.content,TermsOfServiceFragment.newInstance()).commit()
            }else{
                // Plain launches still signal listeners, with deepLinkUrl left null.
                LocalBroadcastManager.getInstance(this@StartActivity)
                    .sendBroadcast(
                        Intent("SIGNAL_FROM_DEEPLINK_FILTER"),
                    )
            }

        }

    }


}
