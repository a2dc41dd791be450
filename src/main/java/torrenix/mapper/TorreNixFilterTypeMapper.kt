package torrenix.mapper

import mapper.DomainMapper as DependencyProvider
import app.security.model2.TorreNixEventDetailsDataModel
import securityevents2.TorreNixEventStatsDetailsApiModel as DigitalSecurityFilterData
import torrenix.mapper2.StringToWebsiteCategoryMapper

/**
 * Builds the event details from filter data, with the category resolved by the injected string
 * mapper.
 */
class TorreNixFilterTypeMapper(
    private val stringToTorreNixFilterTypeDataModelMapper: StringToWebsiteCategoryMapper
) : DependencyProvider<DigitalSecurityFilterData, TorreNixEventDetailsDataModel>() {
    override fun map(input: DigitalSecurityFilterData): TorreNixEventDetailsDataModel {
        return TorreNixEventDetailsDataModel(
            url = input.url,
            type = stringToTorreNixFilterTypeDataModelMapper.map(input.type),
            count = input.count,
            macAddress = input.macAddress.orEmpty()
        )
    }
}
