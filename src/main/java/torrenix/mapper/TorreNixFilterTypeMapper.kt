/*
 * Builds event-detail data from an API stats entry, turning its type string into a category
 * through an injected string mapper.
 */
package torrenix.mapper

import mapper.DomainMapper
import app.security.model2.TorreNixEventDetailsDataModel
import securityevents2.TorreNixEventStatsDetailsApiModel
import torrenix.mapper2.StringToWebsiteCategoryMapper

class TorreNixFilterTypeMapper(
    private val stringToTorreNixFilterTypeDataModelMapper: StringToWebsiteCategoryMapper
) : DomainMapper<TorreNixEventStatsDetailsApiModel, TorreNixEventDetailsDataModel>() {
    override fun map(input: TorreNixEventStatsDetailsApiModel): TorreNixEventDetailsDataModel {
        // URL and count pass through unchanged. A null MAC address becomes an empty string, so
        // readers of the data model get a non-null value for it.
        return TorreNixEventDetailsDataModel(
            url = input.url,
            type = stringToTorreNixFilterTypeDataModelMapper.map(input.type),
            count = input.count,
            macAddress = input.macAddress.orEmpty()
        )
    }
}
