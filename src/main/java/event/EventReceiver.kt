/*
 * Deprecated callback contract for passing events upward, with a no-op implementation that ignores
 * every event.
 */
package event

@Deprecated("Use com.galdenix.common.ui.event.model and user sendEventToParentFragment() instead")
interface EventReceiver {
    fun handleEvent(event: BaseEvent)

    class NoOpEventReceiver : EventReceiver {
        override fun handleEvent(event: BaseEvent) {}
    }
}
