/*
 * Converts a website domain model into its presentation model; its event type goes through the
 * security event type mapper.
 */
package app.security.mapper

import app.torrenix.mapper.SecurityEventTypeDomainMapper
import app.mapping4.PresentationMapper
import app.security.model.WebsitePresentationModel
import torrenix.WebsiteDomainModel

/**
 * Maps from [WebsiteDomainModel] to [WebsitePresentationModel]
 */
class WebsiteMapper(
    securityEventTypeDomainToPresentationMapper: SecurityEventTypeDomainMapper
) : PresentationMapper<WebsiteDomainModel, WebsitePresentationModel>() {

    private val securityEventTypeMapper = securityEventTypeDomainToPresentationMapper

    override fun map(domain: WebsiteDomainModel): WebsitePresentationModel {
        // The domain name field becomes domainName, and the creation time is copied unchanged in
        // milliseconds.
        return WebsitePresentationModel(
            domainName = domain.name,
            eventType = securityEventTypeMapper.toPresentation(domain.eventType),
            createdAtInMilliseconds = domain.createdAtInMilliseconds,
        )
    }
}
