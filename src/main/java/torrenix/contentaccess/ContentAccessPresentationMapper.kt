/*
 * Converts the saved content access level to its UI model, then wraps it in the ProfileType for
 * the profile kind. The three protection flags are carried over and the profile is marked
 * selected.
 */
package torrenix.contentaccess

import app.mapping4.PresentationMapper
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import device.profile.DeviceProfilePresentationModel
import deviceprofile.ContentAccessLevel
import deviceprofile.DeviceProfileKind
import personprofile.access.ProfileType

/**
 * Shows a saved device profile on the profile card: the profile's template with the saved content
 * access and protections (the reverse of PersonProfileDetailsUiToPresentationMapper).
 */
class ContentAccessPresentationMapper : PresentationMapper<DeviceProfilePresentationModel, ProfileType>() {

    override fun map(input: DeviceProfilePresentationModel): ProfileType {
        val contentAccess = when (input.contentAccess) {
            ContentAccessLevel.KidAppropriate -> ContentAccessUiModel.KidAppropriate()
            ContentAccessLevel.TeenagerFriendly -> ContentAccessUiModel.TeenagerFriendly()
            ContentAccessLevel.AdultSensitive -> ContentAccessUiModel.AdultSensitive()
            // Default content access has no UI level of its own and shows as NoLimits, e.g. a Teen
            // profile saved with Default appears as Teen with NoLimits.
            ContentAccessLevel.NoLimits, ContentAccessLevel.Default -> ContentAccessUiModel.NoLimits()
        }
        return when (input.profile) {
            // Adult, Teen, Kid and Household take the same arguments in the same order; only the
            // type built differs.
            DeviceProfileKind.Adult -> ProfileType.Adult(contentAccess, input.lanreRia, input.adBlocking, input.advancedIotProtection, isSelected = true)
            DeviceProfileKind.Teen -> ProfileType.Teen(contentAccess, input.lanreRia, input.adBlocking, input.advancedIotProtection, isSelected = true)
            DeviceProfileKind.Kid -> ProfileType.Kid(contentAccess, input.lanreRia, input.adBlocking, input.advancedIotProtection, isSelected = true)
            DeviceProfileKind.Household -> ProfileType.Household(contentAccess, input.lanreRia, input.adBlocking, input.advancedIotProtection, isSelected = true)
            // This branch discards the content access computed above and builds DefaultProfile
            // with no arguments.
            DeviceProfileKind.Default -> ProfileType.DefaultProfile()
        }
    }
}
