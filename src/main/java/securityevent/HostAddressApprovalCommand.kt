package securityevent

import app.meldevex.Category
import app.meldevex.DevicePersonInfo
import com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel

/** Asks whom to approve an event's host for: the event's owner (device or person) or the whole location. */
data class HostAddressApprovalCommand(
    val owner: DevicePersonInfo,
    val hostName: String,
    val securityEventType: Category,
    val eventId: String
) : ProtectedEventListViewModel.Error()
