/*
 * Assembles the domain update request from the displayed protection settings and the data context
 * they belong to. map reads both halves of MapperInput. It passes content access, the data context
 * and the all-devices settings through their own injected mappers, and reduces each of the three
 * option modes to a Boolean through convertOption.
 */
package presentation.torrenix.mapper

import app.torrenix.mapper.DataContextLocationMapper
import app.torrenix.mapper3.AllDevicesSecuritySettingsReverseMapper
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.presentation.TorreNixSettingOptionSettings
import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings
import com.galdenix.common.model.DataContextPresentationModel
import mapper.DomainMapper

class TorreNixSettingsDomainMapper(
    settingsContentAccessToDomainMapper: ContentAccessDomainMapper,
    dataContextPresentationToDomainMapper: DataContextLocationMapper,
    settingsOptionToDomainMapper: ProtectionOptionToBooleanMapper,
    allDevicesSettingsToDomainMapper: AllDevicesSecuritySettingsReverseMapper,
) : DomainMapper<TorreNixSettingsDomainMapper.MapperInput, UpdateTorreNixSettingsRequestDomainModel>() {

    private val contentAccessToDomainMapper = settingsContentAccessToDomainMapper
    private val dataContextToDomainMapper = dataContextPresentationToDomainMapper
    private val settingsOptionToDomainMapper = settingsOptionToDomainMapper
    private val allDevicesSettingsToDomainMapper = allDevicesSettingsToDomainMapper

    /**
     * Each option collapses to a flag: for example, a Custom(false) ad-blocking option gives
     * isAdBlockingEnabled false, and LanreRiaSettingsMode gives true whichever option field holds
     * it.
     */
    override fun map(input: MapperInput): UpdateTorreNixSettingsRequestDomainModel =
                UpdateTorreNixSettingsRequestDomainModel(
                    contentAccess = contentAccessToDomainMapper.toDomain(input.torreNixSettings.contentAccess),
                    isLanreRiaEnabled = convertOption(input.torreNixSettings.lanreRia),
                    isAdvancedIotProtectionEnabled = convertOption(input.torreNixSettings.advancedIotProtection),
                    isAdBlockingEnabled = convertOption(input.torreNixSettings.adBlocking),
                    dataContext = dataContextToDomainMapper.toDomain(input.dataContext),
                    allDeviceSettings = allDevicesSettingsToDomainMapper.toDomain(
                        input.torreNixSettings.allDevicesSettings,
                    )
                )

    /**
     * One helper serves lanreRia, advancedIotProtection and adBlocking, so all three follow the
     * same ProtectionOptionToBooleanMapper rule.
     */
    private fun convertOption(option: TorreNixSettingOptionSettings) = settingsOptionToDomainMapper.toDomain(option)

    /**
     * Pairs the settings with their data context, because map needs both and DomainMapper takes a
     * single input.
     */
    data class MapperInput(
        val torreNixSettings: TorreNixSettings,
        val dataContext: DataContextPresentationModel,
    )
}
