/*
 * Sets up the shared plumbing for every screen. In onCreate it applies the secure-window flag
 * outside debug builds, inflates the DataBinding layout and hands it the screen's view model. It
 * then builds the force-update dialog and subscribes to the view model's loading, message, error
 * and session LiveData. Each event becomes a dialog, a loading indicator, a restart or a hook
 * call, so subclasses only supply layoutId and viewModel and may override onMainReturn,
 * onActivityResultOk or setLoadingVisible. The force-update dialog is kept in a private field and
 * shown by showForceUpdateDialog when upgradeEvent fires.
 */
package jp.co.solvodor.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.ActionButtonsBinding as ButtonRowBinding
import jp.co.solvodor.DebugFlags
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.utils.AppUtils
import jp.co.solvodor.utils.DebounceGuard
import jp.co.solvodor.utils.dismissLoadingDialog
import jp.co.solvodor.utils.setClickSafe
import jp.co.solvodor.utils.setDialogLocked
import jp.co.solvodor.utils.showAlertDialog
import jp.co.solvodor.utils.showCustomDialog
import jp.co.solvodor.utils.showLoadingDialog
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * アプリ共通の基底 Activity。
 * - DataBinding の初期化、VM の各 LiveData オブザーブ、共通エラー/ローディング表示を一箇所に集約。
 * - 各画面は [layoutId] と [viewModel] を用意する。
 */
abstract class BaseActivity<ViewBinding : ViewDataBinding, ViewModel : BaseViewModel> : AppCompatActivity() {

    /**
     * Force-update dialog built in onCreate; it stays null until then, so showForceUpdateDialog
     * does nothing before onCreate has run.
     */
    private var dialog: AlertDialog? = null

    /**
     * Assigned in onCreate from DataBindingUtil.setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ViewBinding

    /**
     * 画面ごとのレイアウト（DataBinding）
     */
    @get:LayoutRes
    protected abstract val layoutId: Int

    /**
     * 画面ごとの ViewModel インスタンス
     */
    protected abstract val viewModel: ViewModel

    /**
     * Hook run when reInitEvent fires, before the MainActivity-only requestTestMode call; it does
     * nothing by default.
     */
    protected open fun onMainReturn() = Unit
    /**
     * Hook run only when an activity started through resultLauncher returns RESULT_OK.
     */
    protected open fun onActivityResultOk() = Unit

    /**
     * Created on first access, so screens that never touch it never allocate a DebounceGuard.
     */
    val dialogHelper by lazy { DebounceGuard() }

    private fun observeViewModel() {
        viewModel.run {

            // 3秒後にチェック（一度だけ）
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the check is dropped if the activity is destroyed
                // within the 3000 ms; each onCreate schedules it once.
                delay(3000)
                checkUpdateVersion()
            }

            // ローディング、ダイアログ周辺
            loading.observe(this@BaseActivity) { showLoading -> setLoadingVisible(showLoading == true) }
            // Each string event opens an untitled alert with a single close button.
            stringEvent.observe(this@BaseActivity) { message ->
                this@BaseActivity.showAlertDialog(
                    null,
                    message,
                    getString(R.string.close)
                )
            }
            // Pair events pass first and second straight through as the custom dialog's two
            // arguments.
            pairEvent.observe(this@BaseActivity) { pair ->
                this@BaseActivity.showCustomDialog(
                    pair.first,
                    pair.second
                )
            }

            // エラー系イベント
            connectionErrorEvent.observe(this@BaseActivity) { _ ->
                this@BaseActivity.showAlertDialog(
                    null,
                    getString(R.string.no_internet_connection),
                    getString(R.string.close)
                )
            }
            // The emitted value is ignored; every timeout shows the same fixed message.
            timeoutEvent.observe(this@BaseActivity) { timeout ->
                this@BaseActivity.showAlertDialog(
                    null,
                    getString(R.string.api_timeout),
                    getString(R.string.close)
                )
            }
            // Relies on dialog having been built in onCreate before observeViewModel was called.
            upgradeEvent.observe(this@BaseActivity) { _ ->
                showForceUpdateDialog()
                setDialogLocked(true)
            }
            // Unlike the other alerts, no close-button label is passed here.
            maintenanceEvent.observe(this@BaseActivity) { data ->
                this@BaseActivity.showAlertDialog(
                    null,
                    getString(R.string.server_maintain_message_503)
                )
                setDialogLocked(true)
            }
            forbiddenEvent.observe(this@BaseActivity) { locked ->
                this@BaseActivity.showAlertDialog(
                    null,
                    getString(R.string.forbidden_message_403),
                    getString(R.string.close)
                )
            }
            notFoundEvent.observe(this@BaseActivity) { _ -> show404Dialog() }
            // A non-null code is formatted into the message, e.g. 500 gives the
            // unknown_error_message_code text with "500"; null falls back to
            // unknown_error_message.
            lastErrorCode.observe(this@BaseActivity) { code ->
                this@BaseActivity.showAlertDialog(
                    null,
                    code?.let {
                        getString(
                            R.string.unknown_error_message_code,
                            code.toString()
                        )
                    } ?: getString(
                        R.string.unknown_error_message
                    ), getString(R.string.close)
                )
            }

            // ログイン時のイベント
            sessionExpiredEvent.observe(this@BaseActivity) { _ ->
                AppUtils.restartToStartActivity(this@BaseActivity)
            }
            loginErrorEvent.observe(this@BaseActivity) {
                // requestTestMode is only reachable on MainActivity; other screens take no action
                // on login errors here.
                if (this@BaseActivity is MainActivity) {
                    requestTestMode()
                }
            }
            reInitEvent.observe(this@BaseActivity) { _ ->
                onMainReturn()
                if (this@BaseActivity is MainActivity) {
                    requestTestMode()
                }
            }
        }
    }

    /**
     * Open so a screen can replace the loading dialog with its own indicator; the observer maps a
     * null loading value to false, so null hides it.
     */
    open fun setLoadingVisible(loading: Boolean) {
        if (loading)
            showLoadingDialog()
        else dismissLoadingDialog()
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onActivityResultOk()
            }
        }

    fun showForceUpdateDialog() {
        // Shows only when the dialog exists and is not already on screen, so repeated upgrade
        // events don't stack show calls.
        if (dialog?.isShowing?.not() == true) dialog?.show()
    }

    fun show404Dialog() {
        showCustomDialog(
            getString(R.string.error_404_title),
            getString(R.string.error_404_message),
            getString(R.string.close)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of the window in non-debug builds.
        if (!DebugFlags.isDebug()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        binding = DataBindingUtil.setContentView(this, layoutId)
        // レイアウトの ViewModel 変数へ設定
        binding.setVariable(14, viewModel)
        // A clickable root consumes taps that no child view handles.
        binding.root.isClickable = true

        // Lets LiveData used in layout expressions refresh the views while this activity is
        // active; executePendingBindings then applies the first values at once.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        val versionDialogBinding: ButtonRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.dialog_force_update, null, false
        )
        versionDialogBinding.actionButton.setClickSafe { AppUtils.openPlayStore(this, "com.example.baseball") }
        // Built before observeViewModel so an upgrade event delivered at subscription time finds a
        // dialog to show.
        dialog = AlertDialog.Builder(this)
            .setView(versionDialogBinding.root)
            .create()
            .apply {
                setOnCancelListener {
                    // 強制バージョンアップダイアログを閉じたら終了
                    finish()
                }
                // Outside taps can't cancel it, so leaving the dialog without updating takes a
                // cancel such as Back, which finishes the activity.
                setCanceledOnTouchOutside(false)
            }

        // 共通オブザーバ登録
        observeViewModel()
        AppUtils.logInstallerSource(this)
    }

    companion object
}
