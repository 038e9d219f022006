package jp.co.solvodor.ui.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import jp.co.solvodor.MainApplication
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.ui.screen.login.LoginActivity
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.utils.AppUtils
import jp.co.solvodor.utils.dismissLoadingDialog
import jp.co.solvodor.utils.setDialogLocked
import jp.co.solvodor.utils.showCustomDialog
import jp.co.solvodor.utils.showFragmentAlertDialog
import jp.co.solvodor.utils.showLoadingDialogFragment
import jp.softbank.mb.baseball.R
import logging.Logger2

/**
 * Base of the app's screens: inflates a data-bound layout, hands it the view model and turns the
 * view model's events into dialogs, as [BaseBindingBottomSheetFragment] does for sheets.
 * Subclasses supply the layout and the view model. `common.BaseFragment`, `fragment.BaseFragment`,
 * `navigation.BaseFragment` and the performance bases are this class.
 */
abstract class BaseBindingFragment<ViewBinding : ViewDataBinding, ViewModel : BaseViewModel> : Fragment() {

    protected lateinit var viewBinding: ViewBinding

    /** The same binding as [viewBinding]. */
    val binding: ViewBinding
        get() = viewBinding

    @get:LayoutRes
    protected abstract val layoutId: Int

    abstract val viewModel: ViewModel

    val mainApplication: MainApplication?
        get() = activity?.application as? MainApplication

    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    val baseActivity: BaseActivity<*, *>?
        get() = activity as? BaseActivity<*, *>

    /** The activity whose dialog helpers the screen uses; the same as [baseActivity]. */
    val dialogHost: BaseActivity<*, *>?
        get() = baseActivity

    /** The host that signs in, registers and restores purchases with Google, if the host is one. */
    val subscriptionActivity: SubscriptionActivity<*, *>?
        get() = activity as? SubscriptionActivity<*, *>

    /** The same host as [subscriptionActivity]. */
    val listener: SubscriptionActivity<*, *>?
        get() = subscriptionActivity

    /** The same host as [subscriptionActivity]. */
    val navigableActivity: SubscriptionActivity<*, *>?
        get() = subscriptionActivity

    /**
     * Back first goes to [onBackRequested] with whether the app has been initialized, then to
     * [onBackPressed]; unless that returns true, back is passed on to the activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackRequested(mainApplication?.initialized == true)
            if (!onBackPressed()) {
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // 14 is the generated binding id of the view model variable
        viewBinding.setVariable(14, viewModel)
        viewBinding.root.isClickable = true
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.executePendingBindings()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        setupCommonObservers()
    }

    /**
     * Observes the view model's loading and error events, and the host's purchase verification
     * result. Observers use viewLifecycleOwner, so they go with the view.
     */
    fun setupCommonObservers() {
        observeViewModelEvents(viewModel, ::showLoading)
        subscriptionActivity?.vm()?.verifyResultEvent?.observe(viewLifecycleOwner) { verified: Boolean? ->
            if (verified != null) onVerifyResult(verified)
        }
    }

    /** Shows or hides the shared loading dialog while the view model loads. */
    open fun showLoading(show: Boolean) {
        if (show) showLoadingDialogFragment()
        else dismissLoadingDialog()
    }

    /** Return true when the screen has handled back itself. */
    open fun onBackPressed(): Boolean = false

    open fun onBackRequested(isInitialized: Boolean) {}

    /** Called when the screen should load again what depends on the member. */
    open fun onRetryRequested() {}

    open fun onReload() {}

    /** Receives the result of a purchase verification started by the host. */
    open fun onVerifyResult(isVerified: Boolean) {}

    /** A changed member (with a message for its type) makes the screen load again. */
    open fun onMemberInfoLoaded(m: Pair<Member.Type?, String>?) {
        onRetryRequested()
    }

    /** Runs [action] after the view's pending work, on the main thread. */
    fun postAction(action: () -> Unit) {
        view?.post { action() }
    }

    /** Runs [action]; a failure (such as navigating from a screen that is leaving) is logged. */
    fun runSafely(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    // Player screens: the login they open, its success, the screen coming back into view, and
    // the member's message shown after a member change.
    /** Opens the login screen; [forceLogin] goes straight to the login of [type]. */
    open fun openLogin(forceLogin: Boolean = false, type: LoginType? = null) {
        startActivity(LoginActivity.createIntent(requireContext(), forceLogin, type))
    }

    /** A login or purchase verification started from this screen succeeded. */
    open fun handleLoginSuccess() {}

    /** The screen is shown again (its tab or page selected). */
    open fun onScreenShown() {}

    /** Shows the message a member change came with. */
    open fun onMemberInfoDelayed(m: Pair<Member.Type?, String>) {
        showFragmentAlertDialog(null, m.second, getString(R.string.close))
    }

    open fun navigateBack() {
        findNavControllerOrNull()?.popBackStack()
    }

    fun hasPermissions(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** Asks the store for its review prompt once the view model says the user may be asked. */
    fun maybeShowRatingDialog() {
        if (!viewModel.shouldShowRating()) return
        val manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow().addOnCompleteListener { request ->
            val host = activity
            if (request.isSuccessful && host != null) {
                manager.launchReviewFlow(host, request.result)
            } else {
                Logger2.info("review flow unavailable: ${request.exception}")
            }
        }
    }
}

/**
 * Turns the view model's loading and error events into [showLoading] calls and dialogs, for the
 * base fragments. A dialog the host activity owns is skipped when the host is not a BaseActivity.
 * The events fire with null (SingleEventLiveData.clear()), so their observers take a nullable value.
 */
internal fun Fragment.observeViewModelEvents(viewModel: BaseViewModel, showLoading: (Boolean) -> Unit) {
    with(viewModel) {
        loading.observe(viewLifecycleOwner) { showLoading(it == true) }
        stringEvent.observe(viewLifecycleOwner) {
            showFragmentAlertDialog(null, it, getString(R.string.close))
        }
        pairEvent.observe(viewLifecycleOwner) {
            (activity as? AppCompatActivity)?.showCustomDialog(it.first, it.second)
        }
        connectionErrorEvent.observe(viewLifecycleOwner) { _: Unit? ->
            showFragmentAlertDialog(null, getString(R.string.no_internet_connection), getString(R.string.close))
        }
        timeoutEvent.observe(viewLifecycleOwner) { _: Unit? ->
            showFragmentAlertDialog(null, getString(R.string.api_timeout), getString(R.string.close))
        }
        upgradeEvent.observe(viewLifecycleOwner) { _: Unit? ->
            (activity as? BaseActivity<*, *>)?.showForceUpdateDialog()
        }
        maintenanceEvent.observe(viewLifecycleOwner) { _: Unit? ->
            showFragmentAlertDialog(null, getString(R.string.server_maintain_message_503))
            setDialogLocked(true)
        }
        forbiddenEvent.observe(viewLifecycleOwner) { _: Unit? ->
            showFragmentAlertDialog(null, getString(R.string.forbidden_message_403), getString(R.string.close))
        }
        notFoundEvent.observe(viewLifecycleOwner) { _: Unit? ->
            (activity as? BaseActivity<*, *>)?.show404Dialog()
        }
        lastErrorCode.observe(viewLifecycleOwner) {
            showFragmentAlertDialog(
                null,
                it?.let { getString(R.string.unknown_error_message_code, it.toString()) }
                    ?: getString(R.string.unknown_error_message),
                getString(R.string.close))
        }
        sessionExpiredEvent.observe(viewLifecycleOwner) { _: Unit? ->
            activity?.let { AppUtils.restartToStartActivity(it) }
        }
    }
}
