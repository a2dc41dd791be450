/*
 * Builds the integration domain model from the data model: the application marker goes through the
 * injected HomeAssistantApplicationMapper, so any marker other than Marker.First.INSTANCE arrives
 * as inactive, while isIntegrated is copied as is.
 */
package app.homeassistant.mapping

import mapper.DomainMapper
import homeassistant.HomeAssistantIntegrationDataModel
import homeassistant.model.HomeAssistantIntegrationDomainModel

class HomeAssistantDataMapper(
    private val homeAssistantApplicationDataToDomainModelMapper: HomeAssistantApplicationMapper
) : DomainMapper<HomeAssistantIntegrationDataModel, HomeAssistantIntegrationDomainModel>() {

    override fun map(value: HomeAssistantIntegrationDataModel) =
        HomeAssistantIntegrationDomainModel(
            homeAssistantApplication = homeAssistantApplicationDataToDomainModelMapper.map(value.homeAssistantApplication),
            isIntegrated = value.isIntegrated
        )
}
