package torrenix.mapper

import mapper.DomainMapper as DependencyProvider
import app.security.model2.TorreNixEventDetailsDataModel
import filtering.DigitalSecurityFilterData
import torrenix.mapper2.StringToWebsiteCategoryMapper

/**
 * Builds the event details from filter data, with the category resolved by the injected string
 * mapper.
 */
class TorreNixFilterTypeMapper(
    private val stringToTorreNixFilterTypeDataModelMapper: StringToWebsiteCategoryMapper
) : DependencyProvider<TorreNixEventDetailsDataModel, DigitalSecurityFilterData>() {
    override fun map(input: DigitalSecurityFilterData): TorreNixEventDetailsDataModel {
        return TorreNixEventDetailsDataModel(
            hostAddress = input.url,
            filterType = stringToTorreNixFilterTypeDataModelMapper.toFilterType(input.type),
            queriesCount = input.count,
            macAddress = input.macAddress.orEmpty()
        )
    }
}
