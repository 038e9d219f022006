/*
 * Shows a full-screen dialog listing bitrates and applies the chosen one. It must be a child of
 * LivePlayerFragment, which must be a child of PlayLiveFragment, and it resolves both view models
 * through those parents' stores, so a selection acts on the player's own state. The landscape flag
 * passed to createInstance picks the style in onCreate and the layout in onCreateView.
 * onViewCreated then loads and shows the list, and a tap selects the bitrate and dismisses.
 * isDialogShown on the play-live view model stays true from view creation until the view is
 * destroyed.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer.bitrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiViewPlayerBinding
import app.databinding.PlayLiveMultiViewsBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.ui.screen.main.MainActivity
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerFragment
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel
import jp.co.solvodor.ui.widgets.recyclerview.DividerItemDecoration
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class BitrateDialogFragment2 : HiltBitrateFragment<ViewDataBinding, LivePlayerViewModel>() {

    companion object {
        /**
         * Keeps the orientation in the arguments bundle, which the framework restores on
         * re-creation, so onCreate and onCreateView can read it back.
         */
        fun createInstance(isLandscape: Boolean): BitrateDialogFragment2 {
            val dialog = BitrateDialogFragment2()
            val bundle = bundleOf(
                "IS_LANDSCAPE" to isLandscape
            )
            dialog.arguments = bundle
            return dialog
        }
    }

    override val isFullScreen = true

    override val layoutId: Int = R.layout.dialog_change_bitrate_portrait

    /**
     * Both owner lookups cast without checks and throw if the dialog is hosted anywhere else; the
     * NONE mode gives unsynchronized lazies suited to access from one thread.
     */
    private val liveOwner by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment as LivePlayerFragment
    }

    private val playLiveOwner by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.parentFragment as PlayLiveFragment
    }

    private val playLiveViewModel: PlayLiveViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolves against PlayLiveFragment's store, so the dialog gets the instance that fragment
        // uses, created there if absent. It falls back to this fragment's factory and empty extras
        // if the owner offers no defaults.
        createViewModelLazy(
            viewModelClass = PlayLiveViewModel::class,
            storeProducer = { playLiveOwner.viewModelStore },
            extrasProducer = {
                (playLiveOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                (playLiveOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        ).value
    }

    private val liveViewModel : LivePlayerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModelLazy(
            viewModelClass = LivePlayerViewModel::class,
            storeProducer = { liveOwner.viewModelStore },
            extrasProducer = {
                (liveOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                (liveOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        ).value
    }

    /**
     * The base class gets the live player's shared view model, not one scoped to this dialog.
     */
    override val viewModel : LivePlayerViewModel
        get() = liveViewModel

    private var bitrateAdapter : BitrateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null arguments and a missing key both count as portrait.
        val isLandscape = arguments?.getBoolean("IS_LANDSCAPE") == true
        if (isLandscape) {
            // Landscape drops the system bars and asks MainActivity to go fullscreen; portrait
            // keeps the bars.
            setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.Theme_MyApplication_FullScreenDialogNoSystembar
            )
            (activity as? MainActivity)?.setFullscreen()
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_MyApplication_FullScreenDialogWithSystembar)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here and cleared in onDestroyView, so the flag spans the dialog's view lifetime.
        playLiveViewModel.isDialogShown = true
        val isLandscape = arguments?.getBoolean("IS_LANDSCAPE") == true
        val layoutId = if (isLandscape) {
            R.layout.dialog_change_bitrate
        } else {
            R.layout.dialog_change_bitrate_portrait
        }
        // The local orientation choice, not the layoutId property, decides which layout is
        // inflated.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        playLiveViewModel.isDialogShown = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Entering picture-in-picture pauses the fragment, and the dialog then closes.
        val isInPip = (activity as? MainActivity)?.isInPipMode() == true
        if (isInPip) {
            dismiss()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requested before getBitrateList is read further down.
        viewModel.loadBitrateList()

        var buttonClose: AppCompatImageButton? = null
        var bitrateList: RecyclerView? = null
        // Views are picked by binding class; for any other binding, buttonClose and bitrateList
        // stay null and every later use of them is skipped through safe calls.
        when (val binding = viewBinding) {
            is MultiViewPlayerBinding -> {
                binding.viewsList.itemAnimator =null
                buttonClose = binding.closeButton
                bitrateList = binding.viewsList
            }
            is PlayLiveMultiViewsBinding -> {
                binding.recyclerBitrate.itemAnimator = null
                buttonClose = binding.buttonClose
                bitrateList = binding.recyclerBitrate
            }
            else -> {}
        }

        // The current bitrate is captured once, and a tap applies the choice through the view
        // model and then dismisses, so the marked row is never refreshed in place.
        bitrateAdapter = BitrateAdapter(viewModel.getCurrentBitrate()) {
            viewModel.selectBitrate(it)
            dismiss()
        }

        // The divider is added only when the drawable resolves.
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_bitrate
        )?.let { dividerDrawable ->
            bitrateList?.addItemDecoration(
                DividerItemDecoration(
                    dividerDrawable
                )
            )
        }

        bitrateList?.adapter = bitrateAdapter
        bitrateList?.itemAnimator = null

        bitrateAdapter?.submitList(viewModel.getBitrateList())

        buttonClose?.setClickSafe(View.OnClickListener { dismiss() })
    }
}
