/*
 * Copies each listed field of a person selector UI model one to one into the presentation model,
 * with no filtering or conversion.
 */
package featureconfiguration.mapping

import app.mapping4.PresentationMapper
import presentation.PersonSelectorPresentationModel
import selector.PersonSelectorUiModel

/**
 * Maps [PersonSelectorUiModel] into [PersonSelectorPresentationModel].
 */
class FeatureCapabilityMapper :
    PresentationMapper<PersonSelectorUiModel, PersonSelectorPresentationModel>() {
    /**
     * Holds no state, so a single instance can be reused for every input and returns a new model
     * on each call.
     */
    public override fun map(input: PersonSelectorUiModel): PersonSelectorPresentationModel {
        return PersonSelectorPresentationModel(
            employeeId = input.employeeId,
            name = input.name,
            employeeImageUrl = input.employeeImageUrl,
            isSelected = input.isSelected,
            deviceMacAddresses = input.deviceMacAddresses,
        )
    }
}
