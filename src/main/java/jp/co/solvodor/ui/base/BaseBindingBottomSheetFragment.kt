/*
 * A base for bottom-sheet dialog fragments that inflates a data-binding layout and binds the
 * subclass's view model to it. It then turns the view model's loading flag and event streams into
 * a loading indicator, alert dialogs and activity-level actions. Subclasses supply layoutId and
 * viewModel. onCreateView fills viewBinding before onViewCreated registers the observers, and the
 * observers are tied to viewLifecycleOwner so they stop when the view is destroyed. expandOnShow
 * and expandFullOnShow do nothing while dialog is null, so they only work once the dialog has been
 * created.
 */
package jp.co.solvodor.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.solvodor.utils.AppUtils
import jp.co.solvodor.utils.showCustomDialog
import jp.co.solvodor.utils.dismissLoadingDialog
import jp.co.solvodor.utils.setDialogLocked
import jp.co.solvodor.utils.showFragmentAlertDialog
import jp.co.solvodor.utils.showLoadingDialogFragment
import jp.softbank.mb.baseball.R

abstract class BaseBindingBottomSheetFragment<ViewBinding : ViewDataBinding, ViewModel : BaseViewModel> :
    BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewBinding: ViewBinding

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract val viewModel: ViewModel

    private fun expandSheet(di: DialogInterface) {
        // The cast throws if the fragment's dialog is not a BottomSheetDialog, which is the type
        // BottomSheetDialogFragment creates by default.
        val dialog = di as BottomSheetDialog
        // If the sheet container is not found, the sheet is left in its default state.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun expandFullHeightSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the same params object makes the view request a new layout, so the changed
        // height is applied.
        sheet.layoutParams = sheet.layoutParams

        // Expanding shows the whole full-height sheet at once instead of stopping at the peek
        // height.
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Open so subclasses can replace how loading is shown; true shows the loading dialog and false
     * dismisses it.
     */
    open fun setProgressVisible(visible: Boolean) {
        if (visible) showLoadingDialogFragment()
        else dismissLoadingDialog()
    }

    protected fun expandOnShow() {
        // A dialog holds one show listener, so whichever of expandOnShow or expandFullOnShow is
        // called last wins.
        dialog?.setOnShowListener { expandSheet(it) }
    }

    protected fun expandFullOnShow() {
        dialog?.setOnShowListener { expandFullHeightSheet(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // 14 is the generated binding id of the view model variable
        viewBinding.setVariable(14, viewModel)
        // A clickable root consumes touches that no child view handles.
        viewBinding.root.isClickable = true
        // With a lifecycle owner, LiveData used in layout expressions updates the views while the
        // view lifecycle is active.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // Applies the initial values now, so the first frame shows bound data.
        viewBinding.executePendingBindings()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // A null loading value is treated as false.
            loading.observe(viewLifecycleOwner) { setProgressVisible(it == true) }
            stringEvent.observe(viewLifecycleOwner) {
                // The qualified this is needed because the receiver inside with(viewModel) is the
                // view model.
                this@BaseBindingBottomSheetFragment.showFragmentAlertDialog(
                    null,
                    it,
                    getString(R.string.close))
            }
            pairEvent.observe(viewLifecycleOwner) {
                (activity as? AppCompatActivity)?.showCustomDialog(it.first, it.second)
            }
            connectionErrorEvent.observe(viewLifecycleOwner) {
                this@BaseBindingBottomSheetFragment.showFragmentAlertDialog(
                    null,
                    getString(R.string.no_internet_connection),
                    getString(R.string.close))
            }
            timeoutEvent.observe(viewLifecycleOwner) {
                this@BaseBindingBottomSheetFragment.showFragmentAlertDialog(
                    null,
                    getString(R.string.api_timeout),
                    getString(R.string.close))
            }
            upgradeEvent.observe(viewLifecycleOwner) {
                (activity as? BaseActivity<*, *>)?.showForceUpdateDialog()
            }
            maintenanceEvent.observe(viewLifecycleOwner) {
                this@BaseBindingBottomSheetFragment.showFragmentAlertDialog(
                    null,
                    getString(R.string.server_maintain_message_503))
                // Unlike the other alerts, the maintenance dialog gets no close label and the
                // dialog is then locked.
                setDialogLocked(true)
            }
            forbiddenEvent.observe(viewLifecycleOwner) {
                this@BaseBindingBottomSheetFragment.showFragmentAlertDialog(
                    null,
                    getString(R.string.forbidden_message_403),
                    getString(R.string.close))
            }
            notFoundEvent.observe(viewLifecycleOwner) {
                (activity as? BaseActivity<*, *>)?.show404Dialog()
            }
            lastErrorCode.observe(viewLifecycleOwner) {
                // For example, code 500 gives the coded message filled with "500", and a null code
                // gives the generic unknown-error message.
                this@BaseBindingBottomSheetFragment.showFragmentAlertDialog(
                    null,
                    it?.let { getString(R.string.unknown_error_message_code, it.toString()) }
                        ?: getString(R.string.unknown_error_message),
                    getString(R.string.close))
            }
            sessionExpiredEvent.observe(viewLifecycleOwner) {
                // Does nothing if the fragment is no longer attached to an activity.
                activity?.let { AppUtils.restartToStartActivity(it) }
            }
        }
    }
}
