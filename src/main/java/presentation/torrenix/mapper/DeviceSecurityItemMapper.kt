/*
 * Turns each of the four device security model variants into the matching protection list item.
 * map picks the variant, and a private builder for each variant copies that variant's own fields.
 * As a result, only the remote-access location gets remote-access protection and only the device
 * gets a person assignment. Every builder marks security settings disabled when privateMode or
 * isFlexLocation is set, and every builder converts the settings block through toTorreNixSettings.
 */
package presentation.torrenix.mapper

import app.domain.security.DeviceSecurityModel
import app.domain.security.TorreNixSettingsDomainModel
import app.presentation.DeviceProtectionItem
import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings
import app.mapping4.PresentationMapper

class DeviceSecurityItemMapper(
    torreNixSettingsDomainToPresentationMapper: TorreNixSettingsPresentationMapper,
    personAssignmentDomainToPresentationMapper: PersonAssignmentPresentationMapper,
    remoteAccessProtectionSettingsToPresentationMapper: RemoteAccessProtectionPresentationMapper,
) : PresentationMapper<DeviceSecurityModel, DeviceProtectionItem>() {

    /**
     * Used by all four builders through toTorreNixSettings.
     */
    private val torreNixSettingsMapper = torreNixSettingsDomainToPresentationMapper
    /**
     * Used only for the Device variant's person assignment.
     */
    private val personAssignmentMapper = personAssignmentDomainToPresentationMapper
    /**
     * Used only for the remote-access Location variant.
     */
    private val remoteAccessProtectionMapper = remoteAccessProtectionSettingsToPresentationMapper

    /**
     * The when has no else, so the returned item type depends only on the incoming subtype; the
     * nested LocationSecurityModel Location and Person become LocationOrPersonItem entries.
     */
    override fun map(input: DeviceSecurityModel): DeviceProtectionItem =
        when (input) {
            is DeviceSecurityModel.Location -> mapRemoteAccessLocationToDeviceSecurityItem(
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
     * Only this builder sets remoteAccessProtection; with privateMode false and isFlexLocation
     * true, isSecuritySettingsDisabled is still true.
     */
    private fun mapRemoteAccessLocationToDeviceSecurityItem(
        remoteAccessLocation: DeviceSecurityModel.Location
    ) = DeviceProtectionItem.Location(
        locationName = remoteAccessLocation.locationName,
        isBasicMode = remoteAccessLocation.isBasicMode,
        remoteAccessProtection = remoteAccessProtectionMapper.toPresentation(
            remoteAccessLocation.remoteAccessProtection,
        ),
        isSecuritySettingsDisabled = remoteAccessLocation.privateMode.or(remoteAccessLocation.isFlexLocation),
        settings = toTorreNixSettings(
            domainModel = remoteAccessLocation.settings
        ),
    )

    /**
     * The device item has no location name and carries the person assignment instead.
     */
    private fun mapDeviceToDeviceSecurityItem(
        device: DeviceSecurityModel.Device
    ) = DeviceProtectionItem.Device(
        isBasicMode = device.isBasicMode,
        deviceName = device.deviceName,
        personAssignment = personAssignmentMapper.toPresentation(device.personAssignmentDomainModel),
        isSecuritySettingsDisabled = device.privateMode.or(device.isFlexLocation),
        settings = toTorreNixSettings(
            domainModel = device.settings
        ),
    )

    /**
     * Same fields as the remote-access location except remoteAccessProtection, typed as a
     * LocationOrPersonItem.
     */
    private fun mapLocationToDeviceSecurityItem(
        location: DeviceSecurityModel.LocationSecurityModel.Location
    ): DeviceProtectionItem.LocationOrPersonItem.Location =
        DeviceProtectionItem.LocationOrPersonItem.Location(
            locationName = location.locationName,
            isBasicMode = location.isBasicMode,
            isSecuritySettingsDisabled = location.privateMode.or(location.isFlexLocation),
            settings = toTorreNixSettings(
                domainModel = location.settings
            )
        )

    /**
     * Like the location item, with the person's name added next to the location name.
     */
    private fun mapPersonToDeviceSecurityItem(
        person: DeviceSecurityModel.LocationSecurityModel.Person
    ): DeviceProtectionItem.LocationOrPersonItem.Person =
        DeviceProtectionItem.LocationOrPersonItem.Person(
            locationName = person.locationName,
            isBasicMode = person.isBasicMode,
            personName = person.personName,
            isSecuritySettingsDisabled = person.privateMode.or(person.isFlexLocation),
            settings = toTorreNixSettings(
                domainModel = person.settings
            )
        )

    /**
     * A single shared path means all four items convert their settings through the same
     * TorreNixSettingsPresentationMapper.
     */
    private fun toTorreNixSettings(
        domainModel: TorreNixSettingsDomainModel
    ): TorreNixSettings = torreNixSettingsMapper.toPresentation(
        domainModel,
    )
}
