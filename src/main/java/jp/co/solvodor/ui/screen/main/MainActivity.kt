package jp.co.solvodor.ui.screen.main

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MainActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.data.model.DeepLinkObject
import jp.co.solvodor.data.model.DeepLinkType
import jp.softbank.mb.baseball.R

/**
 * The main screen: a NavHost over the five tabs (home, schedule, videos, data, menu) with the
 * bottom navigation below it. Opened by the toMain actions, whose arguments are [MainActivityArgs].
 */
@AndroidEntryPoint
class MainActivity : MainBaseActivity<MainActivityBinding, MainViewModel>() {

    override val layoutId: Int = R.layout.activity_main

    override val viewModel: MainViewModel by viewModels()

    /**
     * A link opened from outside (deep link or notification), or a day for the schedule tab. The
     * tab that handles it sets it back to null.
     */
    var deepLinkObject: DeepLinkObject? = null

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.mainContainer) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = intent.extras?.takeIf { it.containsKey("deepLinkObject") }?.let { MainActivityArgs.fromBundle(it) }
        deepLinkObject = args?.deepLinkObject
        setupBottomNavigation()
        requestTestMode()
        if (args?.isOpenMenu == true) {
            selectMenu()
        }
    }

    private fun setupBottomNavigation() {
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                // Each tab replaces what is above the first tab, so back from a tab goes home.
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestinationId, false)
                    .build()
                navController.navigate(item.itemId, null, options)
            }
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
    }

    fun selectHome() {
        binding.bottomNavigation.selectedItemId = R.id.homeFragment
    }

    /**
     * A given day is handed to the schedule tab the way a schedule deep link is.
     */
    fun selectSchedule(date: String? = null) {
        if (date != null) {
            deepLinkObject = DeepLinkObject(type = DeepLinkType.TYPE_SCHEDULE, dateSchedule = date)
        }
        binding.bottomNavigation.selectedItemId = R.id.scheduleFragment
    }

    fun selectMenu() {
        binding.bottomNavigation.selectedItemId = R.id.menuFragment
    }

    fun navigateToRoute(route: String?) = selectSchedule(route)

    fun navigateBackToHome() = selectHome()

    fun showBottomNav() {
        binding.bottomNavigation.visibility = View.VISIBLE
    }

    fun showProgress() = setLoadingVisible(true)

    fun hideProgress() = setLoadingVisible(false)

    /**
     * Hides the system bars, e.g. under a full-screen dialog.
     */
    fun setFullscreen() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun enterFullScreen() {
        setFullscreen()
        binding.bottomNavigation.visibility = View.GONE
    }

    fun exitFullScreen() {
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
        binding.bottomNavigation.visibility = View.VISIBLE
    }

    fun isPipAvailable(): Boolean = canEnterPipMode()

    /**
     * Push notifications are wanted once the user has allowed them.
     */
    fun subscribeTopics() {
        viewModel.setPushEnabled(true)
    }

    /**
     * Shows the test-environment label while the server runs this device in test mode.
     */
    fun requestTestMode() {
        binding.container.visibility = if (viewModel.isTestMode()) View.VISIBLE else View.GONE
    }

    override fun getSourceRectHint(): Rect =
        Rect().also { binding.fragmentContainer.getGlobalVisibleRect(it) }
}
