package lte.mapper

import app.domain.ElriTiaStateDataModel
import mapper.DomainMapper
import network.domain.ElriTiaStateDomainModel

internal class ElriTiaStateDataToDomainMapper : DomainMapper() {

    /**
     * Copies both fields unchanged; the cast throws ClassCastException for any input other than
     * ElriTiaStateDataModel.
     */
    override fun mapToDomain(input: Any): ElriTiaStateDomainModel {
        val settingsState = input as ElriTiaStateDataModel
        return ElriTiaStateDomainModel(
            lteConfiguration = settingsState.lteConfiguration,
            isAdvancedSettingsEnabled = settingsState.isAdvancedSettingsEnabled
        )
    }
}
