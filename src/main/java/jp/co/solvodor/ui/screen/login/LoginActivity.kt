/*
 * Runs the login flow in an activity set up from intent extras: createIntent writes a skip flag
 * and login type, and onCreate reads them back into the view model, then observes its error
 * messages. Errors appear in a dialog, while a blank message or onMainReturn fires the view
 * model's abort event.
 */
package jp.co.solvodor.ui.screen.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.FragmentContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.utils.showCustomDialog
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class LoginActivity : LoginBaseActivity<FragmentContainerBinding, LoginViewModel>() {

    companion object Launcher {
        /**
         * The extra keys must match those read in onCreate.
         */
        fun createIntent(
            context: Context,
            skipLoginSelection: Boolean,
            loginType: LoginType?,
        ): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra("SKIP_LOGIN_SELECTION", skipLoginSelection)
                putExtra("LOGIN_TYPE", loginType)
            }
        }
    }

    override val viewModel: LoginViewModel by viewModels()
    override val layoutId: Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            intent?.let { intent ->
                val skipLoginSelection =
                    intent.getBooleanExtra("SKIP_LOGIN_SELECTION", false)
                // isAuthorizing follows the skip flag; loginType is overwritten only when
                // skipping, falling back to YPREMIUM if the extra is missing or not a LoginType.
                isAuthorizing = skipLoginSelection
                if (skipLoginSelection) loginType =
                    intent.getSerializableExtra("LOGIN_TYPE") as? LoginType
                        ?: LoginType.YPREMIUM
            }
        }.errorMessageLiveData.observe(this) { message ->
            showMessageDialog(message)
        }
    }

    override fun onMainReturn() {
        super.onMainReturn()
        viewModel.abortEvent.call()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // no-ops, do not show loading when login activity
    }

    private fun showMessageDialog(message: String?) {
        // A null or blank message shows no dialog.
        if (message.isNullOrBlank()) {
            viewModel.abortEvent.call()
            return
        }
        // Closing finishes with RESULT_OK only for YPREMIUM; otherwise the activity stays open.
        showCustomDialog(
            message = message,
            actionText = getString(R.string.close),
            action = {
                if (viewModel.loginType == LoginType.YPREMIUM) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        )
    }
}
