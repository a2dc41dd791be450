/*
 * Holds the current location's settings state: an effective-at timestamp, the location name, the
 * customer email and permission flags.
 */
package app.domain.model

data class CurrentLocationInformationDomainModel(
    val effectiveAt: Long,
    val locationName: String,
    val customerEmail: String,
    val isEmailAndNameDisabled: Boolean,
    val isUpsellLevelCapable: Boolean,
    val allowUserFeedback: Boolean,
    val allowManageLocations: Boolean
)
