package jp.co.solvodor.ui.screen

import android.os.Looper
import androidx.lifecycle.LiveData
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Fills the base members as the app's component does, with the stand-in graph's repositories. */
fun <T : BaseViewModel> T.injected(graph: StandInGraph): T {
    BaseViewModel_MembersInjector.injectUserRepo(this, graph.auth)
    BaseViewModel_MembersInjector.injectFlavorRepo(this, graph.user)
    BaseViewModel_MembersInjector.injectResources(this, RuntimeEnvironment.getApplication().resources)
    return this
}

/** Every value [this] takes from now on, events with no value (null) included. */
fun <T> LiveData<T>.record(): List<T?> {
    val values = mutableListOf<T?>()
    observeForever { values += it }
    return values
}

/** Runs the main looper (where view-model coroutines resume) until [done], for at most ten seconds. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
