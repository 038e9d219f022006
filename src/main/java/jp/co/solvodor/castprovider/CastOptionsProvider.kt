/*
 * Gives the Cast framework its setup: the receiver application ID comes from string resources, and
 * both the media notification and the expanded controller open ExpandedChromecastControlsActivity.
 * The notification options are built first because they go inside the media options, which then go
 * into the CastOptions.
 */
package jp.co.solvodor.castprovider

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastControlsActivity
import jp.softbank.mb.baseball.R

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedChromecastControlsActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(
                ExpandedChromecastControlsActivity::class.java.name
            )
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.cast_receiver_app_id))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
