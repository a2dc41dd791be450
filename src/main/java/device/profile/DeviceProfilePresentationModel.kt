/*
 * Pairs a profile kind and content access level with three Boolean flags, using import aliases for
 * both types.
 */
package device.profile

import deviceprofile.ContentAccessLevel as ContentAccess
import deviceprofile.DeviceProfileKind as DeviceProfile

data class DeviceProfilePresentationModel(
    val profile: DeviceProfile,
    val contentAccess: ContentAccess,
    val lanreRia: Boolean,
    val adBlocking: Boolean,
    val advancedIotProtection: Boolean,
)
