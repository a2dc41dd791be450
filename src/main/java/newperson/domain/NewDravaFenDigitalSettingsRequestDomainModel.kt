/*
 * Immutable request for a new profile's settings: protection toggles, content access, device
 * permission and the device to assign, given as a string.
 */
package newperson.domain

import app.person.model2.DevicePermission

data class NewDravaFenDigitalSettingsRequestDomainModel(
    val profile: Profile,
    val contentAccess: ContentAccess2,
    val lanreRia: Boolean,
    val adBlocking: Boolean,
    val advancedIotProtection: Boolean,
    val permission: DevicePermission,
    val deviceToAssign: String
)
