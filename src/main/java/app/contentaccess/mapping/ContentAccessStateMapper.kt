package app.contentaccess.mapping

import device.profile.AppAccessPermissionPresentation
import mapper.DomainMapper
import person.domain.Outcome

/**
 * The app access picked for a person, as the access type the cloud keeps: the reverse of `ProtectionModeMapper`
 * and `AccessTypeDomainToDataMapper` (Pending is admin, Failed read-only, Succeeded none).
 */
class ContentAccessStateMapper : DomainMapper<AppAccessPermissionPresentation, Outcome>() {
    override fun map(input: AppAccessPermissionPresentation): Outcome = when (input) {
        AppAccessPermissionPresentation.FullAccess -> Outcome.Pending.INSTANCE
        AppAccessPermissionPresentation.ReadOnly -> Outcome.Failed.INSTANCE
        else -> Outcome.Succeeded.INSTANCE
    }
}
