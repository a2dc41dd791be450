/*
 * Flattens each fetched event into one ApprovalRequired presentation. The event type goes through
 * the injected type mapper, and the reason is read only from the subtypes that carry one.
 */
package mapper

import app.dorreren.SecurityEventDomainModel2
import app.mapping4.PresentationMapper
import app.torrenix.mapper.SecurityEventTypeDomainMapper
import securityevent.SecurityEventInfo
import securityevent.SecurityEventPresentation

/**
 * Maps a fetched protected event to the page's event: the cloud blocked its host, so it waits for approval. The
 * event is known by its time, device and host.
 */
class SecurityEventInfoDomainToPresentationMapper(
    private val securityEventTypeDomainToPresentationMapper: SecurityEventTypeDomainMapper
) : PresentationMapper<SecurityEventDomainModel2, SecurityEventPresentation>() {

    override fun map(input: SecurityEventDomainModel2): SecurityEventPresentation {
        // Only these three subtypes have a reason; every other subtype gets an empty string.
        val reason = when (input) {
            is SecurityEventDomainModel2.AdBlockingEventDomainModel -> input.reason
            is SecurityEventDomainModel2.CategoryReasonEventDomainModel -> input.reason
            is SecurityEventDomainModel2.LanreRiaEventDomainModel -> input.reason
            else -> ""
        }
        // eventId joins createdAt, MAC and host with colons. For example, createdAt 1700, MAC
        // aa:bb and host x.com give "1700:aa:bb:x.com". Because a MAC contains colons itself,
        // splitting the id on colons does not give back its three parts. isAdBlocking is true only
        // for the ad-blocking subtype.
        return SecurityEventPresentation.ApprovalRequired(
            SecurityEventInfo(
                eventId = "${input.createdAt}:${input.deviceMacAddress}:${input.hostName}",
                hostName = input.hostName,
                deviceName = input.deviceName,
                deviceMacAddress = input.deviceMacAddress,
                createdAt = input.createdAt,
                securityEventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                isAdBlocking = input is SecurityEventDomainModel2.AdBlockingEventDomainModel,
                reason = reason,
                queryType = input.securityEventQueryType,
                isFlexLocation = input.isFlexLocation
            )
        )
    }
}
