/*
 * Shows the current cast media's first image in the mini controller's icon view. The icon reloads
 * on each resume and, while the fragment is started, after every global layout pass.
 */
package jp.co.solvodor.ui.screen.chrome_cast.mini

import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment
import jp.softbank.mb.baseball.R

class MiniControlsFragment : MiniControllerFragment() {
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { refreshIcon() }

    override fun onResume() {
        super.onResume()
        refreshIcon()
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so layout passes only reload the icon while the
        // fragment is started.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }

    // Shows the first image of the casting media in the mini controller's icon.
    private fun refreshIcon() {
        // Returns early when there is no view or it lacks the icon view.
        val iconImageView: ImageView = view?.findViewById(R.id.icon_view) ?: return
        val url = uiMediaController?.remoteMediaClient?.mediaInfo?.metadata?.images?.firstOrNull()?.url
        Glide.with(iconImageView.context).load(url.toString()).into(iconImageView)
    }
}
