/*
 * Immutable bundle of a new person's profile type, content access, permission and three boolean
 * feature toggles.
 */
package app.person.model

data class NewDravaFenDigitalSettingsDataModel(
    val profile: ProfileTypeData,
    val contentAccess: ContentAccessData,
    val lanreRia: Boolean,
    val adBlocking: Boolean,
    val advancedIotProtection: Boolean,
    val permission: PermissionData
)
