package jp.co.solvodor.ui.screen.changeplan

import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.idleUntil
import jp.co.solvodor.ui.screen.injected
import jp.co.solvodor.ui.screen.record
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePlanViewModelTest {
    private val graph = StandInGraph()

    @Test
    fun theConfirmDialogComesFirstThenThePlanPageOpens() {
        val vm = ChangePlanViewModel(graph.auth).injected(graph)
        val dialogs = vm.showDialogEvent.record()
        val pages = vm.navigateEvent.record()

        vm.checkShowChangePlan202303()
        // Waits for exactly one outcome of either kind, then requires that outcome to be the
        // dialog.
        idleUntil { dialogs.size + pages.size == 1 }
        assertEquals(1, dialogs.size)

        // OK in the dialog: the dialog is not shown again and the plan page opens
        vm.setShowChangePlan202303()
        // Accepting the dialog opens the plan page once on its own.
        idleUntil { pages.size == 1 }
        vm.checkShowChangePlan202303()
        idleUntil { pages.size == 2 }
        assertEquals(1, dialogs.size)
    }
}
