/*
 * Turns each domain security-event variant into its presentation counterpart. The target type is
 * chosen by the input's runtime subtype and, for device and website-category events, by a nested
 * subtype. Plain fields are passed as they are, with createdAt renamed eventDate and source
 * renamed eventSource. Query type, event type, website category and event location go through the
 * four injected mappers. Each branch builds its own field set, so the variants share no single
 * construction path.
 */
package app.torrenix.mapper

import app.dorreren.SecurityEventDomainModel2
import app.meldevex.SecurityEvent
import app.mapping4.PresentationMapper

/**
 * The query-type and event-type mappers are used in every branch. The category mapper is used only
 * where the input has a categoryType, and the location mapper only for the two website-category
 * variants.
 */
internal class SecurityEventQueryMapper(
    private val securityEventQueryTypeDomainToPresentationMapper: SecurityEventQueryTypeMapper,
    private val websiteCategoryDomainToPresentationMapper: WebsiteCategoryMapper,
    private val eventLocationDomainToPresentationMapper: SecurityEventDetailsMapper,
    private val securityEventTypeDomainToPresentationMapper: SecurityEventTypeDomainMapper
) : PresentationMapper<SecurityEventDomainModel2, SecurityEvent>() {

    override fun map(input: SecurityEventDomainModel2): SecurityEvent {
        // The when is the return value and has no else branch, so the compiler rejects it unless
        // every subtype is matched. A new domain variant must get a branch here before the code
        // builds.
        return when (input) {
            is SecurityEventDomainModel2.CategoryReasonEventDomainModel -> {
                // Category-reason events keep their reason and add a converted categoryType. Apart
                // from the target type, this branch builds the same fields as the LanreRia branch
                // below.
                SecurityEvent.CategorizedReasonEvent(
                    eventDate = input.createdAt,
                    deviceName = input.deviceName,
                    deviceMacAddress = input.deviceMacAddress,
                    hostName = input.hostName,
                    reason = input.reason,
                    categoryType = websiteCategoryDomainToPresentationMapper.toPresentation(input.categoryType),
                    queryType = securityEventQueryTypeDomainToPresentationMapper.toPresentation(input.securityEventQueryType),
                    eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                    eventSource = input.source,
                    flexLocation = input.flexLocation
                )
            }
            is SecurityEventDomainModel2.DeviceEventDomainModel -> {
                // The three device branches build identical fields and differ only in the variant:
                // Local gives PlainEventVariantA, Remote gives B and Unknown gives C. Device
                // events carry no reason, category or location.
                when (input) {
                    is SecurityEventDomainModel2.DeviceEventDomainModel.LocalDeviceEventDomainModel -> {
                        SecurityEvent.PlainEvent.PlainEventVariantA(
                            eventDate = input.createdAt,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            hostName = input.hostName,
                            queryType = securityEventQueryTypeDomainToPresentationMapper.toPresentation(input.securityEventQueryType),
                            eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                            eventSource = input.source,
                            flexLocation = input.flexLocation,
                        )
                    }
                    is SecurityEventDomainModel2.DeviceEventDomainModel.RemoteDeviceEventDomainModel -> {
                        SecurityEvent.PlainEvent.PlainEventVariantB(
                            eventDate = input.createdAt,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            hostName = input.hostName,
                            queryType = securityEventQueryTypeDomainToPresentationMapper.toPresentation(input.securityEventQueryType),
                            eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                            eventSource = input.source,
                            flexLocation = input.flexLocation,
                        )
                    }
                    is SecurityEventDomainModel2.DeviceEventDomainModel.UnknownDeviceEventDomainModel -> {
                        SecurityEvent.PlainEvent.PlainEventVariantC(
                            eventDate = input.createdAt,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            hostName = input.hostName,
                            queryType = securityEventQueryTypeDomainToPresentationMapper.toPresentation(input.securityEventQueryType),
                            eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                            eventSource = input.source,
                            flexLocation = input.flexLocation,
                        )
                    }
                }
            }
            is SecurityEventDomainModel2.LanreRiaEventDomainModel -> {
                // LanreRia events become CategorizedReasonEventAlt with the same reason, converted
                // category, query type and event type as the category-reason branch.
                SecurityEvent.CategorizedReasonEventAlt(
                    eventDate = input.createdAt,
                    deviceName = input.deviceName,
                    deviceMacAddress = input.deviceMacAddress,
                    hostName = input.hostName,
                    reason = input.reason,
                    categoryType = websiteCategoryDomainToPresentationMapper.toPresentation(input.categoryType),
                    queryType = securityEventQueryTypeDomainToPresentationMapper.toPresentation(input.securityEventQueryType),
                    eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                    eventSource = input.source,
                    flexLocation = input.flexLocation
                )
            }
            is SecurityEventDomainModel2.WebsiteCategoryEventDomainModel -> {
                // Website-category events are the only ones here that carry ipAddress, categoryId
                // and an eventLocation. The location is converted to Coordinates by the location
                // mapper from SecurityEventDetailsMapper.
                when (input) {
                    is SecurityEventDomainModel2.WebsiteCategoryEventDomainModel.ExtendedWebsiteCategoryEventDomainModel -> {
                        // Extended events become VariantB and IP events become VariantA. Both
                        // receive the same fields, so only the chosen type tells them apart.
                        SecurityEvent.CategorizedIpEvent.CategorizedIpEventVariantB(
                            eventDate = input.createdAt,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            hostName = input.hostName,
                            ipAddress = input.ipAddress,
                            categoryId = input.categoryId,
                            categoryType = websiteCategoryDomainToPresentationMapper.toPresentation(input.categoryType),
                            eventLocation = eventLocationDomainToPresentationMapper.toPresentation(input.eventLocation),
                            queryType = securityEventQueryTypeDomainToPresentationMapper.toPresentation(input.securityEventQueryType),
                            eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                            eventSource = input.source,
                            flexLocation = input.flexLocation,
                        )
                    }
                    is SecurityEventDomainModel2.WebsiteCategoryEventDomainModel.IpWebsiteCategoryEventDomainModel -> {
                        SecurityEvent.CategorizedIpEvent.CategorizedIpEventVariantA(
                            eventDate = input.createdAt,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            hostName = input.hostName,
                            ipAddress = input.ipAddress,
                            categoryId = input.categoryId,
                            categoryType = websiteCategoryDomainToPresentationMapper.toPresentation(input.categoryType),
                            eventLocation = eventLocationDomainToPresentationMapper.toPresentation(input.eventLocation),
                            queryType = securityEventQueryTypeDomainToPresentationMapper.toPresentation(input.securityEventQueryType),
                            eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                            eventSource = input.source,
                            flexLocation = input.flexLocation,
                        )
                    }
                }
            }
            is SecurityEventDomainModel2.AdBlockingEventDomainModel -> {
                // Ad-blocking events keep their reason but have no category or location, so this
                // branch calls neither the category mapper nor the location mapper.
                SecurityEvent.ReasonedDeviceEvent(
                    eventDate = input.createdAt,
                    deviceName = input.deviceName,
                    deviceMacAddress = input.deviceMacAddress,
                    hostName = input.hostName,
                    reason = input.reason,
                    queryType = securityEventQueryTypeDomainToPresentationMapper.toPresentation(input.securityEventQueryType),
                    eventType = securityEventTypeDomainToPresentationMapper.toPresentation(input.eventType),
                    eventSource = input.source,
                    flexLocation = input.flexLocation
                )
            }
        }
    }
}
