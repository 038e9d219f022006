/*
 * Shows a full-screen dialog listing bitrates from the shared PlayLiveViewModel of the parent
 * PlayLiveFragment and records a changed choice there. The IS_LANDSCAPE argument set by
 * newInstance picks the dialog style in onCreate and the layout in onCreateView. onViewCreated
 * finds the list and close button in the binding, fills a BitrateAdapter with
 * viewModel.bitrateList and sends row taps to onItemBitrateClick. That method dismisses the dialog
 * and, only for a different type, stores it and fires qualityChangeEvent.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer.bitrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiViewPlayerBinding
import app.databinding.PlayLiveMultiViewsBinding
import logging.Logger2 as Logger
import jp.co.solvodor.data.model.Bitrate
import jp.co.solvodor.ui.base.BaseBindingDialogFragment
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel
import jp.co.solvodor.ui.widgets.recyclerview.DividerItemDecoration
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class BitrateDialogFragment : BaseBindingDialogFragment<ViewDataBinding, PlayLiveViewModel>() {

    companion object {
        const val IS_LANDSCAPE = "IS_LANDSCAPE"

        /**
         * IS_LANDSCAPE is read back in both onCreate and onCreateView, so the flag has to be put
         * in the arguments here.
         */
        fun newInstance(isLandscape: Boolean) = BitrateDialogFragment().apply {
            arguments = bundleOf(IS_LANDSCAPE to isLandscape)
        }
    }

    override val layoutId: Int = R.layout.dialog_change_bitrate_portrait
    override val isFullScreen = true

    // Shares the view model of the parent PlayLiveFragment
    override val viewModel by viewModels<PlayLiveViewModel>(
        ownerProducer = { parentFragment as PlayLiveFragment }
    )

    private lateinit var bitrateAdapter: BitrateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle falls back to portrait; in landscape a hosting MainActivity
        // is also switched to fullscreen, while any other activity gets only the no-system-bar
        // style.
        val isLandscape = (arguments?.getBoolean(IS_LANDSCAPE)) ?: false
        if (isLandscape) {
            setStyle(STYLE_NO_FRAME, R.style.Theme_MyApplication_FullScreenDialogNoSystembar)
            // Fullscreen
            if (activity is MainActivity) {
                (activity as MainActivity).setFullscreen()
            }
        } else {
            setStyle(STYLE_NO_FRAME, R.style.Theme_MyApplication_FullScreenDialogWithSystembar)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // isDialogShown stays true from view creation until onDestroyView clears it, so the shared
        // view model can tell that this dialog is open.
        viewModel.isDialogShown = true
        val isLandscape = (arguments?.getBoolean(IS_LANDSCAPE)) ?: false
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            if (isLandscape) R.layout.dialog_change_bitrate else R.layout.dialog_change_bitrate_portrait,
            container,
            false
        )
        viewBinding = binding
        return viewBinding.root
    }

    override fun onDestroyView() {
        viewModel.isDialogShown = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding

        var closeButton: AppCompatImageButton? = null
        var recyclerView: RecyclerView? = null
        // Only these two binding classes are recognized; for any other binding both views stay
        // null and the null-safe calls below skip the divider, adapter and close wiring.
        when (binding) {
            is MultiViewPlayerBinding -> {
                binding.viewsList.itemAnimator = null
                closeButton = binding.closeButton
                recyclerView = binding.viewsList
            }
            is PlayLiveMultiViewsBinding -> {
                binding.recyclerBitrate.itemAnimator = null
                closeButton = binding.buttonClose
                recyclerView = binding.recyclerBitrate
            }
        }

        bitrateAdapter = BitrateAdapter {
            onItemBitrateClick(it)
        }

        // getDrawable can return null, in which case the list is shown without dividers.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_bitrate)?.let {
            val dividerItemDecoration = DividerItemDecoration(it)
            recyclerView?.addItemDecoration(dividerItemDecoration)
        }
        Logger.d("List bitrate from movie ${viewModel.bitrateList}")
        recyclerView?.adapter = bitrateAdapter
        recyclerView?.let {
            // Prevent item flashing
            it.itemAnimator = null
        }
        // The list is submitted once, when the view is created.
        bitrateAdapter.submitList(viewModel.bitrateList)

        closeButton?.setClickSafe { dismiss() }
    }

    private fun onItemBitrateClick(bitrate: Bitrate) {
        viewModel.run {
            dismiss()
            // Picking the type already in use only closes the dialog; for example, a row whose
            // bitrateType equals viewModel.bitrateType leaves selectedBitrateType unchanged and
            // fires no qualityChangeEvent.
            if (bitrateType != bitrate.bitrateType) {
                selectedBitrateType = bitrate.bitrateType
                qualityChangeEvent.call()
            }
        }
    }
}
