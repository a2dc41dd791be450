/*
 * Wraps an API unsupported-reason string in a data model and keeps the text unchanged.
 */
package wifi.capability.mapping

import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityUnsupportedReasonDataModel
import mapper.DomainMapper
class UnsupportedReasonApiToDataMapper : DomainMapper<String, LocationCapabilityUnsupportedReasonDataModel>() {

    public override fun map(
        unsupportedReason: String
    ): LocationCapabilityUnsupportedReasonDataModel {
        // Empty or whitespace-only text, such as "  ", yields Unknown; "x" yields Reason("x").
        return if (unsupportedReason.isBlank()) {
            LocationCapabilityUnsupportedReasonDataModel.Unknown
        } else {
            LocationCapabilityUnsupportedReasonDataModel.Reason(unsupportedReason)
        }
    }
}
