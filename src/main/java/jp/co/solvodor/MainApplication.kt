/*
 * Sets up the Hilt application at process start. After the base onCreate runs, it observes the
 * process lifecycle, picks an Adjust configuration from the environment string, starts the SDK,
 * and registers AdjustActivityCallbacks to forward activity resume and pause. Only the sandbox
 * branch attaches the three listener fields, which log results through logging.Logger2.debug.
 */
package jp.co.solvodor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import dagger.hilt.android.HiltAndroidApp
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

@HiltAndroidApp
class MainApplication : BaseApplication(), LifecycleEventObserver {
    var initialized = false

    /**
     * The scope is created on first access only, and the SupervisorJob lets one child coroutine
     * fail without cancelling its siblings.
     */
    private val applicationScope by lazy { CoroutineScope(SupervisorJob()) }

    /**
     * onStateChanged sets this when the process lifecycle reports ON_STOP.
     */
    var inBackground = true

    /**
     * These are kept as fields so the sandbox config registers these exact instances; each one
     * only passes its nullable payload to a log helper.
     */
    private val attributionListener = OnAttributionChangedListener { attribution: AdjustAttribution? ->
        logAttribution(attribution)
    }

    private val successListener = OnEventTrackingSucceededListener { success: AdjustEventSuccess? ->
        logEventSuccess(success)
    }

    private val failureListener = OnEventTrackingFailedListener { failure: AdjustEventFailure? ->
        logEventFailure(failure)
    }


    private fun logAttribution(attribution: AdjustAttribution?) {
        logging.Logger2.debug("Adjust Attribution callback called with value is $attribution")
    }

    private fun logEventFailure(failure: AdjustEventFailure?) {
        logging.Logger2.debug("Adjust Event failure data: $failure")
    }

    private fun logEventSuccess(success: AdjustEventSuccess?) {
        logging.Logger2.debug("Adjust Event success data: $success")
    }

    override fun onCreate() {
        super.onCreate();

        // ProcessLifecycleOwner reports on the app as a whole, so ON_STOP reaches onStateChanged
        // after every activity has stopped, not once per activity.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this);


        if (DebugFlags.isDebug()) {
            // The debug log tree: logging.Logger2 writes exactly when DebugFlags.isDebug().
            Logger.getLogger(OkHttpClient::class.java.getName()).setLevel(Level.FINE);
        }

        // "prdFull" contains "prd", so the production branch runs. The when takes the first match,
        // so a string with both markers also gets production, and a string with neither leaves
        // Adjust unstarted.
        val environment: String = "prdFull"

        when {
            environment.contains("prd") -> {

                val config = AdjustConfig(
                    this,
                    "YOUR_ADJUST_APP_TOKEN",
                    "production"
                )
                config.setAppSecret(0L, 0L, 0L, 0L, 0L)
                Adjust.onCreate(config)
                // This is registered after Adjust.onCreate, so forwarded calls reach a configured
                // SDK; only one branch runs, so there is a single registration.
                registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
            }

            environment.contains("stg") -> {

                val config = AdjustConfig(
                    this,
                    "YOUR_ADJUST_APP_TOKEN",
                    "sandbox"
                )
                config.setAppSecret(0L, 0L, 0L, 0L, 0L)
                // Verbose logging and the result listeners are set only in the sandbox branch.
                config.setLogLevel(LogLevel.VERBOSE)
                config.setOnAttributionChangedListener(attributionListener);
                config.setOnEventTrackingSucceededListener(successListener);
                config.setOnEventTrackingFailedListener(failureListener);
                Adjust.onCreate(config)
                registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
            }
        }
    }


    /**
     * The class is nested, not inner, so it holds no reference to MainApplication; only the resume
     * and pause callbacks do any work.
     */
    private class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Only ON_STOP is acted on; every other event leaves inBackground unchanged.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            inBackground = true;
        }
    }
}
