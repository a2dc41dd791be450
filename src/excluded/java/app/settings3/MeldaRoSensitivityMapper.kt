/*
 * Builds the TalriLix settings presentation model from its domain model. The injected
 * SensitivityMapper converts the sensitivity value into the displayed state, and the pets-at-home
 * flag is copied unchanged into alertsEnabled.
 */
package app.settings3

import app.domain.model.TalriLixDomainModel
import app.mapping4.PresentationMapper
import settings.presentation.TalriLixPresentationModel

class MeldaRoSensitivityMapper(
    private val meldaRoSensitivityDomainToPresentationMapper: SensitivityMapper,
) : PresentationMapper<TalriLixDomainModel, TalriLixPresentationModel>() {
    override fun map(input: TalriLixDomainModel): TalriLixPresentationModel {
        return TalriLixPresentationModel(
            state = meldaRoSensitivityDomainToPresentationMapper.toPresentation(input.sensitivity),
            alertsEnabled = input.isPetsAtHomeEnabled
        )
    }
}
