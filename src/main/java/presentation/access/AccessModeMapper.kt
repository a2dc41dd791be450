/*
 * Translates each AccessMode into a singleton AccessModePresentation state.
 */
package presentation.access

import app.accessmode.AccessMode
import mapper.DomainMapper
import home.domainmodel.AccessModePresentation

class AccessModeMapper : DomainMapper<AccessMode, AccessModePresentation>() {

    /**
     * The when is an expression over all four modes, so a new AccessMode fails compilation until a
     * branch is added here.
     */
    override fun map(input: AccessMode): AccessModePresentation = when (input) {
        AccessMode.Admin -> AccessModePresentation.Idle.INSTANCE
        AccessMode.Guest -> AccessModePresentation.Loading.INSTANCE
        AccessMode.Limited -> AccessModePresentation.Success.INSTANCE
        AccessMode.Unknown -> AccessModePresentation.Failure.INSTANCE
    }
}
