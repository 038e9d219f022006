/*
 * Once its view exists, this screen starts a login check in ChangePlanViewModel and reacts to the
 * two events it can emit. On showDialogEvent it shows an alert dialog whose OK button asks the
 * ViewModel to continue. On navigateEvent it navigates to the change-plan destination, passing on
 * this fragment's own navigation argument. Both paths end in the same navigation.
 */
package jp.co.solvodor.ui.screen.changeplan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChangePlanBinding
import ui.ChangePlanFragmentArgs
import ui.ChangePlanFragmentDirections
import app.di.changeplan.HiltBaseFragment
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.utils.showAlertDialog
import jp.softbank.mb.baseball.R

/**
 * プラン変更Fragment
 */
@AndroidEntryPoint
class ChangePlanFragment : HiltBaseFragment<ChangePlanBinding, ChangePlanViewModel>() {
    override val layoutId: Int = R.layout.fragment_change_plan
    /**
     * Read lazily from the fragment arguments, so a problem only shows up on first access inside
     * navigateToChangePlan.
     */
    private val navArgs: ChangePlanFragmentArgs by navArgs()
    override val viewModel: ChangePlanViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached before the check starts, so its result reaches them;
        // viewLifecycleOwner stops delivery once the view is destroyed.
        observeEvents()
    }

    /**
     * イベントの監視
     */
    private fun observeEvents() {
        // 表示ダイアログイベント
        viewModel.showDialogEvent.observe(viewLifecycleOwner) {
            (activity as? AppCompatActivity)?.showAlertDialog(
                title = getString(R.string.dialog_change_plan_title),
                message = getString(R.string.dialog_change_plan_message),
                yesAction = getString(R.string.ok),
                yesAccept = { viewModel.setShowChangePlan202303() }
            )
        }

        // プラン変更ページへ移動イベント
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            navigateToChangePlan()
        }

        // プラン変更表示判定
        viewModel.checkShowChangePlan202303()
    }

    /**
     * プラン変更ページへ遷移する
     * 引数の取得に失敗した場合は引数なしで遷移する
     */
    private fun navigateToChangePlan() {
        // If reading navArgs.arg or the first navigate throws, the catch navigates again with arg
        // = null; any Throwable takes this path.
        try {
            // Nothing happens when no NavController is found.
            findNavControllerOrNull()?.navigate(
                ChangePlanFragmentDirections.toChangePlan(
                    arg = navArgs.arg
                )
            )
        } catch (e: Throwable) {
            findNavControllerOrNull()?.navigate(
                ChangePlanFragmentDirections.toChangePlan(
                    arg = null
                )
            )
        }
    }
}
