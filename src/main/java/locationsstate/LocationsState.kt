/*
 * Immutable view state of the locations screen: stored fields change only by copying, and the
 * getters below derive what the screen reads from them. switching does double duty, locking edits
 * and marking pending changes.
 */
package locationsstate

import app.valranor.contract.ViewState
import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel
import location.presentation.LocationPresentationModel

/**
 * The locations screen: the current location apart from the others; until the first load the
 * current location is blank.
 */
data class LocationsState(
    val dataLoading: Boolean = false,
    val switching: Boolean = false,
    val locations: List<LocationPresentationModel> = emptyList(),
    val selectedLocation: LocationPresentationModel = LocationPresentationModel(
        id = "",
        name = "",
        membershipStartedAtMilliseconds = 0L,
        membershipStatus = MembershipStatusPresentationModel.Valid
    ),
    val hasOtherLocations: Boolean = false,
    val multipleLocationCapability: Boolean = false,
    val enabled: Boolean = false
) : ViewState {
    /**
     * These getters only rename stored fields, so changing a stored default changes what they
     * report.
     */
    val isLoading: Boolean get() = dataLoading
    val currentLocation: LocationPresentationModel get() = selectedLocation
    val isOtherLocationsHeaderVisible: Boolean get() = hasOtherLocations
    val isSetupNewLocationVisible: Boolean get() = multipleLocationCapability
    /**
     * Editing needs the screen enabled and no switch running: enabled = true with switching = true
     * still gives false.
     */
    val isEditable: Boolean get() = enabled && !switching
    /**
     * Reads the same switching flag as isEditable, so pending changes and locked editing always go
     * together.
     */
    val hasPendingChanges: Boolean get() = switching
}
