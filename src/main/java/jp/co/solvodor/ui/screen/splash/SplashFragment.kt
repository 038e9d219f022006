/*
 * Shows the splash for one second and then picks the next screen, waiting longer when launched
 * from a deep link or notification. onViewCreated takes the link or notification from
 * StartActivity and hands it to SplashViewModel, and the LiveData result is stored and restarts
 * the timer. onStart starts the timer only when nothing is still being resolved, and onStop
 * cancels it. When the timer fires, isLoggedIn() chooses the destination.
 */
package jp.co.solvodor.ui.screen.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import app.stats.SplashHiltFragment as BaseFragment
import common.SplashDirections
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SimpleLayoutBinding as PlainLayoutBinding
import jp.co.solvodor.data.model.DeepLinkObject
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.start.StartActivity
import jp.softbank.mb.baseball.R
import logging.Logger2 as Logger

@AndroidEntryPoint
class SplashFragment : BaseFragment<PlainLayoutBinding, SplashViewModel>() {

    override val layoutId: Int = R.layout.fragment_splash

    override val viewModel: SplashViewModel by viewModels()

    /**
     * Set in onViewCreated, which runs before onStart, so onStart can tell a pending lookup from a
     * plain launch.
     */
    private var isFromDeepLink = false

    private var deepLinkObject: DeepLinkObject? = null
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // For example, with isFromDeepLink true and deepLinkObject still null, no timer starts
        // here, and the observer starts it once the lookup answers.
        if (!isFromDeepLink || deepLinkObject != null) {
            Logger.log("onStart isFromDeepLink $isFromDeepLink deepLinkObj $deepLinkObject")
            runTaskSplash()
        }
    }

    override fun onStop() {
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each result replaces the stored object and restarts the full one-second wait.
        viewModel.deepLinkLiveData.observe(viewLifecycleOwner) {
            Logger.log("deepLinkObject observe ${it.type} ${it.content}")
            deepLinkObject = it
            runTaskSplash()
        }

        val parentActivity = activity as? StartActivity
        val deepLinkUrl = parentActivity?.deepLinkUrl ?: ""
        val notificationObj = parentActivity?.deepLinkObject
        // A URL takes precedence over a notification object when both are set.
        if (deepLinkUrl.isNotEmpty()) {
            Logger.log("deepLinkUrl $deepLinkUrl")
            isFromDeepLink = true
            viewModel.checkDeepLink(deepLinkUrl)
        } else if (notificationObj != null) {
            Logger.log("notificationObj $notificationObj")
            isFromDeepLink = true
            viewModel.handleNotificationObject(notificationObj)
        }
    }

    private fun navigateToMain() {
        Logger.log("navigateToMain")
        findNavControllerOrNull()?.navigate(
            SplashDirections.actionToMain(
                deepLinkObject = deepLinkObject,
                isVerified = false
            )
        )
    }

    private fun navigateToTermsOfService() {
        val deepLinkTo = deepLinkObject
        Logger.log("navigateToTermsOfService")
        findNavControllerOrNull()?.navigate(
            SplashDirections.actionToTermsOfService(deepLinkObject = deepLinkTo)
        )
    }
    private val handler = Handler(Looper.getMainLooper())
    private val taskRunnable = Runnable { onSplashTimeout() }
    private fun runTaskSplash() {
        Logger.log("runTaskSplash")
        // Clearing first keeps at most one pending timeout, so calls from both onStart and the
        // observer restart the delay rather than navigate twice.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(taskRunnable, 1000)
    }

    private fun onSplashTimeout() {
        // True leads to terms of service. Otherwise the main screen opens and the activity is
        // finished.
        if (viewModel.isLoggedIn()) {
            Logger.log("task to TermsOfService")
            navigateToTermsOfService()
        } else {
            Logger.log("task to Main")
            navigateToMain()
            activity?.finish()
        }
    }

}
