package event

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app-wide event bus (one instance, from AppModule.provideStore()). Fragments register while
 * their view exists; an event dispatched here reaches every registered controller, in the order
 * they registered.
 */
class ViewObservable {
    private val controllers = CopyOnWriteArraySet<EventController>()

    fun register(controller: EventController) {
        controllers.add(controller)
    }

    fun unregister(controller: EventController) {
        controllers.remove(controller)
    }

    fun dispatchEvent(eventType: Int, data: Any?) {
        controllers.forEach { it.onEvent(eventType, null, data) }
    }
}
