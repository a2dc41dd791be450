package app.feature.mapping

import app.domain.model.TalriLixDomainModel
import app.motion.MotionDetectionSettings
import app.meldaro.mapper.MeldaRoSensitivityDataToDomainMapper
import mapper.DomainMapper

class TalriLixDataMapper(
    private val meldaRoSensitivityDataToDomainMapper: MeldaRoSensitivityDataToDomainMapper
) : DomainMapper<MotionDetectionSettings, TalriLixDomainModel>() {
    /**
     * Sensitivity goes through its own mapper, while the pets at home flag is copied unchanged.
     */
    override fun map(input: MotionDetectionSettings) = TalriLixDomainModel(
        sensitivity = meldaRoSensitivityDataToDomainMapper.toDomain(input.sensitivity),
        isPetsAtHomeEnabled = input.isPetsAtHomeEnabled
    )
}
