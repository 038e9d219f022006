package event

import android.view.View

/**
 * Receives the app's view events: list rows send item clicks (999999) and see-more taps (999998) to
 * the controller set on their model, and [ViewObservable] passes on list scroll states (999997
 * dragging, 999996 idle) to every registered controller.
 */
interface EventController {
    fun onEvent(eventType: Int, view: View?, data: Any?)
}
