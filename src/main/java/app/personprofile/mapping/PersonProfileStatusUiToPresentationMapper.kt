/*
 * Converts a UI AccessLevel into the app access permission of the same name, case by case.
 */
package app.personprofile.mapping

import app.mapping4.PresentationMapper
import device.profile.AppAccessPermissionPresentation
import personprofile.access.AccessLevel

/** Maps UI [AccessLevel] to presentation [AppAccessPermissionPresentation]. */
class PersonProfileStatusUiToPresentationMapper :
    PresentationMapper<AccessLevel, AppAccessPermissionPresentation>() {
    /**
     * There is no else branch, so adding an AccessLevel case breaks compilation here until it is
     * mapped.
     */
    override fun map(input: AccessLevel) = when (input) {
        is AccessLevel.FullAccess -> AppAccessPermissionPresentation.FullAccess
        is AccessLevel.NoAccess -> AppAccessPermissionPresentation.NoAccess
        is AccessLevel.ReadOnly -> AppAccessPermissionPresentation.ReadOnly
    }
}
