package securityeventmapper

import app.meldevex.Category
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
        val (dotColorRes, dotStrokeColorRes) = dotColors(info.securityEventType)
        return SecurityEvent(
            presentation = event,
            titleRes = titleRes,
            titleArguments = titleArguments,
            descriptionText = info.hostName,
            nameText = info.deviceName,
            dateText = dateFormatter.date(info.createdAt),
            timeText = dateFormatter.time(info.createdAt),
            badge = if (info.queryType == SecurityEventQueryType.SNI) SecurityEventBadge.ENCRYPTED else SecurityEventBadge.NONE,
            dotColorRes = dotColorRes,
            dotStrokeColorRes = dotStrokeColorRes,
            action = SecurityEventAction.None
        )
    }

    /**
     * The dot's fill and stroke, in the palette of the month card's filter that holds the event's category: ad
     * blocking, content access, online protection (with the blocked IP addresses) or advanced IoT protection.
     */
    private fun dotColors(category: Category): Pair<Int, Int> = when (category) {
        is Category.CategoryC -> R.color.cold_tint001 to R.color.cold_shade003
        is Category.CategoryB, is Category.CategoryD, is Category.CategoryE, is Category.CategoryF,
        is Category.CategoryG, is Category.CategoryH -> R.color.good_tint001 to R.color.good_shade003
        is Category.CategoryI, is Category.CategoryP, is Category.CategoryQ -> R.color.sore_tint001 to R.color.sore_shade002
        is Category.CategoryJ, is Category.CategoryK, is Category.CategoryL, is Category.CategoryM,
        is Category.CategoryN, is Category.CategoryO -> R.color.freeze_tint001 to R.color.freeze_shade001
        else -> R.color.still_50 to R.color.still_800
    }
}
