/*
 * Builds the menu tab from two view models. Its own view model, scoped through ownerLazy, loads
 * the member, menu rows and account state. The activity's MainViewModel carries the store purchase
 * and receipt checks. onViewCreated binds each LiveData to a view or an alert dialog and sends
 * clicks to navigation, intents or view model calls. Every resume reloads through onRetryRequested
 * unless skipReload was set, which skips exactly one resume. Many callbacks are small objects
 * built with this fragment, such as dialog trackers and the actions given to handleActionClick.
 */
package jp.co.solvodor.ui.screen.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.databinding.AccountInfoBinding
import app.databinding.MainAppMenuBinding
import browser.BrowserType
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.model.Menu
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.screen.main.MainViewModel
import jp.co.solvodor.ui.screen.news.NewsFragment
import jp.co.solvodor.utils.setClickSafe
import jp.co.solvodor.utils.showAlertDialogFragment
import jp.softbank.mb.baseball.R

/**
 * The menu tab: the member's block (type, test mode, the plan button), Google sign-up for guests,
 * the server's menu items for the member's plan, and the fixed rows under them.
 */
@AndroidEntryPoint
class MainAppMenuFragment : MainAppMenuBaseFragment<MainAppMenuBinding, MainAppMenuViewModel>() {

    override val layoutId: Int = R.layout.fragment_main_app_menu

    /**
     * Resolved once, on first use, without locking, so it is only touched from the main thread
     * through the view model lazies.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ViewModelStoreOwnerProvider(FragmentProvider(this))() }

    /**
     * Store, creation extras and factory all come from the same lazily resolved owner.
     */
    override val viewModel: MainAppMenuViewModel by createViewModelLazy(
        MainAppMenuViewModel::class, OwnerViewModelStoreProvider(ownerLazy),
        OwnerCreationExtrasProvider(null, ownerLazy), OwnerViewModelFactoryProvider(this, ownerLazy)
    )

    /** The activity's view model, which holds the store purchase flow. */
    private val mainViewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class, ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProvider(null, this), ActivityViewModelFactoryProvider(this)
    )

    /** Set when the store's purchase sheet opens, so the resume after it does not reload the menu. */
    var skipReload: Boolean = false

    private val menuAdapter by lazy { AppMenuAdapter(MenuItemClickHandler(this)) }

    fun mainViewModel(): MainViewModel = mainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.adapter = menuAdapter
        // Each emission replaces the adapter's list; the adapter diffs it.
        viewModel.menuList.observe(viewLifecycleOwner) { menuAdapter.submitList(it) }

        // The plan button buys, retries the receipt or reapplies, as the member's state chose.
        viewBinding.textTitle.setClickSafe {
            viewModel.handleActionClick(NavigateToPlanPage(this), RefreshMenuAction(this), StartGooglePurchase(this))
        }
        // A null value leaves the plan button disabled.
        viewModel.actionButtonEnabled.observe(viewLifecycleOwner) { viewBinding.textTitle.isEnabled = it == true }
        // Null events are dropped before the listener sees them.
        mainViewModel.retryFlagEvent.observe(viewLifecycleOwner) { it?.let(MainAppMenuFragmentFirstToggleListener(this)) }
        mainViewModel.subscribeButtonEvent.observe(viewLifecycleOwner) { it?.let(MainAppMenuFragmentSecondToggleListener(this)) }
        // After a purchase is verified, the re-subscribe offer and the menu follow the new plan.
        mainViewModel.verifyResultEvent.observe(viewLifecycleOwner) { mainViewModel.checkResubscribeNeeded(ApplyToggleAndRefresh(this)) }
        viewModel.cancelSubscriptionEvent.observe(viewLifecycleOwner) { ClearSubscriptionAction(this)() }

        mainViewModel.retryErrorEvent.observe(viewLifecycleOwner) { error ->
            val exception = error?.second ?: return@observe
            // A 409 gets its own title and message with only a close button. Any other code, e.g.
            // 500, is put into the generic message and the dialog also offers to run the
            // registration again.
            if (exception.httpCode == 409) {
                showAlertDialogFragment(getString(R.string.verify_receipt_error_409_title),
                    getString(R.string.verify_receipt_error_409_message), getString(R.string.close), TrackIapError409(this))
            } else {
                showAlertDialogFragment(null, getString(R.string.unknown_error_message_code, exception.httpCode.toString()),
                    getString(R.string.re_execute_registration), RetryIapRegistration(this),
                    getString(R.string.close), TrackIapErrorWithCode(this, exception))
            }
        }
        mainViewModel.registerErrorWithMessageEvent.observe(viewLifecycleOwner) { detail ->
            detail ?: return@observe
            // The pair inside the event supplies the dialog's title (first) and message (second).
            showAlertDialogFragment(detail.second.first, detail.second.second, getString(R.string.close), TrackIapErrorDetail(this, detail))
        }

        // After a deletion event the whole screen reloads, as on resume.
        viewModel.deleteAccountEvent.observe(viewLifecycleOwner) { onRetryRequested() }
        // Both error streams show the same code-bearing message and differ only in the close
        // tracker.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            showAlertDialogFragment(null, getString(R.string.unknown_error_message_code, error?.httpCode.toString()),
                getString(R.string.close), TrackDeleteFailedClose(this))
        }
        viewModel.httpErrorEvent.observe(viewLifecycleOwner) { error ->
            showAlertDialogFragment(null, getString(R.string.unknown_error_message_code, error?.httpCode.toString()),
                getString(R.string.close), TrackDeleteFailedPopupClose(this))
        }
        // A null response or token shows the dialog with an empty token.
        viewModel.initResponse.observe(viewLifecycleOwner) { init -> showAccountInfo(init?.accessToken.orEmpty()) }

        viewBinding.tvInfo.setClickSafe {
            findNavControllerOrNull()?.navigate(MenuFragmentDirections.toNews(NewsFragment.Section.MENU.type))
        }
        viewBinding.viewGoogle.setClickSafe { OpenSubscriptionsStore(this)() }
        viewBinding.ibCopy.setClickSafe {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the member number, or an empty string when none is loaded.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, viewModel.memberNo.value.orEmpty()))
        }
        viewBinding.tvNotification.setClickSafe {
            // Opens the system notification settings for this app's package.
            startActivity(Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
            })
        }
        viewBinding.tvChromeCast.setClickSafe { findNavControllerOrNull()?.navigate(MenuFragmentDirections.toCastIntro()) }

        // Account actions: logout for a member, deletion (once confirmed) for a Google member, the
        // test mode switch in test environments for the members test mode is enabled for.
        viewBinding.textLoggedIn.setClickSafe { viewModel.logout() }
        // requireViewById throws if the layout lacks the view.
        val deleteAccount = view.requireViewById<View>(R.id.tvDeleteAccount)
        viewModel.memberTypeLiveData.observe(viewLifecycleOwner) {
            // Deletion is offered only to the two Google member types.
            deleteAccount.isVisible = it == Member.Type.GOOGLE_FREE || it == Member.Type.GOOGLE_PAID
        }
        deleteAccount.setClickSafe {
            showAlertDialogFragment(null, getString(R.string.label_menu_delete_account_confirm),
                getString(R.string.label_menu_delete), ConfirmAccountDelete(this), getString(R.string.close), TrackAccountDeleteClose(this))
        }
        val testMode = view.requireViewById<View>(R.id.tvTestMode)
        // Needs both a test environment and the server flag set to true.
        viewModel.testModeEnabled.observe(viewLifecycleOwner) { testMode.isVisible = viewModel.isTestEnvironment() && it == true }
        testMode.setClickSafe { viewModel.toggleTestMode() }
    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed here, so only the first resume after it is set skips the reload.
        if (skipReload) {
            skipReload = false
        } else {
            onRetryRequested()
        }
    }

    /** Loads the member, its plan state, the menu and the sign-up setting again. */
    override fun onRetryRequested() {
        // Every source the screen shows is requested again, including the activity view model's
        // resubscribe check.
        viewModel.getMemberType()
        viewModel.getTestMode()
        viewModel.getAppMenu()
        viewModel.getConfigButtonGoogle()
        viewModel.getInitInfo()
        mainViewModel.checkResubscribeNeeded(ApplyToggleSetting(this))
        viewModel.fetchUserStatus(ApplySelectedPlan(this))
    }

    /** A menu item opens outside the app when the server says so, else in the app's web view. */
    fun onClickItemMenu(menu: Menu) {
        // A row without a URL ignores the click.
        val url = menu.url ?: return
        // Any is_browser value other than the external type opens in the in-app web view.
        if (menu.is_browser == BrowserType.EXTERNAL.type) {
            runSafely { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        } else {
            findNavControllerOrNull()?.navigate(MenuFragmentDirections.toWebView(url, menu.name.orEmpty()))
        }
    }

    /** The debug dialog with the account's token (test environments only, see getInitInfo). */
    private fun showAccountInfo(token: String) {
        // No parent and no attach, since the dialog takes the root as its view.
        val info = DataBindingUtil.inflate<AccountInfoBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_debug_infor, null, false)
        UpdateTokenText(info)(token)
        AlertDialog.Builder(requireContext()).setView(info.root).show()
    }
}
