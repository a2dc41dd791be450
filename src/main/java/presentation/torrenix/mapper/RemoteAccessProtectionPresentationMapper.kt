/*
 * Builds the remote-access protection display model. The enabled flag is copied as it is, and the
 * configuration goes through ConfigurationStatePresentationMapper, so Enabled, HighRiskOnly and
 * Disabled become BlockAllEnabled, BlockOnlyEnabled and Disabled.
 */
package presentation.torrenix.mapper

import app.domain.security.RemoteAccessProtectionSettingsDomainModel as RemoteAccessProtectionSettings
import app.presentation.RemoteAccessProtectionSettingsPresentationModel
import app.mapping4.PresentationMapper

class RemoteAccessProtectionPresentationMapper(
    configurationToPresentationMapper: ConfigurationStatePresentationMapper,
) : PresentationMapper<RemoteAccessProtectionSettings, RemoteAccessProtectionSettingsPresentationModel>() {

    /**
     * Used only for the configuration field.
     */
    private val configurationMapper = configurationToPresentationMapper

    override fun map(input: RemoteAccessProtectionSettings): RemoteAccessProtectionSettingsPresentationModel =
        RemoteAccessProtectionSettingsPresentationModel(
            isRemoteAccessProtectionEnabled = input.isRemoteAccessProtectionEnabled,
            configuration = configurationMapper.toPresentation(input.configuration),
        )
}
