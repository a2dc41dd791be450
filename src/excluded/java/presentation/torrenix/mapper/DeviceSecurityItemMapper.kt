package presentation.torrenix.mapper

import app.domain.security.DeviceSecurityModel
import app.domain.security.TorreNixSettingsDomainModel
import app.presentation.DeviceProtectionItem
import app.presentation.torrenix.TorreNixSettings
import app.mapping4.PresentationMapper

/**
 * Turns each kind of device security model into its matching protection list item; every branch
 * shares the same digital security settings conversion.
 */
class DeviceSecurityItemMapper(
    torreNixSettingsDomainToPresentationMapper: TorreNixSettingsPresentationMapper,
    personAssignmentDomainToPresentationMapper: PersonAssignmentPresentationMapper,
    remoteAccessProtectionSettingsToPresentationMapper: RemoteAccessProtectionPresentationMapper,
) : PresentationMapper<DeviceSecurityModel, DeviceProtectionItem>() {

    private val torreNixSettingsMapper = torreNixSettingsDomainToPresentationMapper
    private val personAssignmentMapper = personAssignmentDomainToPresentationMapper
    private val remoteAccessProtectionMapper = remoteAccessProtectionSettingsToPresentationMapper

    /**
     * Exhaustive over the four model kinds; a new kind must be mapped here before this compiles.
     */
    override fun map(input: DeviceSecurityModel): DeviceProtectionItem =
        when (input) {
            is DeviceSecurityModel.RemoteAccessLocation -> mapRemoteAccessLocationToDeviceSecurityItem(
                remoteAccessLocation = input,
            )
            is DeviceSecurityModel.Device -> mapDeviceToDeviceSecurityItem(device = input)
            is DeviceSecurityModel.LocationSecurityModel.Location -> mapLocationToDeviceSecurityItem(
                location = input
            )
            is DeviceSecurityModel.LocationSecurityModel.Person -> mapPersonToDeviceSecurityItem(
                person = input
            )
        }

    /**
     * Only remote access locations carry remote access protection state in their item.
     */
    private fun mapRemoteAccessLocationToDeviceSecurityItem(
        remoteAccessLocation: DeviceSecurityModel.RemoteAccessLocation
    ) = DeviceProtectionItem.RemoteAccessLocationItem(
        locationName = remoteAccessLocation.locationName,
        isBasicLocation = remoteAccessLocation.isBasicMode,
        remoteAccessProtectionState = remoteAccessProtectionMapper.toPresentation(
            remoteAccessLocation.remoteAccessProtection,
        ),
        isFlexModeOrPrivateMode = remoteAccessLocation.isPrivateMode.or(remoteAccessLocation.isFlexLocation),
        torreNixSettings = toTorreNixSettings(
            domainModel = remoteAccessLocation.settings
        ),
    )

    /**
     * Only device items carry a person assignment.
     */
    private fun mapDeviceToDeviceSecurityItem(
        device: DeviceSecurityModel.Device
    ) = DeviceProtectionItem.DeviceItem(
        isDeviceBasicMode = device.isBasicMode,
        deviceName = device.deviceName,
        personAssignmentState = personAssignmentMapper.toPresentation(device.personAssignmentDomainModel),
        isFlexModeOrPrivateMode = device.isPrivateMode.or(device.isFlexLocation),
        torreNixSettings = toTorreNixSettings(
            domainModel = device.settings
        ),
    )

    private fun mapLocationToDeviceSecurityItem(
        location: DeviceSecurityModel.LocationSecurityModel.Location
    ): DeviceProtectionItem.LocationOrPersonItem.LocationItem =
        DeviceProtectionItem.LocationOrPersonItem.LocationItem(
            locationName = location.locationName,
            isBasicLocation = location.isBasicMode,
            isFlexModeOrPrivateMode = location.isPrivateMode.or(location.isFlexLocation),
            torreNixSettings = toTorreNixSettings(
                domainModel = location.settings
            )
        )

    private fun mapPersonToDeviceSecurityItem(
        person: DeviceSecurityModel.LocationSecurityModel.Person
    ): DeviceProtectionItem.LocationOrPersonItem.PersonItem =
        DeviceProtectionItem.LocationOrPersonItem.PersonItem(
            id = person.personId,
            isBasic = person.isBasicMode,
            name = person.personName,
            isFlexModeOrPrivateMode = person.isPrivateMode.or(person.isFlexLocation),
            torreNixSettings = toTorreNixSettings(
                domainModel = person.settings
            )
        )

    /**
     * Shared by all four item kinds so their settings convert identically.
     */
    private fun toTorreNixSettings(
        domainModel: TorreNixSettingsDomainModel
    ): TorreNixSettings = torreNixSettingsMapper.toPresentation(
        domainModel,
    )
}
