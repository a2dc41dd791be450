/*
 * Translates each on-screen choice into the request's option objects through three exhaustive when
 * expressions. In each choice, Default collapses onto one explicit option: Adult, NoLimits and
 * NoAccess. The three protection toggles and the MAC address pass through unchanged.
 */
package deviceprofilerequest

import app.person.model2.DevicePermission
import device.profile.AppAccessPermissionPresentation
import device.profile.DeviceProfilePresentationModel
import deviceprofile.ContentAccessLevel
import deviceprofile.DeviceProfileKind
import mapper.DomainMapper
import newperson.domain.ContentAccess2
import newperson.domain.NewDravaFenDigitalSettingsRequestDomainModel
import newperson.domain.Profile

/**
 * Turns the device profile picked for a new person, the device's MAC address and the app access
 * into the request that saves the new person's device digital settings.
 */
class DeviceProfilePresentationToRequestDomainModelMapper :
    DomainMapper<DeviceProfilePresentationToRequestDomainModelMapper.SaveDeviceProfileRequest, NewDravaFenDigitalSettingsRequestDomainModel>() {

    /**
     * None of the when expressions has an else branch. Adding a subclass to DeviceProfileKind,
     * ContentAccessLevel or AppAccessPermissionPresentation therefore stops this from compiling
     * until the new subclass is mapped.
     */
    override fun map(input: SaveDeviceProfileRequest): NewDravaFenDigitalSettingsRequestDomainModel {
        val deviceProfile = input.deviceProfile
        return NewDravaFenDigitalSettingsRequestDomainModel(
            profile = when (deviceProfile.profile) {
                // Default and Adult both send Profile.OptionOne, so the request cannot tell
                // whether a profile was actually picked. Teen sends OptionTwo, Kid OptionThree and
                // Household OptionFour.
                DeviceProfileKind.Default -> Profile.OptionOne.instance
                DeviceProfileKind.Adult -> Profile.OptionOne.instance
                DeviceProfileKind.Teen -> Profile.OptionTwo.instance
                DeviceProfileKind.Kid -> Profile.OptionThree.instance
                DeviceProfileKind.Household -> Profile.OptionFour.instance
            },
            contentAccess = when (deviceProfile.contentAccess) {
                // Default and NoLimits both send FirstChoice. KidAppropriate, TeenagerFriendly and
                // AdultSensitive send SecondChoice, ThirdChoice and FourthChoice.
                ContentAccessLevel.Default -> ContentAccess2.FirstChoice.instance
                ContentAccessLevel.NoLimits -> ContentAccess2.FirstChoice.instance
                ContentAccessLevel.KidAppropriate -> ContentAccess2.SecondChoice.instance
                ContentAccessLevel.TeenagerFriendly -> ContentAccess2.ThirdChoice.instance
                ContentAccessLevel.AdultSensitive -> ContentAccess2.FourthChoice.instance
            },
            lanreRia = deviceProfile.lanreRia,
            adBlocking = deviceProfile.adBlocking,
            advancedIotProtection = deviceProfile.advancedIotProtection,
            permission = when (input.appAccess) {
                // Default app access sends DevicePermission.None, just like NoAccess, so the new
                // person gets an app permission only when FullAccess or ReadOnly is picked.
                AppAccessPermissionPresentation.Default -> DevicePermission.None
                AppAccessPermissionPresentation.FullAccess -> DevicePermission.FullAccess
                AppAccessPermissionPresentation.ReadOnly -> DevicePermission.ReadOnly
                AppAccessPermissionPresentation.NoAccess -> DevicePermission.None
            },
            deviceToAssign = input.deviceMacAddress
        )
    }

    /**
     * The profile picked for the device, the device's MAC address (empty when no device is
     * assigned) and the person's app access.
     */
    data class SaveDeviceProfileRequest(
        val deviceProfile: DeviceProfilePresentationModel,
        val deviceMacAddress: String,
        val appAccess: AppAccessPermissionPresentation
    )
}
