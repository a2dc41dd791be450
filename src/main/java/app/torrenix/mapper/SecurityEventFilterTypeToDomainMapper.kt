/*
 * Converts the presentation security-event filter type to the domain enum, mapping each of the
 * five values, NONE included, to the constant of the same name.
 */
package app.torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import com.galdenix.torrenix.presentation.torrenix.model.SecurityEventFilterTypePresentationModel

class SecurityEventFilterTypeToDomainMapper : DomainMapper<SecurityEventFilterTypePresentationModel, SecurityEventFilterType>() {
    override fun map(input: SecurityEventFilterTypePresentationModel): SecurityEventFilterType {
        // Each constant is named explicitly and there is no else branch. Adding a presentation
        // value, or renaming a value on either side, stops compilation here until this when is
        // updated.
        return when (input) {
            SecurityEventFilterTypePresentationModel.NONE -> {
                SecurityEventFilterType.NONE
            }
            SecurityEventFilterTypePresentationModel.AD_BLOCKING -> {
                SecurityEventFilterType.AD_BLOCKING
            }
            SecurityEventFilterTypePresentationModel.ONLINE_PROTECTION -> {
                SecurityEventFilterType.ONLINE_PROTECTION
            }
            SecurityEventFilterTypePresentationModel.CONTENT_ACCESS -> {
                SecurityEventFilterType.CONTENT_ACCESS
            }
            SecurityEventFilterTypePresentationModel.ANOMALY_DETECTION -> {
                SecurityEventFilterType.ANOMALY_DETECTION
            }
        }
    }
}
