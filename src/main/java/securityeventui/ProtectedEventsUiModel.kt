package securityeventui

import com.galdenix.wifi.ui.torrenix.SecurityEventAdapter
import t41.SecurityEvent

/** The rows a fetch gives the protected events list, and how they go into its adapter. */
sealed class ProtectedEventsUiModel {
    internal abstract fun render(adapter: SecurityEventAdapter)

    data class Refresh(val events: List<SecurityEvent>) : ProtectedEventsUiModel() {
        override fun render(adapter: SecurityEventAdapter) = adapter.setEvents(events)
    }

    data class Append(val events: List<SecurityEvent>) : ProtectedEventsUiModel() {
        override fun render(adapter: SecurityEventAdapter) = adapter.addEvents(events)
    }
}
