package jp.co.solvodor.ui.widgets.video

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import jp.softbank.mb.baseball.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Stands for the app's cast options while `jp.co.solvodor.castprovider.CastOptionsProvider` waits
 * outside the build (it names the expanded cast controls activity, which waits for the main
 * screen): the same receiver id, no expanded controls.
 */
class TestCastOptions : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions =
        CastOptions.Builder().setReceiverApplicationId(context.getString(R.string.cast_receiver_app_id)).build()

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}

/**
 * The cast framework reads its options provider from the manifest's meta-data; while the app's is
 * not in the build, the meta-data names [TestCastOptions] for the run.
 */
fun useCastOptionsForTests() {
    val known = runCatching { Class.forName("jp.co.solvodor.castprovider.CastOptionsProvider") }.isSuccess
    if (!known) {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData.putString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY, TestCastOptions::class.java.name)
    }
}
