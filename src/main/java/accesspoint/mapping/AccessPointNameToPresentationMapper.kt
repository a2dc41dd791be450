/*
 * Converts a domain access point name state into its presentation form, keeping the access point
 * name and whether it was verified.
 */
package accesspoint.mapping

import app.accesspoint.AccessPointNamePresentation
import app.mapping4.PresentationMapper
import network.AccessPointNameState

/**
 * A mapper to map [AccessPointNameState] to [AccessPointNamePresentation]
 */
class AccessPointNameToPresentationMapper : PresentationMapper<AccessPointNameState, AccessPointNamePresentation>() {

    /**
     * Each state subtype maps to the same-named presentation subtype, and only the access point
     * name is carried across.
     */
    override fun map(input: AccessPointNameState): AccessPointNamePresentation {
        // This when is an expression with no else branch, so adding an AccessPointNameState
        // subtype fails compilation until a branch is added here.
        return when (input) {
            is AccessPointNameState.Verified -> AccessPointNamePresentation.Verified(
                currentAccessPointName = input.accessPointName,
            )
            is AccessPointNameState.NotVerified -> AccessPointNamePresentation.NotVerified(
                currentAccessPointName = input.accessPointName,
            )
        }
    }

}
