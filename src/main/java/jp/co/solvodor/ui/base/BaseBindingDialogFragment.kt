package jp.co.solvodor.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import jp.co.solvodor.utils.dismissLoadingDialog
import jp.co.solvodor.utils.showLoadingDialogFragment

/**
 * Base dialog that inflates a data-bound layout, hands it the view model and turns the view
 * model's events into dialogs, like [BaseBindingFragment]. Subclasses supply the layout and the
 * view model.
 */
abstract class BaseBindingDialogFragment<ViewBinding : ViewDataBinding, ViewModel : BaseViewModel> :
    DialogFragment() {

    protected lateinit var viewBinding: ViewBinding

    /** The same binding as [viewBinding]. */
    protected val binding: ViewBinding
        get() = viewBinding

    @get:LayoutRes
    protected abstract val layoutId: Int

    abstract val viewModel: ViewModel

    /** When true, the dialog's window fills the screen once shown. */
    protected open val isFullScreen: Boolean = false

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
        observeViewModelEvents(viewModel, ::showLoading)
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreen) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    open fun showLoading(show: Boolean) {
        if (show) showLoadingDialogFragment()
        else dismissLoadingDialog()
    }
}
