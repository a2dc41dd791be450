package securityeventmapper

import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import com.plumewifi.plume.R
import formatting.DateFormatter
import securityevent.ProtectedEventsPresentation
import securityevent.SecurityEventPresentation
import securityeventui.ProtectedEventsUiModel
import t41.SecurityEvent
import t41.SecurityEventAction
import t41.SecurityEventBadge

/**
 * Maps the fetched protected events to the list's rows: the reason the host was blocked as title, the host as
 * description, the device, the date and time of the event and the badge of an encrypted read.
 */
class ProtectedEventsPresentationToUiMapper(private val dateFormatter: DateFormatter) {

    fun map(presentation: ProtectedEventsPresentation): ProtectedEventsUiModel {
        val events = presentation.events.map(::mapEvent)
        return when (presentation) {
            is ProtectedEventsPresentation.Refresh -> ProtectedEventsUiModel.Refresh(events)
            is ProtectedEventsPresentation.Append -> ProtectedEventsUiModel.Append(events)
        }
    }

    private fun mapEvent(event: SecurityEventPresentation): SecurityEvent {
        val info = event.info
        val (titleRes, titleArguments) = if (info.isAdBlocking) {
            R.string.digital_security_event_details_adBlocking_blocked_reason to emptyList()
        } else {
            R.string.digital_security_event_details_blocked_reason_format to listOf(info.reason.ifEmpty { info.hostName })
        }
        return SecurityEvent(
            presentation = event,
            titleRes = titleRes,
            titleArguments = titleArguments,
            descriptionText = info.hostName,
            nameText = info.deviceName,
            dateText = dateFormatter.date(info.createdAt),
            timeText = dateFormatter.time(info.createdAt),
            badge = if (info.queryType == SecurityEventQueryType.SNI) SecurityEventBadge.ENCRYPTED else SecurityEventBadge.NONE,
            action = SecurityEventAction.None
        )
    }
}
