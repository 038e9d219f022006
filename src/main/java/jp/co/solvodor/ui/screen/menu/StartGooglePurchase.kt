package jp.co.solvodor.ui.screen.menu

import androidx.appcompat.app.AppCompatActivity

/**
 * Skips the next reload and launches the purchase flow, showing an error dialog on failure.
 */
internal class StartGooglePurchase(private val fragment: MainAppMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.skipReload = true
        // The cast throws when the activity is null or not an AppCompatActivity.
        fragment.mainViewModel().launchPurchase(fragment.activity as AppCompatActivity, ShowGooglePaymentErrorDialog(fragment))
    }
}
