/*
 * Turns new-person digital settings into a security settings update request. Content access goes
 * through the injected mapper, and the three feature flags are copied under their enabled names.
 */
package person.mapper

import app.device.identity.Identity
import mapper.DomainMapper
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.person.model.NewDravaFenDigitalSettingsDataModel
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel

class NewPersonDataToTorreNixMapper(
    private val newPersonContentAccessDataToContentAccessDomainMapper: ContentAccessDataToDomainMapper,
) : DomainMapper<NewDravaFenDigitalSettingsDataModel, UpdateTorreNixSettingsRequestDomainModel>() {

    /**
     * dataContext is always Identity.Empty and allDeviceSettings is always Disabled, so nothing
     * from the input reaches them. The input's profile and permission are not read here.
     */
    override fun map(input: NewDravaFenDigitalSettingsDataModel) =
        UpdateTorreNixSettingsRequestDomainModel(
            contentAccess = newPersonContentAccessDataToContentAccessDomainMapper.toDomain(input.contentAccess),
            isLanreRiaEnabled = input.lanreRia,
            isAdvancedIotProtectionEnabled = input.advancedIotProtection,
            isAdBlockingEnabled = input.adBlocking,
            dataContext = Identity.Empty,
            allDeviceSettings = AllDevicesSecuritySettingsDomainModel.Disabled,
        )
}
