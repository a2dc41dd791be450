/*
 * Builds the list-row model for one blocked host event from three derived parts. The icon drawable
 * and the blocked-reason text are both picked by the event's Kind subtype, and the time label
 * comes from the injected timestamp formatter. The reason nests one string resource inside a
 * format string, and the time label gains a count when the event repeated.
 */
package app.torrenix.mapper2

import android.content.res.Resources
import app.choice.Kind
import app.common.mapper2.UiMapper
import app.valvador.mapper.WebsiteCategoryTypeMapper
import app.meldevex.HostEvent
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R
import torrenix.ui.events.GuardEventUiModel

class EventItemUiMapper(
    private val snakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val websiteCategoryPresentationToUiMapper: WebsiteCategoryTypeMapper,
    private val resources: Resources
) : UiMapper<HostEvent.TopLevelDomain, GuardEventUiModel>() {

    override fun mapInput(input: HostEvent.TopLevelDomain): GuardEventUiModel {
        // Kinds outside the five listed subtypes get 0 as the icon id.
        val icon = when (input.eventType) {
            is Kind.Epsilon -> R.drawable.ic_shield_check
            is Kind.Delta -> R.drawable.ic_circle_x
            is Kind.Alpha -> R.drawable.ic_adblocking
            is Kind.Beta -> R.drawable.ic_iot_protection
            is Kind.Gamma -> R.drawable.ic_graph
            else -> 0
        }
        val sourceName = input.deviceName
        val eventName = input.hostName.orEmpty()
        val domainId = when (input.eventType) {
            is Kind.Epsilon, is Kind.Delta ->
                websiteCategoryPresentationToUiMapper.map(input.categoryType).stringResId
            is Kind.Alpha ->
                R.string.digital_security_event_details_adBlocking_blocked_reason
            is Kind.Beta ->
                R.string.digital_security_event_details_advanced_iot_protection_blocked_reason
            else -> 0
        }
        // A resource id of 0 marks kinds that have no reason. The guard avoids calling
        // resources.getString(0), which would throw Resources.NotFoundException, and leaves the
        // reason empty.
        val reason = if (domainId != 0) resources.getString(R.string.digital_security_event_details_blocked_reason_format, resources.getString(domainId)) else ""
        // With an eventCount of 3, the label is the multiple-events format filled with 3 and the
        // formatted time. With a count of 1 or less, the label shows the formatted time alone.
        val actualTime = if (input.eventCount > 1) {
            resources.getString(R.string.digital_security_event_details_multiple_events_time_format, input.eventCount, snakeTimestampUiMapper.formatSafely(input.reportedAt))
        } else {
            snakeTimestampUiMapper.formatSafely(input.reportedAt)
        }
        return GuardEventUiModel(
            eventIcon = icon,
            deviceName = sourceName,
            eventName = eventName,
            blockedReason = reason,
            eventTime = actualTime
        )
    }
}
