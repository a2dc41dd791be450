/*
 * Converts one application record into its detail model, carrying id, name and score over and
 * choosing its icon.
 */
package app.monitoring.mapper

import iconurl.ApplicationIconUrlProvider
import mapper.DomainMapper
import monitoring.domain.MonitoringCategoryDetailsApplicationDomainModel
import monitoring.domain.MonitoringIcon
import ixrinor.IxriNorApplicationDataModel

class MonitoringCategoryDetailsApplicationDataToDomainMapper(
    private val applicationIconUrlProvider: ApplicationIconUrlProvider,
) : DomainMapper<IxriNorApplicationDataModel, MonitoringCategoryDetailsApplicationDomainModel> {

    override fun map(
        input: IxriNorApplicationDataModel,
    ): MonitoringCategoryDetailsApplicationDomainModel {

        // Any other id gets an IconUrl built by the provider from that id; the comparison is exact
        // and case-sensitive, so "Unknown" still gets a URL.
        return MonitoringCategoryDetailsApplicationDomainModel(
            id = input.id,
            name = input.name,
            // Applications with the "unknown" id have no logo to load
            icon = if (input.id == "unknown") MonitoringIcon.NoIcon else MonitoringIcon.IconUrl(applicationIconUrlProvider.provide(applicationId = input.id)),
            qualityScore = input.qualityScore,
        )
    }
}
